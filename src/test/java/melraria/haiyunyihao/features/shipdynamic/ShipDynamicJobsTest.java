/*
 * Drives the ship-dynamic feature end to end against the backend rule. A member with one stored
 * ship and one seeded dynamic opens the list, publishes a second dynamic (picking the ship, a
 * port, the date and a route), filters the list by tonnage and route, searches it, and opens the
 * new dynamic's details, call, business page and map. Each later screen is started by `next` from
 * the intent the previous screen fired, so the steps must run in this order. The first screen's
 * `list` and decor `root` are reused for every list check, and `close` runs after the test.
 */
package melraria.haiyunyihao.features.shipdynamic;

import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.layout;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.next;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.popup;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.rows;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.tapRow;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.start;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.MapView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gaodelocation.ShipLocationAct;
import melraria.haiyunyihao.features.publicgoods.BusinessInformationAct;
import melraria.haiyunyihao.features.publicgoods.SelectPort;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A ship dynamic is published from one of my ships, then browsed, filtered, searched and shown. */
@RunWith(RobolectricTestRunner.class)
public class ShipDynamicJobsTest {
    /**
     * backend() gives the named stores ("ship", "dynamic") that the test fills before any screen
     * starts and reads back after publishing.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs after every test, failing ones included, so the next test starts without this test's
     * screens.
     */
    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void publishBrowseFilterSearchAndShowADynamic() {
        // The returned member's "oid" links the ship seeded below to this login, so the publish
        // screen lists it among "my ships".
        Map<String, Object> member = Session.logIn(backend.backend(), "13800000001");
        // Granted before any screen starts, ahead of the map screen the test ends on.
        allowLocation();
        // Seeded without an id: the check at 129 reads ship.get("oid") after add, so the store
        // sets the id on this map. Tonnage "3000" comes back in the publish form and as "3000吨" on
        // the details page, and "moblie" becomes the tel: number.
        Map<String, Object> ship = new LinkedHashMap<>();
        ship.put("memberId", member.get("oid"));
        ship.put("shipName", "浙海运1");
        ship.put("shipTonnage", "3000");
        ship.put("contact", "王船长");
        ship.put("moblie", "13912345678");
        ship.put("weixin", "wx123");
        backend.backend().store("ship").add(ship);
        // A dynamic with no shipId, so the shipId filter at 126 matches only the published one.
        // Its 800 tonnage and 沿海 route keep it out of the 1000-5000吨/长江 filter, and its port is
        // the search target.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("emptyLoadPort", "青岛港");
        other.put("routeId", 1L);
        other.put("route", "沿海");
        other.put("tonnage", "800");
        other.put("emptyLoadTime", "05-01");
        other.put("isTop", 0);
        backend.backend().store("dynamic").add(other);
        // Started with no intent. At first the list shows only the seeded row, read from each
        // laid-out row's tv_add.
        ShipdynamicAct dynamics = start(ShipdynamicAct.class, null).get();
        loaded();
        View list = dynamics.findViewById(R.id.recyclerView);
        View root = dynamics.getWindow().getDecorView();
        assertEquals(Collections.singletonList("青岛港"), rows(root, list, R.id.tv_add));

        dynamics.findViewById(R.id.add_address).performClick();
        PublishShipAct publish = next(dynamics, PublishShipAct.class);
        ListView ships = publish.findViewById(R.id.listView);
        // Exactly one row, because only one ship was seeded for this member. Tapping it copies the
        // ship's tonnage into the form.
        Wait.until("my ships", () -> ships.getAdapter().getCount() == 1);
        ships.performItemClick(ships.getAdapter().getView(0, null, ships), 0, 0);
        assertEquals("3000", text(publish, R.id.edit_ship_height));

        // empty port: province, then port, in SelectPort
        publish.findViewById(R.id.rl_empty_port).performClick();
        // `pick` is kept because receiveResult at 108 must be given the intent that started
        // SelectPort, so the result can be matched to its request.
        SelectPort ports = next(publish, SelectPort.class);
        Intent pick = ports.getIntent();
        // A RecyclerView has no child rows until it is measured and laid out, so tapRow needs this
        // first.
        layout(ports.getWindow().getDecorView());
        tapRow(ports.findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "浙江省");
        RecyclerView portList = ports.findViewById(R.id.rv_selectport_right);
        // Choosing the province loads its ports asynchronously, so the test waits for both rows
        // before tapping.
        Wait.until("the ports of 浙江省", () -> ShipTradeSteps.rowsLoaded(portList.getAdapter()) == 2);
        // Lays out again so the newly loaded ports become child views that tapRow can find.
        layout(ports.getWindow().getDecorView());
        tapRow(portList, R.id.tv_selectport_left, "宁波港");
        ports.findViewById(R.id.tv_confirm).performClick();
        // Hands SelectPort's result to the publish screen by hand. The form shows province plus
        // port ("浙江省宁波港"), but the stored dynamic keeps only the port (127).
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(ports).getResultIntent());
        assertEquals("浙江省宁波港", text(publish, R.id.edit_public_gang));

        publish.findViewById(R.id.rl_empty_date).performClick();
        // The dialog is submitted unchanged, so its default date is expected, formatted MM-dd like
        // the seeded "05-01".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        assertEquals(today, text(publish, R.id.edit_public_time));

