/*
 * Drives the business page of a pallet's publisher against the in-process test backend. The owner
 * logs in, publishes one pallet over HTTP with their own token, and gets a ship dynamic and a
 * recruitment written straight into the backend stores. A second member then logs in and opens the
 * page from that pallet. The test checks the profile, follows and unfollows while reading the
 * follow store, and walks the three tabs. Each tab is a fragment whose list has the id
 * rv_public_goods.
 */
package melraria.haiyunyihao.features.publicgoods;

import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.filled;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.rows;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.tapRow;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.shipdynamic.ShipDataAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import util.SPUtils;

/**
 * The business page of the member who published a pallet: the profile, follow and unfollow, and the
 * member's pallets, ship dynamics and recruitments in three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPageJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void profileFollowAndThreeTabsOfPosts() throws Exception {
        Map<String, Object> owner = Session.logIn(backend.backend(), "13800000002");
        // The profile checks below expect these two values, so they are set on the map logIn
        // returned, before the page is opened.
        owner.put("company", "宁海航运");
        owner.put("address", "宁波市北仑区");
        // The token is read here, between the two logins, so it is the owner's; the viewer's login
        // below replaces it for the screen.
        String ownerToken = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        // Publishes through the endpoint the app uses, with the owner's token in the header, so
        // the pallet belongs to the owner whose page is opened later.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://app.example/api/product/post/addProduct.ns")
                .header("token", ownerToken).post(new FormBody.Builder().add("productName", "煤炭").add("loadingDate", "2026-05-03")
                        .add("tonnage", "3000").add("routeId", "1").add("loadingPort", "浙江省宁波港").add("dischargePort", "江苏省南通港")
                        .add("price", "50").add("contact", "王船东").add("moblie", "13800000002").build()).build()).execute()) {
            // Only the raw body is checked, for the backend's success code of 200.
            assertTrue(r.body().string().contains("\"returnCode\":200"));
        }
        // the owner's ship dynamic and recruitment, as those screens store them
        post("dynamic", owner, "emptyLoadPort", "宁波港", "emptyLoadTime", "05-20", "tonnage", "5000");
        post("recruit", owner, "post", "船长", "salary", "20000", "shipHarbor", "宁波", "shipTonnage", "5000", "company", "宁海航运");
        // The viewer logs in last, so the follow made below is recorded with the viewer as
        // memberId.
        Map<String, Object> me = Session.logIn(backend.backend(), "13800000001");

        // 1L is the id the store gives the first pallet, the only one published here;
        // PUBLIC_PALLET is the same source value the pallet detail screen passes.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BusinessInformationAct.class)
                .putExtra("bussiness_position", 1L).putExtra("bussiness_from_where", "PUBLIC_PALLET");
        BusinessInformationAct page = Robolectric.buildActivity(BusinessInformationAct.class, open).setup().get();
        // The profile arrives asynchronously, so the test polls until the nickname shows the
        // owner's phone.
        Wait.until("profile", () -> text(page, R.id.tv_nickName).equals("13800000002"));
        assertEquals("公司：宁海航运", text(page, R.id.tv_company));
        assertTrue(text(page, R.id.tv_contact).endsWith("13800000002"));
        assertEquals("地址：宁波市北仑区", text(page, R.id.adress));

        // The first click on this control follows, and the second click below unfollows; each is
        // confirmed by its toast.
        page.findViewById(R.id.add_address).performClick();
        Wait.until("followed", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> follows = backend.backend().store("follow").find(f -> true);
        // Exactly one follow row must exist, linking the viewer (memberId) to the owner
        // (relationId).
        assertEquals(1, follows.size());
        assertEquals(me.get("oid"), follows.get(0).get("memberId"));
        assertEquals(owner.get("oid"), follows.get(0).get("relationId"));
        page.findViewById(R.id.add_address).performClick();
        Wait.until("unfollowed", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.backend().store("follow").find(f -> true).isEmpty());

        View root = page.getWindow().getDecorView();
        // Tab 0 lists pallets, tab 1 ship dynamics and tab 2 recruitments; each list is waited on
        // until it has rows before its texts are read.
        View pallets = tab(page, 0).findViewById(R.id.rv_public_goods);
        filled(pallets);
        assertEquals(Collections.singletonList("货名 煤炭"), rows(root, pallets, R.id.tv_goodsName));
        View dynamics = tab(page, 1).findViewById(R.id.rv_public_goods);
        filled(dynamics);
        assertEquals(Collections.singletonList("宁波港"), rows(root, dynamics, R.id.tv_add));
        // Tapping the dynamic row must start ShipDataAct with the dynamic_bussiness flag set.
        tapRow(root, dynamics, R.id.tv_add, "宁波港");
        Intent dynamic = shadowOf(page).getNextStartedActivity();
        assertEquals(ShipDataAct.class.getName(), dynamic.getComponent().getClassName());
        assertTrue(dynamic.getBooleanExtra("dynamic_bussiness", false));
        View recruits = tab(page, 2).findViewById(R.id.rv_public_goods);
        filled(recruits);
        assertEquals(Collections.singletonList("船长"), rows(root, recruits, R.id.tv_job));
        loaded();
    }

    /**
     * Adds a row owned by the given member, with isTop 0, to a backend store. fields holds
     * alternating keys and values, for example "tonnage", "5000" puts tonnage=5000. With an odd
     * count, fields[i + 1] throws ArrayIndexOutOfBoundsException.
     */
    private void post(String store, Map<String, Object> owner, String... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("memberId", owner.get("oid"));
        row.put("isTop", 0);
        for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
        backend.backend().store(store).add(row);
    }

    /**
     * Clicks tab header i, runs the main looper so the fragment switch happens, and returns
     * fragment i's view. This relies on the fragment manager listing the fragments in tab order.
     */
    private static View tab(BusinessInformationAct page, int i) {
        ((ViewGroup) page.findViewById(R.id.tl_5)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page.getSupportFragmentManager().getFragments().get(i).getView();
    }
}
