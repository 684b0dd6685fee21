/*
 * Tests the weather screen against the backend. After login, the screen loads a notice and a list
 * of reports; once given a location, it shows that city's weather today and a forecast. The city
 * picker is driven by turning the first wheel of its dialog and confirming. Report rows start
 * WeatherStateDetailsAct, whose WebView address is fetched through the JVM proxy to read the page.
 * MoreWeatherAct pages the full report list as it is scrolled to its end. A second test answers
 * the forecast with no data and checks that no network-error toast follows.
 */
package melraria.haiyunyihao.features.weather;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28-J30 Weather: the located or picked city's weather and forecast; the backend's notice, reports and report pages. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest {
    /**
     * A new backend is started for each test, and the JVM's HTTP proxy points at it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Builds the row view straight from the adapter with no recycled view, so rows that are not
     * laid out can be read too.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order; returns the first NumberPicker found, or null when there
     * is none.
     */
    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Opens the city picker, turns the province wheel to {@code province} (its first city) and confirms. */
    private static void pickCity(WeatherAct weather, int province) {
        weather.findViewById(R.id.tv_city).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = firstWheel(picker.getWindow().getDecorView());
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with the old and new values, as a user's turn would.
        int old = wheel.getValue();
        wheel.setValue(province);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, province);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper by confirming before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The oid a started WeatherStateDetailsAct loads, and the text of the stand-in's page at that address. */
    private static String reportPage(Intent started) throws Exception {
        // Robolectric's WebView loads nothing and only records the address, so the page is fetched
        // separately below.
        WeatherStateDetailsAct details = Robolectric.buildActivity(WeatherStateDetailsAct.class, started).setup().get();
        String url = shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl();
        // java.net.URL goes through the http.proxyHost and http.proxyPort properties that
        // BackendRule set, so the backend serves this page.
        try (InputStream in = new URL(url).openStream()) {
            // Gives the part of the address from "oid=" to its end, a space, then the whole body,
            // since the "\\A" delimiter reads everything as one token; for example "oid=11 …".
            return url.substring(url.indexOf("oid=")) + " " + new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Scrolls the list to its last row and lets it come to rest, which asks the screen for the next page. */
    private static void scrollToEnd(Activity screen, ListView list) {
        // Robolectric does not scroll by itself, so the last row is selected and laid out, and
        // then the idle scroll state is reported by hand.
        list.setSelection(list.getCount() - 1);
        layout(screen);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void cityWeatherForecastNoticeReportsAndPages() throws Exception {
        Session.logIn(backend.backend(), "13900000021");
        WeatherAct weather = Robolectric.buildActivity(WeatherAct.class).setup().get();
        ListView reports = weather.findViewById(R.id.auto_list_content);
        // The first load gives three report rows, and the notice must start with 寒潮将至.
        Wait.until("notice and first reports", () -> reports.getCount() == 3
                && text(weather, R.id.tv_notice).startsWith("寒潮将至"));
        assertEquals("东海海区预报 12月16日", row(reports, 1, R.id.tv_title));

        // the location client answers with the city the device is in
        AMapLocation here = new AMapLocation("gps");
        // Error code 0 marks a successful fix in the AMap location API.
        here.setErrorCode(0);
        here.setCity("宁波市");
        weather.onLocationChanged(here);
        ListView forecast = weather.findViewById(R.id.auto_list_view);
        // Joins city, today's weather, temperature and forecast row count into one string, so a
        // failure shows all four; 5 forecast rows are expected.
        assertEquals("宁波市 小雨 16℃ 5", text(weather, R.id.tv_city) + " " + text(weather, R.id.tv_today_weather)
                + " " + text(weather, R.id.tv_today_tp) + " " + forecast.getCount());
        // The row text is the failure message; 转 marks a day whose weather changes.
        assertTrue(row(forecast, 0, R.id.tv_weather), row(forecast, 0, R.id.tv_weather).contains("转"));

        // Province 0 gives a city the backend has no weather for; the toast says so, yet the city
        // label still shows the picked 北京市.
        pickCity(weather, 0);
        Wait.until("unknown city refused", () -> "数据查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("北京市", text(weather, R.id.tv_city));
        // Province 2 gives 上海市, whose weather the backend does have.
        pickCity(weather, 2);
        assertEquals("上海市 阴 17℃", text(weather, R.id.tv_city) + " " + text(weather, R.id.tv_today_weather)
                + " " + text(weather, R.id.tv_today_tp));

        shadowOf(reports).performItemClick(2);
        // Row 2 must open the report with oid 11 whose page holds its title.
        assertTrue(reportPage(shadowOf(weather).getNextStartedActivity()).matches("oid=11 .*长江口海区预报 12月15日.*"));

        // ll_more starts MoreWeatherAct, built here from the intent it was started with.
        weather.findViewById(R.id.ll_more).performClick();
        MoreWeatherAct more = Robolectric.buildActivity(MoreWeatherAct.class, shadowOf(weather).getNextStartedActivity())
                .setup().get();
        ListView all = more.findViewById(R.id.auto_list_content);
        // The first page holds 10 rows, the second scroll adds 2 for 12, and the third finds none
        // and shows 没有更多数据.
        Wait.until("first page", () -> all.getAdapter().getCount() == 10);
        scrollToEnd(more, all);
        Wait.until("second page", () -> all.getAdapter().getCount() == 12);
        scrollToEnd(more, all);
        Wait.until("end of list", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // Row 11, the last of the 12, must open the report with oid 1.
        shadowOf(all).performItemClick(11);
        assertTrue(reportPage(shadowOf(more).getNextStartedActivity()).matches("oid=1 .*12月5日.*"));
    }

    @Test
    public void aForecastReplyWithoutAListIsNoNetworkError() throws Exception {
        // Set by the handler on the backend's thread, so an AtomicBoolean makes the write visible
        // to the test thread.
        AtomicBoolean served = new AtomicBoolean();
        // Replaces the forecast API's handler with one that answers success with null data.
        backend.backend().api("service/findWeather.ns", r -> {
            served.set(true);
            return Backend.ok(null);
        });
        Session.logIn(backend.backend(), "13900000021");
        Robolectric.buildActivity(WeatherAct.class).setup();
        Wait.until("forecast served", served::get);
        // After the reply is served, runs the looper about half a second (25 passes of 20 ms) and
        // checks on every pass that no network-error toast was shown.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        }
    }
}
