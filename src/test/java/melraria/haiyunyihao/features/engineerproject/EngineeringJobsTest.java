/*
 * Three tests drive the engineering-project home screen and its publish, search and detail screens
 * against the BackendRule store. The public static helpers below serve these tests and the crew
 * job tests. Every screen started through open() is recorded in the static OPEN list. settle()
 * waits until no dialog of a listed screen is showing, and closeAll(), run after each test, waits
 * briefly, drains pending intents and destroys the screens. A tap that starts a screen must be
 * followed by start(), which takes the next started intent from the tapping activity and builds
 * that screen.
 */
package melraria.haiyunyihao.features.engineerproject;

import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import static melraria.haiyunyihao.testing.Screens.pickRank;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.features.gaodelocation.ShipLocationAct;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Engineering projects and ships are published, listed, filtered by type, searched, shown and followed. */
@RunWith(RobolectricTestRunner.class)
public class EngineeringJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private Backend b;

    @Before
    public void logIn() {
        b = backend.backend();
        Session.logIn(b, "13800000001");
        // Granting these permissions up front lets the app's permission checks pass, so the
        // gallery and map paths run without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aPublishedProjectIsListedFilteredByTypeAndFound() {
        // A project of another member is stored first. This gives the list two entries after
        // publishing and gives the search a project name to find.
        post(b.store("project"), "shipTypeId", 1L, "shipType", "挖泥船", "projectName", "航道疏浚");
        EngineerProjectAct home = open(EngineerProjectAct.class, null);
        settle();
        home.findViewById(R.id.add_address).performClick();
        EngineerProjectPulishAct form = start(home, EngineerProjectPulishAct.class);
        type(form, R.id.edit_public_gang, "码头吊装");
        type(form, R.id.edit_public_hangxian, "2");
        type(form, R.id.edit_ship_height, "宁波港建");
        type(form, R.id.edit_person, "宁波北仑");
        type(form, R.id.edit_wecat, "王工");
        type(form, R.id.edit_company, "13900000002");
        // The validations are hit one at a time. With only the type unpicked, the ship type is
        // missing; an 11-digit ship count is then refused; then the missing picture. Each tap
        // waits for its own toast.
        tap(form, R.id.button, "船舶类型不能为空");
        pick(form, R.id.rl_type, "起重船");
        type(form, R.id.edit_public_hangxian, "20000000000");
        tap(form, R.id.button, "请输入正确的船舶数量");
        type(form, R.id.edit_public_hangxian, "2");
        tap(form, R.id.button, "请上传图片");
        addPhoto(form, b);
        tap(form, R.id.button, "发布成功");
        assertTrue(form.isFinishing());
        // The new project is read from the store by key 2, the one after the pre-stored project.
        Map<String, Object> project = b.store("project").get(2);
        assertEquals("起重船", project.get("shipType"));
        assertEquals(1, ((List<?>) project.get("picList")).size());

        View tab = tab(home, 0);
        AdapterView<?> list = tab.findViewById(R.id.lv_engineer_project);
        // Loading is asynchronous, so the count is polled rather than read once.
        Wait.until("both projects listed", () -> list.getAdapter().getCount() == 2);
        // Confirming the filter with no row chosen must leave both projects; choosing the crane
        // row must leave one.
        popup(tab.findViewById(R.id.ll_filter));
        Wait.until("no type chosen: both projects", () -> list.getAdapter().getCount() == 2);
        popup(tab.findViewById(R.id.ll_filter), "起重船");
        Wait.until("the crane project alone", () -> list.getAdapter().getCount() == 1);
        // In this list the row's tv_ship_type view carries the project name, not the ship type.
        assertEquals("码头吊装", text(list.getAdapter().getView(0, null, list), R.id.tv_ship_type));

        tab.findViewById(R.id.ll_search).performClick();
        EngineerProjectSearchAct search = start(home, EngineerProjectSearchAct.class);
        // Typing the keyword alone triggers the search; the test taps no search button.
        type(search, R.id.et_search_word, "疏浚");
        AdapterView<?> found = search.findViewById(R.id.listview);
        Wait.until("the dredging project found", () -> found.getAdapter().getCount() == 1);
        assertEquals("航道疏浚", text(found.getAdapter().getView(0, null, found), R.id.tv_ship_type));
    }

    @Test
    public void aProjectIsShownFollowedCalledAndMapped() {
        post(b.store("project"), "shipTypeId", 2L, "shipType", "起重船", "projectName", "码头吊装", "companyAddress",
                "宁波北仑", "contactNumber", "13900000002", "needNumber", "2");
        EngineerProjectAct home = open(EngineerProjectAct.class, null);
        AdapterView<?> list = home.findViewById(R.id.lv_engineer_project);
        Wait.until("the project listed", () -> list.getAdapter().getCount() == 1);
        // The item click goes through the ListView shadow so that the list's own item listener
        // runs.
        shadowOf((android.widget.ListView) list).performItemClick(0);
        EngineerProjectDetailsAct details = start(home, EngineerProjectDetailsAct.class);
        settle();
        // Here tv_phone_num shows the company address, while tv_contact_phone shows the masked
        // number.
        assertEquals("宁波北仑", text(details, R.id.tv_phone_num));
        // The middle four digits are starred: 13900000002 becomes 139****0002.
        assertEquals("139****0002", text(details, R.id.tv_contact_phone));
        // post() stores browseRecord as 0, and after this single opening of the detail the view
        // count reads 1.
        assertEquals("1", text(details, R.id.tv_see_num));
        followAndUnfollow(details, "PROJECT_ITEM");
        details.findViewById(R.id.button).performClick();
        // The call button starts an intent whose data is a tel: URI of the contact number.
        assertEquals("tel:13900000002", shadowOf(details).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.fab).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(LoactionAct.class.getName(), map.getComponent().getClassName());
        assertEquals("宁波北仑", map.getStringExtra("address"));
    }

    @Test
    public void aPublishedShipIsListedFilteredByTypeFoundShownAndFollowed() {
        post(b.store("projectShip"), "shipTypeId", 1L, "shipType", "挖泥船", "shipName", "浚海1号");
        EngineerProjectAct home = open(EngineerProjectAct.class, null);
        settle();
        ((ViewGroup) home.findViewById(R.id.tl_5)).getChildAt(1).performClick();
        // With the second tab selected by the click above, the same add button opens the ship
        // publish form instead of the project one.
        home.findViewById(R.id.add_address).performClick();
        EngineerShipPulishAct form = start(home, EngineerShipPulishAct.class);
        type(form, R.id.edit_public_gang, "吊装8号");
        type(form, R.id.edit_public_hangxian, "3000");
        type(form, R.id.edit_wecat, "李船长");
        type(form, R.id.edit_company, "13900000003");
        tap(form, R.id.button, "船舶类型不能为空");
        pick(form, R.id.rl_type, "起重船");
        addPhoto(form, b);
        tap(form, R.id.button, "发布成功");
        // The published ship is stored under key 2, after the pre-stored ship.
        assertEquals("吊装8号", b.store("projectShip").get(2).get("shipName"));

        View tab = tab(home, 1);
        RecyclerView rows = recycler(tab.findViewById(R.id.mr_engineer_ship));
        // The ship lists are RecyclerViews, so rows are counted with ShipTradeSteps.rowsLoaded
        // instead of an AdapterView count.
        Wait.until("both ships listed", () -> ShipTradeSteps.rowsLoaded(rows.getAdapter()) == 2);
        popup(tab.findViewById(R.id.ll_filter), "起重船");
        Wait.until("the crane ship alone", () -> ShipTradeSteps.rowsLoaded(rows.getAdapter()) == 1);

        tab.findViewById(R.id.ll_search).performClick();
        EngineerShipSearchAct search = start(home, EngineerShipSearchAct.class);
        type(search, R.id.et_search_word, "吊装");
        RecyclerView found = recycler(search.findViewById(R.id.recyclerView));
        Wait.until("the crane ship found", () -> ShipTradeSteps.rowsLoaded(found.getAdapter()) == 1);
        // The row is found by an exact TextView match on its type line.
        clickRow(found, "船舶类型：起重船");
        EngineerShipDetailsAct details = start(search, EngineerShipDetailsAct.class);
        settle();
        // Tonnage is shown with the 吨 suffix appended to the typed 3000.
        assertEquals("3000吨", text(details, R.id.tv_ship_tonnage));
        followAndUnfollow(details, "PROJECT_SHIP");
        details.findViewById(R.id.fab).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(ShipLocationAct.class.getName(), map.getComponent().getClassName());
        assertEquals("吊装8号", map.getStringExtra("shipname"));
    }

    /**
     * Tapping add_address twice toggles the follow. The first tap stores one follow row with the
     * given relationType, and the second removes it. Both checks assume the follow store was empty
     * before the first tap.
     */
    private void followAndUnfollow(Activity details, String type) {
        tap(details, R.id.add_address, "已关注");
        // The first follow row found is the one checked; the test relies on the follow store being
        // empty before the first tap, so the single row found is the one just made.
        Map<String, Object> follow = b.store("follow").find(f -> true).get(0);
        assertEquals(type, follow.get("relationType"));
        tap(details, R.id.add_address, "取消关注");
        assertTrue(b.store("follow").find(f -> true).isEmpty());
    }

    // ---- helpers, also used by the crew job tests ----

    /** Stores a post of another member, as the stand-in keeps what a publish form sends. */
    public static void post(backend.Store store, Object... fields) {
        // Defaults come first and belong to member 99, not the logged-in member. A field given in
        // the arguments replaces the default of the same name, so post(store, "browseRecord", 5)
        // stores 5.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("memberId", 99L);
        row.put("createTime", "2024-05-01");
        row.put("browseRecord", 0);
        row.put("isTop", 0);
        row.put("picList", new java.util.ArrayList<>());
        // Arguments alternate name and value. An odd count throws ArrayIndexOutOfBoundsException
        // on fields[i + 1], and a non-String name throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        store.add(row);
    }

    /** The view of a tab's fragment. */
    public static View tab(android.support.v4.app.FragmentActivity screen, int index) {
        // The index follows the order of the fragment manager's fragment list, so 0 is the first
        // fragment added.
        return screen.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Runs the main looper until no dialog of the test's screens is showing (their requests have answered). */
    public static void settle() {
        Wait.until("requests answered", () -> {
            // Only showing dialogs whose context resolves to a screen in OPEN count. This keeps
            // dialogs of screens from earlier tests from blocking the wait.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && ours(d.getContext())) return false;
            return true;
        });
    }

    private static boolean ours(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        for (ActivityController<?> open : OPEN) if (open.get() == c) return true;
        return false;
    }

    /** The screen the last tap started, started for real. */
    public static <A extends Activity> A start(Activity from, Class<A> screen) {
        // Consumes the next started intent and fails at once if it targets another screen, before
        // anything is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A started = open(screen, intent);
        settle();
        return started;
    }

    /**
     * Static, so screens opened by any test class through these helpers are tracked together until
     * closeAll() clears the list.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * Starts a screen; close() ends it after the test (once late answers have reached it), so it stops listening for
     * the events of the next one, and drops the intents the test left in the shared instrumentation.
     */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() runs the create, start and resume steps, and visible() attaches the window so
        // views lay out and can be clicked.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        OPEN.add(controller);
        return controller.get();
    }

    @After
    public void close() {
        closeAll();
    }

    public static void closeAll() {
        // The condition only turns true 300 ms after this point, which holds the loop for at least
        // that long by wall clock.
        long quiet = System.currentTimeMillis() + 300;
        Wait.until("late answers delivered", () -> System.currentTimeMillis() > quiet);
        // Nothing was opened, so there are no intents to drain and no screens to destroy.
        if (OPEN.isEmpty()) return;
        // Intents are drained through the first opened screen's shadow. Both getters consume a
        // queue entry, so the alternating loops run until both plain and for-result intents return
        // null.
        ShadowActivity started = shadowOf(OPEN.get(0).get());
        while (started.getNextStartedActivity() != null) started.getNextStartedActivityForResult();
        while (started.getNextStartedActivityForResult() != null) started.getNextStartedActivity();
        // Screens are destroyed newest first, in reverse of the order they were opened, and each
        // goes through pause and stop before destroy.
        for (int i = OPEN.size() - 1; i >= 0; i--) OPEN.get(i).pause().stop().destroy();
        OPEN.clear();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Settling after each change lets any dialog the change raises close before the next step.
        settle();
    }

    /** Taps a view and waits for the toast it leads to. */
    public static void tap(Activity a, int id, String toast) {
        // Resetting first means a toast with the same text from an earlier tap cannot satisfy the
        // wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Wait.until("toast " + toast, () -> ShadowToast.showedToast(toast));
        settle();
    }

    /** Taps a picker row, chooses an entry in the one-item picker (SeamanRankAct) and hands its result back. */
    public static void pick(Activity form, int row, String entry) {
        // The row click starts the picker screen, and pickRank from Screens completes the choice
        // and returns its result to the form.
        form.findViewById(row).performClick();
        settle();
        pickRank(form, entry);
    }

    /** Puts one picture in the gallery, taps the photo grid's add cell, waits for the upload and empties the gallery. */
    public static void addPhoto(Activity form, Backend b) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The public pictures directory is emptied first, so the gallery holds exactly the one
        // picture written next.
        for (File f : dir.listFiles()) f.delete();
        File picture = new File(dir, "ship.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 ARGB bitmap compressed to PNG; an IOException becomes an AssertionError so
            // the test fails with the cause.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        ViewGroup grid = form.findViewById(R.id.img_grid);
        // The file store is counted before the tap, and the wait needs exactly one more row: one
        // picture means one upload.
        int files = b.store("file").find(f -> true).size();
        // The grid's first child is the add cell.
        grid.getChildAt(0).findViewById(R.id.root).performClick();
        Wait.until("photo uploaded", () -> b.store("file").find(f -> true).size() == files + 1);
        settle();
        // The picture is deleted only after the upload has been seen.
        picture.delete();
    }

    /** Opens a filter pop by its bar, taps the row(s) of the given names (left column first) and confirms. */
    public static void popup(View bar, String... rows) {
        bar.performClick();
        settle();
        // The pop is the application's latest popup window, so this must come right after the bar
        // click.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        for (String row : rows) {
            // Rows can load after the pop opens, so each row is waited for before it is tapped;
            // each tap is settled before the next.
            Wait.until("row " + row, () -> findRow(content, row) != null);
            findRow(content, row).performClick();
            settle();
        }
        // Confirming is always the last step, even when no rows are named.
        content.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    private static View findRow(View content, String text) {
        // The left column is searched before the right, so a name present in both is taken from
        // the left.
        for (int id : new int[]{R.id.rv_selectport_left, R.id.rv_selectport_right}) {
            RecyclerView rv = content.findViewById(id);
            // A pop without one of the columns is skipped.
            if (rv == null) continue;
            // Laying the list out creates its child views; without that its child count can stay 0
            // and no row would be found.
            layOut(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (contains(rv.getChildAt(i), text)) return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row of a list that shows the text. */
    public static void clickRow(RecyclerView rv, String text) {
        row(rv, text).performClick();
    }

    /** The row of a list that shows the text, once it is there. */
    public static View row(RecyclerView rv, String text) {
        // A one-element array lets the lambda hand its result out. Each pass overwrites it, so
        // when several rows show the text the last one is returned.
        View[] row = new View[1];
        Wait.until("row " + text, () -> {
            layOut(rv);
            for (int i = 0; i < rv.getChildCount(); i++) if (contains(rv.getChildAt(i), text)) row[0] = rv.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    private static void layOut(View v) {
        // An exact 480 by 800 pixel box is used for every laid-out list.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private static boolean contains(View v, String text) {
        // The text must match exactly, just as in the card test.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
