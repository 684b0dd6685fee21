/*
 * Covers the ship maintenance feature end to end under Robolectric. publish fills the form through
 * the pickers, deletes the cover to trigger the missing-cover toast, then uploads it again and
 * adds a product picture, so the backend holds files 1 to 3. Two more businesses are posted over
 * HTTP with the session token. The list is then checked at the published port, filtered by
 * category and cleared, moved to another port and searched. One detail screen is followed,
 * unfollowed, called and mapped. The second test makes the first follow call fail so the error
 * view's retry button must bring the details back.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.choosePort;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.filled;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.layout;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.pick;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.popup;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.rows;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.settle;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.tapRow;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.pickRank;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.features.portserve.PortChooseAct;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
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
 * A maintenance business is published (cover, a product row; a deleted cover is asked for again), two more
 * come from other members; the port's list is filtered by category and cleared, the port changed, the list
 * searched, and the details followed, unfollowed, called and mapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobTest {
    /**
     * A new rule, and with it the backend both tests log in to and inspect, is built for each test
     * method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void publishBrowseFilterChangePortSearchAndOpen() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        // Writes a four-byte file to the public Pictures folder and grants the storage
        // permissions, as ShipTradeSteps.pickPhoto does. Coarse location is granted as well. All
        // of this happens before any screen opens, since the cover and product photo taps in
        // publish come later.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "yard.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        publish();
        assertTrue(ShadowToast.showedToast("发布完成"));
        Map<String, Object> yard = backend.backend().store("shipMaintain").get(1);
        assertEquals("主机保养", yard.get("maintainType"));
        assertEquals("宁波港", yard.get("portName"));
        // products is a list of maps; the first entry carries the description typed into the
        // product row.
        assertEquals("主机大修", ((Map<?, ?>) ((List<?>) yard.get("products")).get(0)).get("productExplain"));
        // Reads the token Session.logIn saved; the direct HTTP posts below send it in their token
        // header.
        String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        // The list at the published port later shows this business beside the published one, so
        // port id 1 is that port. Port id 4 is the port the list shows after switching.
        post(token, "1", "北仑船厂", "1");
        post(token, "4", "通州船厂", "1");

        ShipServiceAct list = Robolectric.buildActivity(ShipServiceAct.class).setup().get();
        loaded();
        View root = list.getWindow().getDecorView();
        View rows = list.findViewById(R.id.mv_ship_service);
        filled(rows);
        assertEquals("宁波港", text(list, R.id.title_tv));
        // Only the two businesses at the published port appear; 通州船厂 at port 4 is left out.
        assertEquals(Arrays.asList("北仑船厂", "顺风船修"), rows(root, rows, R.id.tv_shop_name));
        list.findViewById(R.id.ll_filter).performClick();
        loaded();
        // Tapping the category the published business chose narrows the list to it alone. 北仑船厂 was
        // posted with service type 1 and drops out.
        tapRow(popup(), popup().findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "主机保养");
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("category", () -> rows(root, rows, R.id.tv_shop_name).equals(Collections.singletonList("顺风船修")));
        list.findViewById(R.id.ll_filter).performClick();
        loaded();
        // Tapping the same category a second time acts as a toggle and clears the filter, so both
        // businesses return.
        tapRow(popup(), popup().findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "主机保养");
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("category cleared", () -> rows(root, rows, R.id.tv_shop_name).equals(Arrays.asList("北仑船厂", "顺风船修")));
        // After a pull-to-refresh the list still shows both rows, so the cleared category is not
        // applied again.
        list.onRefresh();
        Wait.until("port's list without category", () -> rows(root, rows, R.id.tv_shop_name).equals(Arrays.asList("北仑船厂", "顺风船修")));

        tapRow(root, rows, R.id.tv_shop_name, "顺风船修");
        // The tap starts the detail screen through an intent; building it from
        // getNextStartedActivity passes on whatever extras the list put in.
        ServiceDetailsAct detail = Robolectric.buildActivity(ServiceDetailsAct.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        loaded();
        assertEquals("主机保养", text(detail, R.id.tv_maintainType));
        assertEquals("宁波港", text(detail, R.id.tv_port));
        layout(detail);
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_shop_phone)).getAdapter().getCount());
        detail.findViewById(R.id.add_address).performClick();
        // Follow is checked by the toast and by the saved follow record's relationType. Unfollow
        // is checked by the follow store becoming empty.
        Wait.until("followed", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SHIP_MAINTAIN", backend.backend().store("follow").find(f -> true).get(0).get("relationType"));
        detail.findViewById(R.id.add_address).performClick();
        Wait.until("unfollowed", () -> backend.backend().store("follow").find(f -> true).isEmpty());
        detail.findViewById(R.id.button).performClick();
        // The call button dials the contact number typed into edit_person during publish.
        assertEquals("tel:13900000005", shadowOf(detail).getNextStartedActivity().getData().toString());
        // The fab opens LoactionAct with the business address typed during publish as its address
        // extra.
        detail.findViewById(R.id.fab).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoactionAct.class.getName(), map.getComponent().getClassName());
        assertEquals("宁波市北仑区船坞路2号", map.getStringExtra("address"));

        list.findViewById(R.id.lin_toolbar).performClick();
        // pick handles the port chooser the tap opened: the lambda chooses 南通港, and the list then
        // reloads for it and retitles itself.
        pick(list, PortChooseAct.class, p -> {
            loaded();
            choosePort(p, "江苏省", "南通港");
        });
        Wait.until("Nantong yards", () -> rows(root, rows, R.id.tv_shop_name).equals(Collections.singletonList("通州船厂")));
        assertEquals("南通港", text(list, R.id.title_tv));

        list.findViewById(R.id.ll_search).performClick();
        ShipServiceSearchAct search = Robolectric.buildActivity(ShipServiceSearchAct.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The query 船厂 matches yards at both ports, so search is not limited to the list's current
        // port. The later-posted 通州船厂 comes first.
        type(search.getWindow().getDecorView(), R.id.et_search_word, "船厂");
        loaded();
        View found = search.findViewById(R.id.recyclerView);
        filled(found);
        assertEquals(Arrays.asList("通州船厂", "北仑船厂"), rows(search.getWindow().getDecorView(), found, R.id.tv_shop_name));

        // a kept port that no longer exists: every port's businesses are listed
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.PORT_OID_NAME_SERVICE, "旧港");
        // This list instance reads the kept port name; it matches no port, so all three businesses
        // come back.
        ShipServiceAct unknownPort = Robolectric.buildActivity(ShipServiceAct.class).setup().get();
        View all = unknownPort.findViewById(R.id.mv_ship_service);
        Wait.until("all ports", () -> rows(unknownPort.getWindow().getDecorView(), all, R.id.tv_shop_name).size() == 3);
    }

    /**
     * The first follow call throws on the backend side. The detail screen must show its error
     * view, and tapping retry must both follow and restore the detail content.
     */
    @Test
    public void followRetriedAfterAnErrorShowsTheDetailsAgain() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        // Uploading first creates file id 1, which the posted business uses as both its logo and
        // its product picture.
        ShipTradeSteps.upload(token);
        post(token, "1", "北仑船厂", "1");
        // A one-element array serves as a counter the lambda may change. Call 0 throws, and each
        // later call replies with the follow toast text.
        int[] calls = {0};
        backend.backend().api("shipMaintain/addShipMaintainFollow.ns", r -> {
            if (calls[0]++ == 0) throw new IllegalStateException("no network");
            return Backend.done("已关注");
        });
        ServiceDetailsAct detail = Robolectric.buildActivity(ServiceDetailsAct.class,
                new Intent().putExtra("service_position", 1L)).setup().get();
        loaded();
        detail.findViewById(R.id.add_address).performClick();
        // vary_retry exists only once the error view replaces the content, so the test waits for
        // the view to appear before tapping it.
        Wait.until("error view", () -> detail.findViewById(R.id.vary_retry) != null);
        detail.findViewById(R.id.vary_retry).performClick();
        Wait.until("followed", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull("the details, not the error view", detail.findViewById(R.id.tv_name));
    }

    private void publish() throws Exception {
        ServicePublishAct form = Robolectric.buildActivity(ServicePublishAct.class).setup().get();
        View root = form.getWindow().getDecorView();
        type(root, R.id.edit_public_gang, "顺风船修");
        form.findViewById(R.id.rl_main_service).performClick();
        loaded();
        pickRank(form, "主机保养");
        form.findViewById(R.id.rl_gangkou).performClick();
        loaded();
        pick(form, PortChooseAct.class, p -> choosePort(p, "浙江省", "宁波港"));
        type(root, R.id.edit_public_hangxian, "宁波市北仑区船坞路2号");
        type(root, R.id.edit_ship_height, "赵工");
        type(root, R.id.edit_person, "13900000005");
        form.findViewById(R.id.root).performClick();
        // Waiting on file key 1 shows the cover upload has reached the backend before the cover is
        // deleted.
        Wait.until("cover uploaded", () -> backend.backend().store("file").get(1) != null);
        loaded();
        // Deleting the cover and publishing at once must be refused with the missing-cover toast;
        // the form stays open.
        form.findViewById(R.id.grid_img_del).performClick();
        form.findViewById(R.id.tv_publish).performClick();
        assertTrue(ShadowToast.showedToast("请上传企业封面"));
        form.findViewById(R.id.root).performClick();
        // The new cover becomes file 2, and the product picture below becomes file 3.
        Wait.until("cover uploaded again", () -> backend.backend().store("file").get(2) != null);
        loaded();
        layout(form);
        // The product list is laid out first so its first row exists as a child view whose picture
        // cell can be tapped.
        View product = ((ListView) form.findViewById(R.id.mr_product)).getChildAt(0);
        product.findViewById(R.id.root).performClick();
        Wait.until("product picture uploaded", () -> backend.backend().store("file").get(3) != null);
        settle();
        type(product, R.id.et_product_description, "主机大修");
        form.findViewById(R.id.tv_publish).performClick();
        Wait.until("published", form::isFinishing);
        // The business keeps file 2 as its logo, not the deleted file 1.
        assertTrue(backend.backend().store("shipMaintain").get(1).get("businessLogoId").equals(2L));
    }

    /** Another member's business at a port, posted to the stand-in as the form does. */
    private static void post(String token, String portId, String name, String serviceTypeId) throws Exception {
        // Posts the same fields the publish form sends. businessLogoFileId and productPictureId
        // point at file 1, which must already exist in the backend.
        FormBody form = new FormBody.Builder().add("portId", portId).add("businessName", name)
                .add("businessAddress", name + "路1号").add("serviceTypeId", serviceTypeId).add("contact", "周工")
                .add("contactNumber", "13900000006").add("businessLogoFileId", "1")
                .add("productList", "[{\"productPictureId\":1,\"productExplain\":\"船体修补\"}]").build();
        Request request = new Request.Builder().url("http://app.example/api/shipMaintain/post/addShipMaintain.ns")
                .header("token", token).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any reply without returnCode 200 fails the test, so a rejected post is caught here
            // rather than later as a missing row.
            assertTrue(response.body().string().contains("\"returnCode\":200"));
        }
    }
}
