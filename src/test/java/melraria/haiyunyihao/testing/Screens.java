package melraria.haiyunyihao.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the screen tests of every area share: starting and closing screens, waiting for a load, reading texts and lists, the one-item picker. */
public final class Screens {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private Screens() {
    }

    /** Starts a screen (intent may be null); close() destroys it after the test. */
    public static <A extends Activity> ActivityController<A> start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller;
    }

    /** Destroys the screens started, so none stays subscribed to the app's events after its test. */
    public static void close() {
        for (ActivityController<?> c : STARTED) c.pause().stop().destroy();
        STARTED.clear();
    }

    /** Runs the main looper until no progress dialog shows. */
    public static void loaded() {
        Wait.until("loading done", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The view itself when it is a RecyclerView, else the first one inside it (as in a MultiRecycleView). */
    public static RecyclerView recycler(View view) {
        RecyclerView found = find(view);
        if (found == null) throw new AssertionError("no list");
        return found;
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks name in the one-item picker (SeamanRankAct) that host started for a result, and hands the result back to host. */
    public static void pickRank(Activity host, String name) {
        Wait.until("the picker", () -> shadowOf(host).peekNextStartedActivityForResult() != null && SeamanRankAct.class.getName()
                .equals(shadowOf(host).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        SeamanRankAct picker = Robolectric.buildActivity(SeamanRankAct.class, started).setup().get();
        View root = picker.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = recycler(picker.findViewById(R.id.recyclerView));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.tv_seaman_rank))) row.findViewById(R.id.cb_selcet_rank).performClick();
        }
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
