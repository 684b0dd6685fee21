/*
 * Opens lease details from the lists and checks the follow flow. The first test posts one wanted
 * item and one ship for lease, opens each from the first row of its tab, checks the shown fields,
 * then runs followUnfollowCall with the item's follow type and the expected dial URI. The second
 * test replaces the follow and unfollow endpoints so that each fails once and then succeeds, and
 * checks that a tap after a refusal reaches the endpoint again.
 */
package melraria.haiyunyihao.features.shiplease;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.followUnfollowCall;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tab;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tapRow;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A lease-wanted post and a ship for lease open from their lists, are followed, unfollowed and called. */
@RunWith(RobolectricTestRunner.class)
public class ShipLeaseDetailJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void openFollowUnfollowAndCall() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        String token = ShipTradeSteps.token();
        // Type 2 shows as 集装箱船, tonnage 3000 and 5000 as "3000~5000吨", and the number as
        // 139****0002 with the middle four digits hidden.
        post(token, "ship/wanted/createWanted.ns", "shipTypeId", "2", "shipTonnageStart", "3000", "shipTonnageEnd", "5000",
                "shipLife", "5", "model", "JZX", "priceStart", "100", "priceEnd", "200", "contacts", "张三",
                "contactNumber", "13900000002", "remarks", "急租");
        // fileIds from one upload gives the grid one picture, and shipLong 98 shows as "98米".
        post(token, "ship/lease/releaseLease.ns", "shipName", "远航一号", "shipTypeId", "1", "shipTonnage", "4500",
                "shipLong", "98", "shipPrice", "80", "contacts", "李四", "contactNumber", "13900000003",
                "fileIds", ShipTradeSteps.upload(token));
        ShipLeaseAct lists = start(ShipLeaseAct.class, null).get();
        loaded();

        // Row 0 of the wanted tab is opened, and its details screen is started from the intent the
        // tap fired.
        tapRow(lists, tab(lists, 0), 0);
        ShipWantedDataAct wanted = start(ShipWantedDataAct.class, shadowOf(lists).getNextStartedActivity()).get();
        loaded();
        assertEquals("集装箱船", text(wanted, R.id.tv_ship_name));
        assertEquals("3000~5000吨", text(wanted, R.id.tv_ship_num));
        assertEquals("139****0002", text(wanted, R.id.tv_phone_num));
        // The view count is 1 after this first opening.
        assertEquals("1", text(wanted, R.id.tv_see_num));
        // The dial URI carries the full contact number, not the masked one shown on screen.
        followUnfollowCall(wanted, backend.backend(), "SHIP_WANTED", "tel:13900000002");

        tapRow(lists, tab(lists, 1), 0);
        Intent open = shadowOf(lists).getNextStartedActivity();
        ShipRentDataAct ship = start(ShipRentDataAct.class, open).get();
        loaded();
        assertEquals("远航一号", text(ship, R.id.tv_ship_name));
        assertEquals("98米", text(ship, R.id.tv_lang));
        assertEquals(1, ((GridView) ship.findViewById(R.id.img_grid)).getAdapter().getCount());
        followUnfollowCall(ship, backend.backend(), "SHIP_LEASE", "tel:13900000003");
    }

    @Test
    public void aRefusedFollowOrUnfollowIsAskedForAgainOnTheNextTap() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        post(ShipTradeSteps.token(), "ship/lease/releaseLease.ns", "shipName", "远航一号", "shipTypeId", "1",
                "shipTonnage", "4500", "shipPrice", "80", "contactNumber", "13900000003");
        // A one-element array so the lambda can count calls: the first follow gets a 500 refusal,
        // later ones succeed.
        int[] calls = {0};
        backend.backend().api("ship/lease/addShipLeaseFollow.ns",
                r -> calls[0]++ == 0 ? Backend.fail(500, "系统繁忙") : Backend.done("已关注"));
        // Opened straight from an intent with id 1, the only ship posted.
        ShipRentDataAct ship = start(ShipRentDataAct.class, new Intent().putExtra("rent_detals_position", 1L)).get();
        loaded();
        ship.findViewById(R.id.iv_collect).performClick();
        Wait.until("refused", () -> ShadowToast.showedToast("系统繁忙"));
        // The second tap must send the follow again instead of treating the refused one as done.
        ship.findViewById(R.id.iv_collect).performClick();
        Wait.until("followed", () -> ShadowToast.showedToast("已关注"));
        int[] cancels = {0};
        // The unfollow endpoint also refuses only its first call.
        backend.backend().api("projectFollow/cancelFollowProduct.ns",
                r -> cancels[0]++ == 0 ? Backend.fail(500, "取消失败") : Backend.done("取消关注"));
        ship.findViewById(R.id.iv_collect).performClick();
        Wait.until("unfollow refused", () -> ShadowToast.showedToast("取消失败"));
        ship.findViewById(R.id.iv_collect).performClick();
        // Waits for the second unfollow call to reach the endpoint, not for a toast.
        Wait.until("unfollowed", () -> cancels[0] == 2);
        // The follow endpoint got exactly two calls, the refused tap and its retry. The unfollow
        // taps did not reach it.
        assertEquals(2, calls[0]);
    }

}
