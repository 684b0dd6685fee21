/*
 * Runs the launcher screen against the test backend and checks where it goes, depending on the
 * "edition" record that each test may change before the launch. The shared helper main() waits
 * until a splash activity has asked for MainAty, then builds that screen from the same intent, so
 * later steps act on it. WalkJobTest also uses main(). One test launches the splash twice, so it
 * resets the dialog record in between, or the second wait would find the first offer still there.
 */
package melraria.haiyunyihao.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.fragment.main.SplashActivity;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 Start: the launcher checks the version; the same version goes to the four tabs, an older one offers the update. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own rule
     * object. Tests reach the data through backend().
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The screen the launcher went on to, started as Android would. */
    static MainAty main(Activity splash) {
        // A one-element array, because the lambda cannot assign a local variable. It keeps the
        // match across repeated checks.
        Intent[] next = new Intent[1];
        Wait.until("main screen started", () -> {
            // Each check takes the next recorded intent off the splash's queue. Any intent not
            // aimed at MainAty is passed over and lost, so callers must not need it later.
            Intent started = shadowOf(splash).getNextStartedActivity();
            if (started != null && MainAty.class.getName().equals(started.getComponent().getClassName())) next[0] = started;
            return next[0] != null;
        });
        // Building from the captured intent passes any extras the launcher set through to MainAty.
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainAty.class, next[0]).setup().get();
    }

    @Test
    public void theSameVersionGoesStraightToTheFourTabs() {
        // The backend's edition is left as it is, so no update dialog is expected before MainAty
        // starts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainAty main = main(splash);
        // The splash finishes itself after handing over, so it is not left on the back stack.
        assertEquals(true, splash.isFinishing());
        ViewGroup tabs = main.findViewById(R.id.tablayout_bottom);
        assertEquals(4, tabs.getChildCount());
        // All four tab fragments sit in the container at once, rather than one fragment being
        // swapped in per tab.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container).count());
        // A single back release must only show the prompt toast and leave the screen open.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
    }

    @Test
    public void anOlderVersionOffersTheUpdateOrGoesOn() {
        ((JsonObject) backend.backend().ref("edition")).addProperty("edition", "2.0");
        // The splash is built only after the edition is set to "2.0", so its version check reads
        // the new value.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Wait.until("update offered", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offer text quotes the edition taken from the backend.
        assertEquals("检测到有新版本: 2.0，立即更新吧！", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Declining the offer must still lead on to MainAty, which main() waits for.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        main(later);

        // Without this reset, the next wait would pass at once on the dialog from the first
        // launch.
        ShadowDialog.reset();
        // The backend still reports "2.0", so this second launch offers the update again.
        SplashActivity update = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Wait.until("update offered again", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] opened = new Intent[1];
        Wait.until("download link opened", () -> {
            // The download link is started for a result, so it is read from the for-result queue
            // and not from the plain started list.
            ShadowActivity.IntentForResult started = shadowOf(update).getNextStartedActivityForResult();
            if (started != null && Intent.ACTION_VIEW.equals(started.intent.getAction())) opened[0] = started.intent;
            return opened[0] != null;
        });
        Intent link = opened[0];
        // The link must be the url field of the backend's "appUrl" record.
        assertEquals(backend.backend().ref("appUrl").getAsJsonObject().get("url").getAsString(), link.getDataString());
        // Coming back cancelled from the link must still send the splash on to MainAty.
        shadowOf(update).receiveResult(link, Activity.RESULT_CANCELED, null);
        main(update);
    }

    @Test
    public void aNewerVersionOfThreePartsIsOfferedToo() {
        ((JsonObject) backend.backend().ref("edition")).addProperty("edition", "1.0.1");
        // A three-part version, "1.0.1", is checked to see that the comparison treats it as newer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for either outcome, a dialog or the splash finishing, so the next assertion
        // reports which one happened.
        Wait.until("version checked", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog || splash.isFinishing());
        assertTrue("update offered", ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The message quotes the version exactly as the backend stores it.
        assertEquals("检测到有新版本: 1.0.1，立即更新吧！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
