package melraria.haiyunyihao.features.publicgoods;

import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.Wait;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the pallet, service and market tests share: lists, popups, pickers started for a result. */
public final class ServiceSteps {
    private ServiceSteps() {
    }

    /** Lays out a view tree so lists and grids have their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1800);
    }

    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Runs the main looper for a moment, for replies that show nothing when they arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        Wait.until("a moment", () -> System.currentTimeMillis() > end);
    }

    /** The content of the popup window last shown, laid out. */
    public static View popup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(content);
        return content;
    }

    /** Waits until the list has rows. */
    public static void filled(View list) {
        Wait.until("rows loaded", () -> recycler(list).getAdapter() != null && ShipTradeSteps.rowsLoaded(recycler(list).getAdapter()) > 0);
    }

    /** The text of view textId in each row the list (laid out within root) shows. */
    public static List<String> rows(View root, View list, int textId) {
        recycler(list).scrollToPosition(0);
        layout(root);
        List<String> out = new ArrayList<>();
        RecyclerView rv = recycler(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            if (t != null && t.getVisibility() == View.VISIBLE) out.add(t.getText().toString());
        }
        return out;
    }

    /** Taps the row of a list (laid out within root) whose view textId shows text. */
    public static void tapRow(View root, View list, int textId, String text) {
        rows(root, list, textId);
        tapRow(root, list, textId, text, false);
    }

    /** Taps the row shown where the list stands now (fromTop: scrolled to its top first). */
    public static void tapRow(View root, View list, int textId, String text, boolean fromTop) {
        if (fromTop) recycler(list).scrollToPosition(0);
        layout(root);
        for (View row : visibleRows(recycler(list), textId)) {
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(root, list, textId));
    }

    /** Scrolls the list to its end, which asks the screen for its next page. */
    public static void scrollToEnd(View root, View list) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 400);
        recycler(list).scrollBy(0, 100000);
    }

    private static List<View> visibleRows(RecyclerView rv, int textId) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(textId);
            if (t != null && t.getVisibility() == View.VISIBLE) out.add(rv.getChildAt(i));
        }
        return out;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Starts the picker host asked for, as Android would, lets pick choose in it and hands its result back to
     * host.
     */
    public static <T extends Activity> void pick(Activity host, Class<T> picker, Picking<T> pick) throws Exception {
        Wait.until("picker started", () -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        T screen = Robolectric.buildActivity(picker, started).setup().get();
        pick.in(screen);
        shadowOf(host).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** In PortChooseAct or SelectPort: taps the province, then the port. */
    public static void choosePort(Activity picker, String province, String port) {
        View root = picker.getWindow().getDecorView();
        tapRow(root, picker.findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, province);
        loaded();
        tapRow(root, picker.findViewById(R.id.rv_selectport_right), R.id.tv_selectport_left, port);
    }

    public interface Picking<T> {
        void in(T screen) throws Exception;
    }
}
