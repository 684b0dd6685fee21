/*
 * Publishes two port services through PostPublishAct, one at 宁波港 and one at 南通港, and browses them
 * in PortServeAct. In that screen each category tab holds a pager fragment with its own list. The
 * chosen port is kept in the port_oid_name preference, so a second PortServeAct opens on the port
 * picked before. On the detail screen, following and unfollowing are checked through the follow
 * records, and the call and map actions through the intents they start. A second test makes the
 * category request fail and checks that picking a port still updates the title.
 */
package melraria.haiyunyihao.features.portserve;

import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.choosePort;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.filled;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.layout;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.pick;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.rows;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.tapRow;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.pickRank;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import backend.Backend;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import util.SPUtils;

/**
 * Port services are published (port, category, photo), browsed by port and category tab, the port is changed
 * (and kept for the next visit), and a service's details are followed, unfollowed, called and mapped.
 */
@RunWith(RobolectricTestRunner.class)
public class PortServiceJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void publishBrowseByPortAndCategoryChangePortAndOpen() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        // Any small file in the pictures folder serves as the photo the form picks up; its bytes
        // are not checked.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shop.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // Granted before any screen opens, so no screen is stopped waiting on these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        publish("浙江省", "宁波港", "物料供应", "海通物资", "宁波市镇海区港区路1号");
        assertTrue(ShadowToast.showedToast("发布成功"));
        // The first service is stored under oid 1, and its fileIds hold the one uploaded photo as
        // the Long 1.
        Map<String, Object> shop = backend.backend().store("portService").get(1);
        assertEquals("宁波港", shop.get("portName"));
        assertEquals("物料供应", shop.get("serviceType"));
        assertEquals(Collections.singletonList(1L), shop.get("fileIds"));
        publish("江苏省", "南通港", "船舶代理", "通达船代", "南通市港闸区江边路8号");

        PortServeAct ports = Robolectric.buildActivity(PortServeAct.class).setup().get();
        View root = ports.getWindow().getDecorView();
        TabLayout tabs = ports.findViewById(R.id.tablayout);
        // Three category tabs appear once the categories load, with 物料供应 at index 1.
        Wait.until("category tabs", () -> tabs.getTabCount() == 3);
        assertEquals("宁波港", text(ports, R.id.title_tv));
        assertEquals("物料供应", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting a tab queues work on the main looper; idling runs it so the page fragment has
        // its view.
        shadowOf(Looper.getMainLooper()).idle();
        View supplies = page(ports, 1);
        filled(supplies);
        assertEquals(Collections.singletonList("海通物资"), rows(root, supplies, R.id.tv_shop_name));

        // Tapping the row starts the detail screen, which is then built from that same intent.
        tapRow(root, supplies, R.id.tv_shop_name, "海通物资");
        Intent open = shadowOf(ports).getNextStartedActivity();
        PostServeDataAct detail = Robolectric.buildActivity(PostServeDataAct.class, open).setup().get();
        loaded();
        assertEquals("宁波港", text(detail, R.id.tv_port));
        assertEquals("物料供应", text(detail, R.id.tv_shop_service));
        layout(detail);
        assertEquals(1, ((GridView) detail.findViewById(R.id.img_grid)).getAdapter().getCount());
        detail.findViewById(R.id.iv_collect).performClick();
        Wait.until("followed", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        // The first tap stores a follow with relationType PORT_SERVICE, and the second tap removes
        // it.
        assertEquals("PORT_SERVICE", backend.backend().store("follow").find(f -> true).get(0).get("relationType"));
        detail.findViewById(R.id.iv_collect).performClick();
        Wait.until("unfollowed", () -> backend.backend().store("follow").find(f -> true).isEmpty());
        detail.findViewById(R.id.button).performClick();
        // The call button dials the contact number typed in publish.
        assertEquals("tel:13900000004", shadowOf(detail).getNextStartedActivity().getData().toString());
        detail.findViewById(R.id.fab).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoactionAct.class.getName(), map.getComponent().getClassName());
        assertEquals("宁波市镇海区港区路1号", map.getStringExtra("address"));

        // Changing the port from the toolbar reloads the list, and page 0 then holds only the 南通港
        // agent.
        ports.findViewById(R.id.lin_toolbar).performClick();
        pick(ports, PortChooseAct.class, p -> {
            loaded();
            choosePort(p, "江苏省", "南通港");
        });
        loaded();
        assertEquals("南通港", text(ports, R.id.title_tv));
        assertEquals("南通港", SPUtils.get(RuntimeEnvironment.getApplication(), "port_oid_name", ""));
        View agents = page(ports, 0);
        Wait.until("Nantong agents", () -> rows(root, agents, R.id.tv_shop_name).equals(Collections.singletonList("通达船代")));

        // A fresh screen reads the saved port, so it opens on 南通港 without another pick.
        PortServeAct again = Robolectric.buildActivity(PortServeAct.class).setup().get();
        Wait.until("tabs of the next visit", () -> ((TabLayout) again.findViewById(R.id.tablayout)).getTabCount() == 3);
        assertEquals("南通港", text(again, R.id.title_tv));
        View nextVisit = page(again, 0);
        filled(nextVisit);
        assertEquals(Collections.singletonList("通达船代"), rows(again.getWindow().getDecorView(), nextVisit, R.id.tv_shop_name));
    }

    @Test
    public void aPortPickedWhileTheCategoriesAreMissingIsShown() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        backend.backend().api("ship/information/getAllService.ns", r -> {
            // Every category request is refused, so the tabs never load.
            throw new Backend.Refused("服务分类加载失败");
        });
        PortServeAct ports = Robolectric.buildActivity(PortServeAct.class).setup().get();
        Wait.until("categories refused", () -> ShadowToast.showedToast("服务分类加载失败"));
        ports.findViewById(R.id.lin_toolbar).performClick();
        pick(ports, PortChooseAct.class, p -> {
            loaded();
            choosePort(p, "江苏省", "南通港");
        });
        // The title follows the pick even though no category tabs exist.
        assertEquals("南通港", text(ports, R.id.title_tv));
    }

    /**
     * Fills in the whole publish form, one picker or field after another, taps publish and waits
     * for the form to close.
     */
    private void publish(String province, String port, String category, String shop, String address) throws Exception {
        PostPublishAct form = Robolectric.buildActivity(PostPublishAct.class).setup().get();
        View root = form.getWindow().getDecorView();
        form.findViewById(R.id.rl_gangkou).performClick();
        loaded();
        pick(form, PortChooseAct.class, p -> choosePort(p, province, port));
        form.findViewById(R.id.rl_fenlei).performClick();
        loaded();
        pickRank(form, category);
        type(root, R.id.edit_shop_name, shop);
        type(root, R.id.edit_address, address);
        type(root, R.id.edit_name, "陈老板");
        type(root, R.id.edit_phone, "13900000004");
        layout(form);
        ((GridView) form.findViewById(R.id.img_grid)).getChildAt(0).findViewById(R.id.root).performClick();
        loaded();
        form.findViewById(R.id.button).performClick();
        Wait.until(shop + " published", form::isFinishing);
    }

    /** The list of the category page at position i of the pager. */
    private static View page(PortServeAct ports, int i) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the page
        // at position i is found by that tag.
        return ports.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i)
                .getView().findViewById(R.id.recyclerView);
    }
}
