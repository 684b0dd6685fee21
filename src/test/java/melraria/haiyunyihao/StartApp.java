/*
 * Runs the app's real start path as a single Robolectric test. The splash activity is set up and
 * its outgoing intent is captured. That intent builds MainAty, which is then given a fixed size
 * and waited on until its grid has content. The settled decor view is then walked for text and
 * drawn into a bitmap.
 */
package melraria.haiyunyihao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import melraria.haiyunyihao.features.MainAty;
import melraria.haiyunyihao.features.fragment.main.SplashActivity;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the backend stand-in, then the launcher in Robolectric; follows the screens it
 * starts and shows the one it reaches (its visible text here, a picture in target/start-screen.png). Run by the
 * README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity hands out each recorded intent only once, so the result is kept
        // in a one-slot array the lambda can assign; polling lets the splash start the next screen
        // after setup returns.
        Wait.until("the launcher goes on", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The captured intent is passed on, so MainAty receives whatever extras the splash put
        // into it.
        Activity screen = Robolectric.buildActivity(MainAty.class, next[0]).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        // An exact measure and layout pin the decor view at 720 by 1280 pixels, so the text walk
        // and the picture see a settled layout, and createBitmap gets a non-zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Output is taken only once the grid has at least one child, so it shows loaded content
        // rather than an empty frame.
        Wait.until("the home screen loaded", () -> ((ViewGroup) screen.findViewById(R.id.auto_gridview)).getChildCount() > 0);
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        System.out.println("Screen: " + screen.getClass().getName() + "\n" + text);
        // Drawing into this bitmap yields real pixels because the class asks for Robolectric's
        // NATIVE graphics mode.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory; the target directory must already exist,
        // or opening the stream fails.
        File out = new File("target/start-screen.png");
        try (FileOutputStream png = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped along with its whole
     * subtree. Each non-empty TextView adds one line, and buttons and edit fields count too
     * because they extend TextView.
     */
    private static void visibleText(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visibleText(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