        publish.findViewById(R.id.rl_empty_route).performClick();
        ListView routeList = popup().findViewById(R.id.lv_route_pop);
        // The route popup loads four routes. Position 1, tapped next, is 长江.
        Wait.until("the routes", () -> routeList.getAdapter().getCount() == 4);
        routeList.performItemClick(routeList.getAdapter().getView(1, null, routeList), 1, 1);
        assertEquals("长江", text(publish, R.id.edit_public_hangxian));

        ((EditText) publish.findViewById(R.id.edit_company)).setText("宁波海运公司");
        // Publishing finishes the screen once it succeeds, so the wait on isFinishing comes before
        // the toast and store checks.
        publish.findViewById(R.id.button).performClick();
        Wait.until("the dynamic published", publish::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        // The seeded dynamic has no shipId, so this filter returns only the one just published.
        Map<String, Object> stored = backend.backend().store("dynamic").find(d -> d.get("shipId") != null).get(0);
        assertEquals("宁波港", stored.get("emptyLoadPort"));
        assertEquals(today, stored.get("emptyLoadTime"));
        assertEquals(ship.get("oid"), stored.get("shipId"));
        // Waits for the list to refresh on its own. The new dynamic comes first, above the seeded
        // one.
        Wait.until("both dynamics listed", () -> rows(root, list, R.id.tv_add).equals(Arrays.asList("宁波港", "青岛港")));

        dynamics.findViewById(R.id.ll_filter).performClick();
        // The left column picks a category and the right column loads its options, which is why
        // the test waits for the four tonnage rows.
        tapRow(popup().findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "装载吨位");
        RecyclerView right = popup().findViewById(R.id.rv_selectport_right);
        Wait.until("the tonnages", () -> ShipTradeSteps.rowsLoaded(right.getAdapter()) == 4);
        tapRow(popup().findViewById(R.id.rv_selectport_right), R.id.tv_selectport_left, "1000-5000吨");
        tapRow(popup().findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "航线");
        // until the routes arrive the right column offers no tonnage row to tap (its position would index the route ids)
        assertEquals(Collections.emptyList(), rows(popup(), right, R.id.tv_selectport_left));
        // Waits for the routes to replace the emptied right column before tapping 长江.
        Wait.until("the routes", () -> rows(popup(), right, R.id.tv_selectport_left).contains("长江"));
        tapRow(popup().findViewById(R.id.rv_selectport_right), R.id.tv_selectport_left, "长江");
        popup().findViewById(R.id.tv_confirm).performClick();
        // Only the published dynamic remains: 3000 falls within 1000-5000吨 and its route is 长江,
        // while the seeded one fails both.
        Wait.until("the filtered list", () -> rows(root, list, R.id.tv_add).equals(Collections.singletonList("宁波港")));

        dynamics.findViewById(R.id.ll_search).performClick();
        ShipDynamicSearch search = next(dynamics, ShipDynamicSearch.class);
        ((EditText) search.findViewById(R.id.et_search_word)).setText("青岛");
        // The search screen's RecyclerView serves as both the root to lay out and the list to
        // read.
        View found = search.findViewById(R.id.recyclerView);
        Wait.until("the search result", () -> rows(found, found, R.id.tv_add).equals(Collections.singletonList("青岛港")));
        recycler(found).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first result is the seeded dynamic, and the details screen is asked for by its oid
        // in "dynamic_details_position". That screen is only checked, not started.
        assertEquals(other.get("oid"), shadowOf(search).getNextStartedActivity().getLongExtra("dynamic_details_position", 0));

        // Lays the list out again after the filter so the row at position 0 has a view holder.
        layout(root);
        // Row 0 is the published dynamic, the only one left after the filter.
        recycler(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShipDataAct details = next(dynamics, ShipDataAct.class);
        loaded();
        assertEquals("长江", text(details, R.id.tv_route));
        // The details date turns MM-dd into month and day, e.g. "05-01" becomes "05月01日".
        assertEquals(today.replace("-", "月") + "日", text(details, R.id.tv_empty_loading_date));
        assertEquals("3000吨", text(details, R.id.tv_tonnge));
        // The view count reads 1 after this single opening.
        assertEquals("1", text(details, R.id.tv_see_num));
        details.findViewById(R.id.btn_call).performClick();
        // The call button dials the ship's "moblie" number.
        assertEquals("tel:13912345678", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.add_address).performClick();
        Intent business = shadowOf(details).getNextStartedActivity();
        assertEquals(BusinessInformationAct.class.getName(), business.getComponent().getClassName());
        // The business page gets the published dynamic's oid and the source "SHIP_DYNAMIC".
        assertEquals(stored.get("oid"), business.getLongExtra("bussiness_position", 0));
        assertEquals("SHIP_DYNAMIC", business.getStringExtra("bussiness_from_where"));

        details.findViewById(R.id.fab).performClick();
        ShipLocationAct map = next(details, ShipLocationAct.class);
        MapView mapView = map.findViewById(R.id.map);
        // The camera starts at latitude 0, so the wait ends when the ship's position arrives. The
        // exact values are then checked to within 1e-6.
        Wait.until("the ship on the map", () -> mapView.getMap().getCameraPosition().target.latitude != 0);
        assertEquals(29.868, mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.844, mapView.getMap().getCameraPosition().target.longitude, 1e-6);
    }

    /**
     * Grants coarse and fine location to the application through its Robolectric shadow.
     */
    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
