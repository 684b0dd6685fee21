package melraria.haiyunyihao.features.shipdynamic;

import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import melraria.haiyunyihao.testing.Wait;

import org.robolectric.RuntimeEnvironment;

/** Steps the auction, accessory, ship dynamic and my-ships tests share. */
public final class ShipScreens {
    private ShipScreens() {
    }

    /** Starts the screen host started last (waiting for it), by the intent it started it with. */
    public static <A extends Activity> A next(Activity host, Class<A> screen) {
        Wait.until(screen.getSimpleName() + " started", () -> shadowOf(host).peekNextStartedActivity() != null
                && screen.getName().equals(shadowOf(host).peekNextStartedActivity().getComponent().getClassName()));
        return start(screen, shadowOf(host).getNextStartedActivity()).get();
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The content of the popup last shown, laid out. */
    public static View popup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(content);
        return content;
    }

    /** Taps the row of the laid-out list (a RecyclerView, or the one in a MultiRecycleView) whose view textId reads text. */
    public static void tapRow(View list, int textId, String text) {
        RecyclerView rows = recycler(list);
        List<String> seen = new ArrayList<>();
        Wait.until("a row " + text, () -> {
            View root = rows.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            seen.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                seen.add(((TextView) rows.getChildAt(i).findViewById(textId)).getText().toString());
            }
            return seen.contains(text);
        });
        rows.getChildAt(seen.indexOf(text)).performClick();
    }

    /** The texts of view textId in the rows of the list (laid out within root). */
    public static List<String> rows(View root, View list, int textId) {
        layout(root);
        RecyclerView rows = recycler(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    /** Puts a picture in the device's pictures folder, where the gallery picker finds it, and allows reading it. */
    public static void picture(String name) throws IOException {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
