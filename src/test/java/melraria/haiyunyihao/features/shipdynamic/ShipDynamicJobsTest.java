package melraria.haiyunyihao.features.shipdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.publicgoods.SelectPort;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a ship dynamic is published from one of my ships, then browsed, filtered, searched and shown. */
@RunWith(RobolectricTestRunner.class)
public class ShipDynamicJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void publishADynamicFromMyShip() {
        Map<String, Object> member = Session.logIn(backend.backend(), "13800000001");
        Map<String, Object> ship = new LinkedHashMap<>();
        ship.put("memberId", member.get("oid"));
        ship.put("shipName", "浙海运1");
        ship.put("shipTonnage", "3000");
        ship.put("contact", "王船长");
        ship.put("moblie", "13912345678");
        ship.put("weixin", "wx123");
        backend.backend().store("ship").add(ship);

        PublishShipAct publish = Robolectric.buildActivity(PublishShipAct.class).setup().get();
        ListView ships = publish.findViewById(R.id.listView);
        Wait.until("my ships", () -> ships.getAdapter().getCount() == 1);
        ships.performItemClick(ships.getAdapter().getView(0, null, ships), 0, 0);
        assertEquals("3000", text(publish, R.id.edit_ship_height));

        // empty port: province, then port, in SelectPort
        publish.findViewById(R.id.rl_empty_port).performClick();
        Wait.until("the port picker", () -> shadowOf(publish).peekNextStartedActivity() != null);
        Intent pick = shadowOf(publish).getNextStartedActivity();
        assertEquals(SelectPort.class.getName(), pick.getComponent().getClassName());
        SelectPort ports = Robolectric.buildActivity(SelectPort.class, pick).setup().get();
        RecyclerView provinces = ports.findViewById(R.id.rv_selectport_left);
        RecyclerView portList = ports.findViewById(R.id.rv_selectport_right);
        tap(provinces, 0);
        Wait.until("the ports of 浙江省", () -> portList.getAdapter().getItemCount() == 2);
        tap(portList, 0);
        ports.findViewById(R.id.tv_confirm).performClick();
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(ports).getResultIntent());
        assertEquals("浙江省宁波港", text(publish, R.id.edit_public_gang));

        publish.findViewById(R.id.rl_empty_date).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        date.findViewById(R.id.btn_submit).performClick();
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        assertEquals(today, text(publish, R.id.edit_public_time));

        publish.findViewById(R.id.rl_empty_route).performClick();
        PopupWindow routes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView routeList = routes.getContentView().findViewById(R.id.lv_route_pop);
        Wait.until("the routes", () -> routeList.getAdapter().getCount() == 4);
        routeList.performItemClick(routeList.getAdapter().getView(1, null, routeList), 1, 1);
        assertEquals("长江", text(publish, R.id.edit_public_hangxian));

        ((EditText) publish.findViewById(R.id.edit_company)).setText("宁波海运公司");
        publish.findViewById(R.id.button).performClick();
        Wait.until("the dynamic published", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = backend.backend().store("dynamic").find(d -> true);
        assertEquals(1, stored.size());
        assertEquals("宁波港", stored.get(0).get("emptyLoadPort"));
        assertEquals("长江", stored.get(0).get("route"));
        assertEquals(today, stored.get(0).get("emptyLoadTime"));
        assertEquals(ship.get("oid"), stored.get(0).get("shipId"));
        assertTrue(((String) stored.get(0).get("emptyLoadDate")).endsWith(today));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row i of a laid-out RecyclerView. */
    private static void tap(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }
}
