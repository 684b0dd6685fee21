package melraria.haiyunyihao.testing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the screen tests of every area share: starting and closing screens, waiting for a load, reading texts and lists. */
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
}
