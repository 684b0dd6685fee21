/*
 * Checks the market screen against the backend rule. The first test waits for today's quotation
 * picture, then switches to the second and third tabs of tl_5. For each tab it reads the
 * fragment's recycler rows through ServiceSteps, taps a row, and fetches the page the started
 * detail screen loads in its WebView. The second test makes the quotation call answer an empty
 * list and checks that the screen keeps the picture's view and shows no network-error toast.
 * `page` serves both detail screens in the first test.
 */
package melraria.haiyunyihao.features.shiphangqing;

import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.filled;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.rows;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.tapRow;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Today's quotation picture, the ship-state list and page, the expert-comment list and page. */
@RunWith(RobolectricTestRunner.class)
public class ShipMarketJobTest {
    /**
     * Supplies the backend whose API answers can be replaced per test (see 355).
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void quotationPictureAndBothListsOpenTheirPages() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        // setup() takes the activity through create, start, resume and visible before the loaded
        // wait.
        ShipHangQingAct market = Robolectric.buildActivity(ShipHangQingAct.class).setup().get();
        loaded();
        View root = market.getWindow().getDecorView();
        ImageView picture = market.findViewById(R.id.today_hangqing_img);
        // Picasso hands a decoded picture over after a short delay: let the clock run while waiting.
        Wait.until("quotation picture shown", () -> {
            // Each poll moves the main looper's clock on by 300 ms and runs the tasks due by then.
            // The check passes once the ImageView holds a BitmapDrawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return picture.getDrawable() instanceof BitmapDrawable;
        });

        ((ViewGroup) market.findViewById(R.id.tl_5)).getChildAt(1).performClick();
        // The fragment at index 1 is taken as the second tab's page, so this relies on the
        // fragment manager listing the pages in tab order.
        View states = market.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        filled(states);
        assertEquals(Arrays.asList("沿海散货运价小幅上涨", "长江航线运力充足"), rows(root, states, R.id.tv_contact));
        tapRow(root, states, R.id.tv_contact, "长江航线运力充足");
        Intent state = shadowOf(market).getNextStartedActivity();
        // The tapped second row passes its id, 2, in "ship_state_details".
        assertEquals(2L, state.getLongExtra("ship_state_details", 0));
        // page() returns the body the detail screen's WebView would load, which is searched for
        // the expected text.
        assertTrue(page(ShipStateDetails.class, state).contains("长江中下游船舶到港量平稳"));

        ((ViewGroup) market.findViewById(R.id.tl_5)).getChildAt(2).performClick();
        // The third tab's fragment sits at index 2 and holds the single expert comment.
        View comments = market.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView);
        filled(comments);
        assertEquals(Collections.singletonList("年末运价走势点评"), rows(root, comments, R.id.tv_contact));
        tapRow(root, comments, R.id.tv_contact, "年末运价走势点评");
        assertTrue(page(ExpertDetalsAct.class, shadowOf(market).getNextStartedActivity()).contains("预计运价维持高位"));
    }

    @Test
    public void noQuotationTodayIsNoNetworkError() {
        Session.logIn(backend.backend(), "13800000001");
        // Replaces the quotation endpoint's answer with an empty list.
        backend.backend().api("quotation/findAllTodayQuotation.ns", r -> Backend.ok(new ArrayList<>()));
        ShipHangQingAct market = Robolectric.buildActivity(ShipHangQingAct.class).setup().get();
        // A toast is taken as the sign that the answer arrived, since the screen shows one after
        // replying.
        Wait.until("today's quotations answered", () -> ShadowToast.shownToastCount() > 0);
        assertNotNull("the picture's place, not an error view", market.findViewById(R.id.today_hangqing_img));
        // The screen must not report the empty answer as a network problem.
        assertFalse(ShadowToast.showedToast("请检查网络"));
    }

    /** Opens the page screen and fetches what its WebView loads, with its headers, from the stand-in. */
    private static String page(Class<? extends android.app.Activity> screen, Intent intent) throws Exception {
        // Builds the detail screen with the intent the list tap started, so it loads the page for
        // that id.
        android.app.Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        Request.Builder request = new Request.Builder().url(shadowOf(web).getLastLoadedUrl());
        // Copies the WebView's extra headers so the fetch is made the same way the screen loads
        // the page.
        for (Map.Entry<String, String> h : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        // Try-with-resources closes the response after its body is read as a string.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
