/*
 * Drives the my-centre tab of MainAty under Robolectric against BackendRule. The logged-in test
 * seeds one points record and checks the header, balance and hotline. It then follows the share
 * chooser and the lucky-draw web page. The guest test checks that protected entries raise a login
 * dialog.
 */
package melraria.haiyunyihao.features;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.fragment.main.activity.LotteryAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J4 My centre: the profile header, the points balance and hotline, share the app, the lucky draw, the login prompt. */
@RunWith(RobolectricTestRunner.class)
public class MyCentreJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Builds the visible main screen, clicks the fourth tab of the bottom bar and lays the screen
     * out so the centre's rows exist.
     */
    private static MainAty myCentre() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().visible().get();
        ((ViewGroup) main.findViewById(R.id.tablayout_bottom)).getChildAt(3).performClick();
        layout(main);
        return main;
    }

    @Test
    public void theHeaderBalanceAndHotlineShowAndShareAndLuckyDrawOpen() {
        Map<String, Object> me = Session.logIn(backend.backend(), "13900000041");
        // A single points record worth 35 is expected to show as a balance of exactly 35.
        Map<String, Object> earned = new LinkedHashMap<>();
        earned.put("memberId", me.get("oid"));
        earned.put("tradeType", "签到");
        earned.put("dealTime", "2026-12-01 08:00:00");
        earned.put("dynamic", 0);
        earned.put("integrals", 35);
        backend.backend().store("integral").add(earned);
        MainAty main = myCentre();
        assertEquals("13900000041", text(main, R.id.tv_username));
        Wait.until("balance", () -> "35".equals(text(main, R.id.tv_jifen_number)));
        // The hotline comes from the backend's reference data rather than a literal, so the check
        // follows whatever the backend serves.
        String hotline = backend.backend().ref("customer").getAsJsonArray().get(0).getAsJsonObject().get("customerHotline").getAsString();
        Wait.until("hotline", () -> text(main, R.id.tv_phone).contains(hotline));

        main.findViewById(R.id.rl_shopping).performClick();
        Wait.until("share chooser", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The share goes through a chooser; the actual send intent is the chooser's EXTRA_INTENT,
        // and its text must carry the app URL from the backend's reference data.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains(
                backend.backend().ref("appUrl").getAsJsonObject().get("url").getAsString()));

        main.findViewById(R.id.rl_lucky).performClick();
        LotteryAct lottery = Robolectric.buildActivity(LotteryAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("https://app.example/api/luckDraw/getIntoLottery.ns",
                shadowOf(lottery.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl());
        // memberOf maps the token header sent by the web view back to a member, so this proves the
        // lottery page is loaded with the logged-in member's token.
        assertEquals(me.get("oid"), backend.backend().memberOf(
                shadowOf(lottery.<android.webkit.WebView>findViewById(R.id.webview)).getLastAdditionalHttpHeaders().get("token")).get("oid"));
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        MainAty main = myCentre();
        // The points row raises the login prompt for a guest.
        main.findViewById(R.id.rl_integral).performClick();
        assertEquals("您还未登录，确定登录吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((Toolbar) main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.toolbar))
                .getMenu().performIdentifierAction(R.id.action_setting, 0);
        // The settings menu action of the centre's toolbar, taken from the fragment at index 3,
        // must also leave a login dialog showing.
        assertEquals(ShadowAlertDialog.getLatestAlertDialog().isShowing(), true);
    }
}
