package melraria.haiyunyihao.testing;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Steps the screen tests of every area share: waiting for a load, and reading texts and lists. */
public final class Screens {
    private Screens() {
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
