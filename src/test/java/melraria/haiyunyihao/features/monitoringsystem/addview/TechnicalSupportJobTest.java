/*
 * The hub's technical support entry must open HubDetailH5Activity with its title, and its WebView
 * must load the support address. The progress bar must hide once the page reports 100 percent. The
 * same address, fetched over HTTP during the test, must serve a page that contains the hotline
 * text.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hub's technical support row opens the support page in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class TechnicalSupportJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void openTechnicalSupportPage() throws Exception {
        ShipOwnerEyeAct hub = Robolectric.buildActivity(ShipOwnerEyeAct.class).setup().get();
        hub.findViewById(R.id.tv_technical_support).performClick();
        HubDetailH5Activity page = Robolectric.buildActivity(HubDetailH5Activity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals("技术支持", text(page.findViewById(R.id.toolbar), R.id.title));

        WebView web = page.findViewById(R.id.web);
        // The loaded URL is read from the WebView's shadow, because Robolectric does not render
        // pages.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://shipservice.example/api/otherService/findSkillSupport.ns", url);
        // Progress is pushed by calling the screen's own WebChromeClient directly, and at 100 the
        // bar must be GONE.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.myProgressBar).getVisibility());
        // The same URL is fetched with OkHttp while BackendRule is active, and try-with-resources
        // closes the response.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(served.body().string().contains("技术支持热线"));
        }
    }
}
