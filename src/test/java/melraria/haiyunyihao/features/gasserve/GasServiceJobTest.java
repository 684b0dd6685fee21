/*
 * Runs the gas-service screens end to end under Robolectric against the backend held by the rule.
 * The single test first publishes two services through publish, which fills fuel rows with fuel
 * and removes an extra row with swipeLeft. It then checks the stored record, lists and filters the
 * services by sea area, searches (including a result set that spans two pages) and opens one
 * service's details to follow, unfollow, call and map it. The steps depend on their order: backend
 * ids 1 and 2 follow publish order, and the later detail steps reuse the list activity and the
 * intents it recorded.
 */
package melraria.haiyunyihao.features.gasserve;

import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.filled;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.layout;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.popup;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.rows;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.scrollToEnd;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.tapRow;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.type;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.pickRank;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gaodelocation.ShipLocationAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import util.SPUtils;

/**
 * A gas service is published with fuel rows (two kept, one swiped away), a second one in another sea area;
 * the list is filtered by sea area (and keeps the area on refresh), searched, and a service's details are followed,
 * unfollowed, called and mapped.
 */
@RunWith(RobolectricTestRunner.class)
public class GasServiceJobTest {
    /**
     * Each test gets a fresh backend, which the activities talk to and the test inspects through
     * backend().
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void publishWithFuelRowsThenBrowseFilterSearchAndOpen() throws Exception {
        // Logging in first stores the session token that publishing, and the later direct posts
        // read from SPUtils, depend on.
        Session.logIn(backend.backend(), "13800000001");
        publish("浙油1号", "舟山石化", "东海区", "0#柴油", "7.5", "燃料油", "5.2");
        assertTrue(ShadowToast.showedToast("发布成功"));
        // The first published service is stored under id 1; its second fuel row shows that the
        // full type, retyped after the swipe, was saved.
        Map<String, Object> ship = backend.backend().store("gasShip").get(1);
        assertEquals("东海区", ship.get("servicePort"));
        List<?> fuels = (List<?>) ship.get("gasTypeViews");
        // Two rows, not three: the row swiped away in publish must not reach the backend.
        assertEquals(2, fuels.size());
        assertEquals("燃料油", ((Map<?, ?>) fuels.get(1)).get("gasType"));
        // With no second fuel row, publish skips the add-and-swipe branch.
        publish("粤油2号", "湛江燃供", "南海区", "重油", "4.1", null, null);

        // loaded waits for the list's first fetch, and filled waits until the recycler has rows to
        // read.
        GasServeAct list = Robolectric.buildActivity(GasServeAct.class).setup().get();
        loaded();
        View root = list.getWindow().getDecorView();
        View rows = list.findViewById(R.id.recyclerView);
        filled(rows);
        // The later-published service is listed first.
        assertEquals(Arrays.asList("湛江燃供", "舟山石化"), rows(root, rows, R.id.tv_company));
        list.findViewById(R.id.ll_filter).performClick();
        View pop = popup();
        // Choosing the area in the popup's left column and confirming reloads the list limited to
        // that area.
        tapRow(pop, pop.findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "东海区");
        pop.findViewById(R.id.tv_confirm).performClick();
        Wait.until("area filter", () -> rows(root, rows, R.id.tv_company).equals(Collections.singletonList("舟山石化")));
        // Each fuel row of the remaining service appears as its own type/price line.
        assertEquals(Arrays.asList("油种/油价：0#柴油/7.5", "油种/油价：燃料油/5.2"), rows(root, rows, R.id.tv_gas_price1));
        // A pull-to-refresh must keep the chosen area; the wait fails if the unfiltered list of
        // two comes back.
        list.onRefresh();
        loaded();
        Wait.until("refresh keeps the area", () -> rows(root, rows, R.id.tv_company).equals(Collections.singletonList("舟山石化")));

        list.findViewById(R.id.ll_search).performClick();
        // The search activity is built from the intent the list recorded when its search bar was
        // clicked.
        GasServeSearchAct search = Robolectric.buildActivity(GasServeSearchAct.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        // The search word matches the area of the second service only.
        type(search.getWindow().getDecorView(), R.id.et_search_word, "南海");
        loaded();
        View found = search.findViewById(R.id.recyclerView);
        filled(found);
        assertEquals(Collections.singletonList("湛江燃供"), rows(search.getWindow().getDecorView(), found, R.id.tv_company));
        // a second page of results: its rows keep their own companies and ships
        String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        // Eleven more services, each with one fuel row, are posted straight to the backend, so a
        // search on their shared company prefix spans two pages of ten.
        for (int i = 1; i <= 11; i++) {
            post(token, "ship/gas/post/createGasShip.ns", "shipName", "渤船" + i, "company", "渤油" + i, "servicePort", "渤海区",
                    "contactNumber", "13900000009", "gasTypeList", "[{\"gasType\":\"0#柴油\",\"gasPrice\":7.0}]");
        }
        // The new search word matches all eleven companies and neither published one.
        type(search.getWindow().getDecorView(), R.id.et_search_word, "渤油");
        loaded();
        // The first page holds ten rows; scrolling to the end asks for the next page, which adds
        // the eleventh.
        Wait.until("first page", () -> ShipTradeSteps.rowsLoaded(recycler(found).getAdapter()) == 10);
        scrollToEnd(search.getWindow().getDecorView(), found);
        Wait.until("second page", () -> ShipTradeSteps.rowsLoaded(recycler(found).getAdapter()) == 11);
        // A second scroll at the end must leave the eleven rows as they are before one is tapped.
        scrollToEnd(search.getWindow().getDecorView(), found);
        tapRow(search.getWindow().getDecorView(), found, R.id.tv_company, "渤油1", false);
        // The two published services took ids 1 and 2, so the first posted service is id 3, and
        // its row must still open that id after the second page is appended.
        assertEquals(3L, shadowOf(search).getNextStartedActivity().getLongExtra("gasserve_position", 0));

        // Back on the list, which is still filtered to the first service's area, tapping its
        // second fuel line opens that service.
        tapRow(root, rows, R.id.tv_gas_price1, "油种/油价：燃料油/5.2");
        Intent open = shadowOf(list).getNextStartedActivity();
        // Id 1 is the first published service.
        assertEquals(1L, open.getLongExtra("gasserve_position", 0));
        GasServeDetailAct detail = Robolectric.buildActivity(GasServeDetailAct.class, open).setup().get();
        Wait.until("details", () -> "浙油1号".equals(text(detail, R.id.tv_shipname)));
        // The detail screen lists each fuel row as type/price followed by a newline.
        assertEquals("0#柴油/7.5\n燃料油/5.2\n", text(detail, R.id.tv_ship_type));
        // The first click follows the service; the backend's follow store records the relation
        // type and the service id.
        detail.findViewById(R.id.iv_collect).performClick();
        Wait.until("followed", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> follow = backend.backend().store("follow").find(f -> true).get(0);
        assertEquals("GAS_SHIP", follow.get("relationType"));
        assertEquals(1L, follow.get("relationId"));
        detail.findViewById(R.id.iv_collect).performClick();
        // A second click on the same icon unfollows.
        Wait.until("unfollowed", () -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // Unfollowing removes the follow record instead of flagging it.
        assertTrue(backend.backend().store("follow").find(f -> true).isEmpty());
        detail.findViewById(R.id.btn_phone).performClick();
        // The call button dials the contact number that publish typed into the form.
        assertEquals("tel:13900000003", shadowOf(detail).getNextStartedActivity().getData().toString());
        // Coarse location permission is granted before the map button is pressed, and that button
        // then opens ShipLocationAct with the ship name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        detail.findViewById(R.id.fab).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShipLocationAct.class.getName(), map.getComponent().getClassName());
        assertEquals("浙油1号", map.getStringExtra("shipname"));
    }

    /** Fills the form: up to two fuel rows kept; with two, a third row is added and swiped away. */
    private void publish(String name, String company, String area, String fuel1, String price1, String fuel2, String price2)
            throws Exception {
        // Each call builds a new form activity.
        GasServePublishAct form = Robolectric.buildActivity(GasServePublishAct.class).setup().get();
        View root = form.getWindow().getDecorView();
        type(root, R.id.edit_ship_height, name);
        type(root, R.id.edit_person, "800");
        type(root, R.id.edit_phone, company);
        // Clicking the area row opens a chooser, in which pickRank selects the area by its text.
        form.findViewById(R.id.rl_ship_type).performClick();
        pickRank(form, area);
        ListView fuels = form.findViewById(R.id.listView);
        fuel(form, fuels, 0, fuel1, price1);
        if (fuel2 != null) {
            form.findViewById(R.id.tv_add_ship).performClick();
            // Only the first character of the second type is typed here; the full type is typed
            // again once the third row is gone, so the stored record shows that edits made after a
            // deletion are kept.
            fuel(form, fuels, 1, fuel2.substring(0, 1), price2);
            form.findViewById(R.id.tv_add_ship).performClick();
            // A throwaway third row exists only to be swiped away.
            fuel(form, fuels, 2, "待删", "1");
            // A layout pass lets the list create the new row's view before getChildAt reads it.
            layout(form);
            View third = fuels.getChildAt(2);
            // The leftward drag opens the row's swipe layout and reveals its delete button.
            swipeLeft(third.findViewById(R.id.swipe_layout));
            third.findViewById(R.id.tv_collext_delete).performClick();
            // The list is laid out again so that its count and child views reflect the removal.
            layout(form);
            assertEquals(2, fuels.getCount());
            // the second row's type, corrected after the swipe, is kept
            fuel(form, fuels, 1, fuel2, price2);
        }
        type(root, R.id.edit_wecat, "李经理");
        type(root, R.id.edit_company, "13900000003");
        form.findViewById(R.id.button).performClick();
        // The form finishes on a successful publish, so waiting for that makes sure the record
        // exists before the caller reads the store.
        Wait.until(name + " published", form::isFinishing);
    }

    /** Types a fuel row's type and price; each is kept when its field loses focus. */
    private static void fuel(GasServePublishAct form, ListView fuels, int row, String type, String price) {
        // getChildAt indexes the child views on screen, so a layout pass is needed first and the
        // row index must be among them.
        layout(form);
        EditText kind = fuels.getChildAt(row).findViewById(R.id.edit_ship_type);
        EditText cost = fuels.getChildAt(row).findViewById(R.id.edit_ship_height);
        // Each value is committed when its field loses focus: focusing the price commits the type,
        // and focusing an unrelated field commits the price. Without that last step the price
        // would not be kept.
        kind.requestFocus();
        kind.setText(type);
        cost.requestFocus();
        cost.setText(price);
        form.findViewById(R.id.edit_wecat).requestFocus();
    }

    /**
     * A down at x 600, a move to x 200 and an up, 50 ms apart, make a 400-pixel leftward drag with
     * 2 pixels of vertical drift.
     */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 22, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 22, 0));
    }
}
