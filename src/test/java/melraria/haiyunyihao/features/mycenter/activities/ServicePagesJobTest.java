/*
 * Checks the service and information screens against the test backend. The first test sends
 * feedback, where a bad email is refused before a good one is stored. It then pages the
 * instructions list from ten to twelve items, opens one entry in a WebView, and shows a points
 * record with signed amounts. The second test opens four home-grid contact pages, checks that each
 * shows a number loaded from the backend, and checks that its call button dials that number. The
 * helpers read laid-out RecyclerView children, so each one is only meaningful after the waits that
 * let the rows be created.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import static melraria.haiyunyihao.features.loginandregister.LoginJobTest.type;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.fastfixed.FastFixedAct;
import melraria.haiyunyihao.features.fragment.main.ExchangeShopAct;
import melraria.haiyunyihao.features.insurance.InsuranceAct;
import melraria.haiyunyihao.features.loginandregister.LegalConsultingAct;
import melraria.haiyunyihao.features.others.OthersAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J6 Feedback, usage instructions, points record and the home grid's contact pages. */
@RunWith(RobolectricTestRunner.class)
public class ServicePagesJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The rows the list inside a MultiRecycleView shows, once laid out. */
    private static RecyclerView rows(Activity a) {
        // recycler pulls the inner RecyclerView out of the MultiRecycleView container found by
        // R.id.recyclerView.
        return recycler(a.findViewById(R.id.recyclerView));
    }

    /**
     * Counts laid-out children, not adapter items, so n is the number of rows actually created on
     * screen.
     */
    private static void waitForRows(Activity a, int n) {
        Wait.until(n + " rows", () -> {
            // Each poll advances the main looper by 20 ms so that posted work and layout passes
            // run before the children are counted again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rows(a).getChildCount() == n;
        });
    }

    /**
     * index is a child position within the laid-out rows, and id must name a TextView inside that
     * row.
     */
    private static String row(Activity a, int index, int id) {
        return ((TextView) rows(a).getChildAt(index).findViewById(id)).getText().toString();
    }

    /** Taps the page's call button and returns the number the dialer was opened with. */
    private static String dialled(Activity a, View button) {
        // The click only queues the dial intent, and the next started activity is read from it.
        button.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a tel: uri the scheme-specific part is the bare number, so tel:N gives N.
        return dial.getData().getSchemeSpecificPart();
    }

    @Test
    public void feedbackInstructionsAndPointsRecord() {
        Map<String, Object> m = Session.logIn(backend.backend(), "13900000009");
        FeedBackAct feedback = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        // The feedback page fetches its contact number from the backend. Waiting for it means
        // loading has finished before the fields are typed into.
        Wait.until("feedback phone", () -> text(feedback, R.id.tv_phone).equals("0574-87001006"));
        type(feedback, R.id.et_feedback, "希望增加内河航线");
        type(feedback, R.id.et_email, "wang@");
        feedback.findViewById(R.id.tv_commit).performClick();
        // An address with nothing after the @ is refused with this toast, and the page stays open
        // for the corrected address below.
        assertTrue(ShadowToast.showedToast("输入的邮箱不正确！"));
        type(feedback, R.id.et_email, "wang@example.com");
        feedback.findViewById(R.id.tv_commit).performClick();
        Wait.until("feedback sent", feedback::isFinishing);
        // The stored feedback is found by the logged-in member's oid, which ties the submission to
        // the session. Both fields are joined with a space so one assertion compares them.
        Map<String, Object> sent = backend.backend().store("feedback").first("memberId", m.get("oid"));
        assertEquals("希望增加内河航线 wang@example.com", sent.get("opinions") + " " + sent.get("email"));

        // Ten entries (oids 3 to 12) are appended to the backend's instruction list in place. The
        // list then needs two pages: the first fills to ten and scrolling loads the last two,
        // ending at oid 12.
        JsonArray instructions = (JsonArray) backend.backend().ref("instructions");
        for (int oid = 3; oid <= 12; oid++) {
            JsonObject more = new JsonObject();
            more.addProperty("oid", oid);
            more.addProperty("title", "说明" + oid);
            instructions.add(more);
        }
        ExplainAct explain = Robolectric.buildActivity(ExplainAct.class).setup().get();
        Wait.until("first page", () -> explain.data.size() == 10);
        // Row 1 is the second instruction. Its detail page must load the details URL with that
        // entry's oid, which is 2.
        assertEquals("如何赚取积分", row(explain, 1, R.id.tv_explain));
        rows(explain).getChildAt(1).performClick();
        Intent details = shadowOf(explain).getNextStartedActivity();
        ExplainDetailsAct page = Robolectric.buildActivity(ExplainDetailsAct.class, details).setup().get();
        assertEquals("http://app-server.example/api/instruction/instructionsDetails.ns?oid=2",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Scrolling far past the end is what triggers the next page to load.
        rows(explain).scrollBy(0, 100000);
        Wait.until("second page", () -> explain.data.size() == 12);
        assertEquals(12, explain.data.get(11).getOid());

        // Each tuple is the trade type, the dynamic flag and the points. As the expected "+20 -10
        // +5" shows, flag 0 is shown with + and flag 1 with -, and the rows appear in reverse
        // order of insertion.
        for (Object[] p : new Object[][]{{"签到", 0, 5}, {"兑换保温杯", 1, 10}, {"签到", 0, 20}}) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("memberId", m.get("oid"));
            record.put("tradeType", p[0]);
            record.put("dealTime", "2024-05-01 09:00:00");
            record.put("dynamic", p[1]);
            record.put("integrals", p[2]);
            backend.backend().store("integral").add(record);
        }
        // The header shows the total passed in the "intergral" extra, here 15, which equals 5 - 10
        // + 20.
        IntegralAct points = Robolectric.buildActivity(IntegralAct.class, new Intent().putExtra("intergral", 15)).setup().get();
        assertEquals("15", text(points, R.id.tv_integral_num));
        waitForRows(points, 3);
        assertEquals("+20 -10 +5", row(points, 0, R.id.tv_integral_no) + " " + row(points, 1, R.id.tv_integral_no)
                + " " + row(points, 2, R.id.tv_integral_no));
        assertEquals("兑换保温杯", row(points, 1, R.id.tv_integral_from));
        // On this screen the add_address view opens ExchangeShopAct.
        points.findViewById(R.id.add_address).performClick();
        assertEquals(ExchangeShopAct.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeGridPagesShowAndDialTheirContacts() {
        Session.logIn(backend.backend(), "13900000009");
        LegalConsultingAct legal = Robolectric.buildActivity(LegalConsultingAct.class).setup().get();
        // The hotline label has text in front of the number, while dialled returns only the bare
        // number.
        Wait.until("hotline", () -> text(legal, R.id.phoneNum).equals("咨询热线： 0574-87001001"));
        assertEquals("0574-87001001", dialled(legal, legal.findViewById(R.id.button)));

        InsuranceAct insurance = Robolectric.buildActivity(InsuranceAct.class).setup().get();
        Wait.until("insurance", () -> text(insurance, R.id.tv_phone_num).equals("0574-87001002"));
        assertEquals("王经理", text(insurance, R.id.tv_contact));
        assertEquals("0574-87001002", dialled(insurance, insurance.findViewById(R.id.button)));

        FastFixedAct repair = Robolectric.buildActivity(FastFixedAct.class).setup().get();
        Wait.until("repair", () -> text(repair, R.id.tv_phone_num).equals("0574-87001003"));
        assertEquals("0574-87001003", dialled(repair, repair.findViewById(R.id.button)));

        OthersAct others = Robolectric.buildActivity(OthersAct.class).setup().get();
        // OthersAct lists its contacts as rows. The second row's own call button must dial that
        // row's number.
        waitForRows(others, 2);
        assertEquals("船舶融资", row(others, 1, R.id.textView4));
        assertEquals("0574-87001005", dialled(others, rows(others).getChildAt(1).findViewById(R.id.btn_call)));
    }
}
