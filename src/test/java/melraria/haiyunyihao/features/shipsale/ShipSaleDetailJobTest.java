/*
 * Drives the ship-sale list screen and its two detail screens. It logs a member in, posts one buy
 * request and one ship for sale straight to the backend's API, and starts the list screen. It then
 * taps the first row of each tab, builds the detail screen from the intent the list started, and
 * checks its fields. Last, it runs the shared follow, unfollow and call steps. Screens started
 * with start() are destroyed after the test.
 */
package melraria.haiyunyihao.features.shipsale;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.followUnfollowCall;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tab;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tapRow;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A buy request and a ship for sale open from their lists, are followed, unfollowed and called. */
@RunWith(RobolectricTestRunner.class)
public class ShipSaleDetailJobTest {
    /**
     * A new backend is started for each test and the JVM's HTTP proxy points at it, so the app's
     * requests reach it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Destroys every screen opened through start(), so none outlives this test.
     */
    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void openFollowUnfollowAndCall() throws Exception {
        // Must come before the posts, since they are made as this logged-in member.
        Session.logIn(backend.backend(), "13800000001");
        String token = ShipTradeSteps.token();
        // Posts the request through the API rather than the publish form, so this test covers only
        // listing and details; shipTypeId 3 is expected to show as 油船 below.
        post(token, "ship/buy/createShipBuy.ns", "shipTypeId", "3", "shipTonnageStart", "8000", "shipTonnageEnd", "12000",
                "shipLife", "10", "model", "YC", "priceStart", "500", "priceEnd", "900", "contacts", "王五",
                "contactNumber", "13900000004", "remarks", "求购油船");
        // Two uploads joined by a comma give the sale two photos, which the grid count of 2 checks
        // below.
        post(token, "ship/sell/createShipSell.ns", "shipName", "远航号", "shipTypeId", "4", "shipTonnage", "6000",
                "shipDraft", "7", "shipPrice", "1500", "contacts", "赵六", "contactNumber", "13900000005",
                "fileIds", ShipTradeSteps.upload(token) + "," + ShipTradeSteps.upload(token));
        // loaded() then waits until no progress dialog shows, which is taken as the lists having
        // loaded.
        ShipSaleAct lists = start(ShipSaleAct.class, null).get();
        loaded();

        // Tab 0 holds buy requests; tapping its first row makes the list screen start
        // ShipBuyDataAct, whose intent builds the detail screen.
        tapRow(lists, tab(lists, 0), 0);
        ShipBuyDataAct request = start(ShipBuyDataAct.class, shadowOf(lists).getNextStartedActivity()).get();
        loaded();
        assertEquals("油船", text(request, R.id.tv_ship_name));
        // The tonnage range 8000 to 12000 shows joined by ~ with the 吨 unit.
        assertEquals("8000~12000吨", text(request, R.id.tv_ship_num));
        assertEquals("求购油船", text(request, R.id.edit_remark));
        // The contact number 13900000004 is shown with its middle four digits masked.
        assertEquals("139****0004", text(request, R.id.tv_phone_num));
        // The call step expects the unmasked number as a tel: URI.
        followUnfollowCall(request, backend.backend(), "SHIP_BUY", "tel:13900000004");

        // Tab 1 holds ships for sale; getNextStartedActivity now returns the intent from this
        // second tap.
        tapRow(lists, tab(lists, 1), 0);
        ShipSaledDataAct ship = start(ShipSaledDataAct.class, shadowOf(lists).getNextStartedActivity()).get();
        loaded();
        assertEquals("远航号", text(ship, R.id.tv_ship_name));
        // shipTypeId 4 is expected to show as 多用途船.
        assertEquals("多用途船", text(ship, R.id.tv_ship_mold));
        // shipDraft 7 shows with the 米 unit.
        assertEquals("7米", text(ship, R.id.tv_draft));
        // Expected to be 1 after this single opening of the sale's detail.
        assertEquals("1", text(ship, R.id.tv_see_num));
        // The two uploaded photos give two cells in the grid's adapter.
        assertEquals(2, ((GridView) ship.findViewById(R.id.img_grid)).getAdapter().getCount());
        followUnfollowCall(ship, backend.backend(), "SHIP_SELL", "tel:13900000005");
    }
}
