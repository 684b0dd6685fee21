/*
 * Checks auto-matching in both directions. A member posts two ship dynamics (800 t on 12-30 and
 * 2000 t on 12-31) and two pallets on 12-31 (5000 t and 1000 t). From the my-posts list it opens
 * the ship matches for the steel pallet, then switches category and opens the pallet matches for a
 * ship dynamic. Each side must find exactly one match. The match row and the header block each
 * pass the matched or own record's oid as a long extra to its detail screen.
 */
package melraria.haiyunyihao.features.mypublic.activity;

import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.day;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.dynamic;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.pallet;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.pick;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.rows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.mypublic.MyPostsSteps.Host;
import melraria.haiyunyihao.features.publicgoods.GoodsDetailAct;
import melraria.haiyunyihao.features.shipdynamic.ShipDataAct;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ship dynamics matched to my pallet and pallets matched to my ship dynamic, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class AutoMatchJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void shipsForMyPalletAndPalletsForMyShip() throws Exception {
        Backend b = backend.backend();
        Session.logIn(b, "13800000001");
        String token = ShipTradeSteps.token();
        dynamic(b, token, day("12-30"), "800");
        dynamic(b, token, day("12-31"), "2000");
        pallet(token, "重货", day("12-31"), "5000");
        pallet(token, "钢材", day("12-31"), "1000");
        // find returns the newest record first here, so ship is the 2000 t dynamic and steel is
        // the last pallet posted. The header and row checks below require exactly this.
        long ship = (Long) b.store("dynamic").find(x -> true).get(0).get("oid");
        long steel = (Long) b.store("pallet").find(x -> true).get(0).get("oid");
        Host host = Screens.start(Host.class, null).get();
        loaded();

        // The default category is pallets, and its first row is the steel pallet, as the
        // goods-name header on MatchShipAct confirms.
        rows(host).get(0).findViewById(R.id.tv_aotu_match).performClick();
        MatchShipAct ships = Screens.start(MatchShipAct.class, shadowOf(host).getNextStartedActivity()).get();
        loaded();
        assertEquals("货名 钢材", text(ships, R.id.tv_goodsName));
        RecyclerView found = list(ships, R.id.rv_match_ship);
        // rowsLoaded counts data rows in the adapter. Exactly one of the two dynamics must match,
        // and it is the 2000 t ship.
        Wait.until("ships matched", () -> ShipTradeSteps.rowsLoaded(found.getAdapter()) == 1);
        layout(ships);
        assertEquals("船舶吨位 2000", ((android.widget.TextView) found.getChildAt(0).findViewById(R.id.tv_publish_weight)).getText().toString());
        found.getChildAt(0).performClick();
        Intent shipDetail = shadowOf(ships).getNextStartedActivity();
        assertEquals(ShipDataAct.class.getName(), shipDetail.getComponent().getClassName());
        // The dynamic_details_position extra carries the dynamic's oid, not a list index.
        assertEquals(ship, shipDetail.getLongExtra("dynamic_details_position", 0));
        // The pallet header block links back to the pallet being matched, using its oid.
        ships.findViewById(R.id.ll_pallet).performClick();
        assertEquals(steel, shadowOf(ships).getNextStartedActivity().getLongExtra("pallet_position", 0));

        // Index 1 in the pop is the ship-dynamic category, and the list reloads before its first
        // row is tapped.
        pick(host, 1);
        loaded();
        rows(host).get(0).findViewById(R.id.tv_aotu_match).performClick();
        MatchPalletAct pallets = Screens.start(MatchPalletAct.class, shadowOf(host).getNextStartedActivity()).get();
        loaded();
        RecyclerView matched = list(pallets, R.id.mv_match_pallet);
        // Exactly one pallet must match the ship dynamic, and tapping it opens GoodsDetailAct for
        // the steel pallet.
        Wait.until("pallets matched", () -> ShipTradeSteps.rowsLoaded(matched.getAdapter()) == 1);
        layout(pallets);
        matched.getChildAt(0).performClick();
        Intent palletDetail = shadowOf(pallets).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), palletDetail.getComponent().getClassName());
        assertEquals(steel, palletDetail.getLongExtra("pallet_position", 0));
        // The ship header block opens the dynamic being matched, using its oid.
        pallets.findViewById(R.id.ll_ship_dyn).performClick();
        assertEquals(ship, shadowOf(pallets).getNextStartedActivity().getLongExtra("dynamic_details_position", 0));
    }

    private static RecyclerView list(android.app.Activity act, int id) {

        // Returns the RecyclerView inside the container with that id on act.
        return recycler(act.findViewById(id));
    }
}
