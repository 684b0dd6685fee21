/*
 * One member posts one item of each of four kinds, follows each from its detail screen, then
 * checks the items tab of the followed screen. KINDS drives the whole flow: each entry gives the
 * detail activity, the long extra it reads, the follow icon id, and the relationType the backend
 * stores. Rows come newest first, so row i matches KINDS read backwards, and each row must reopen
 * its detail screen with post id 1. Finally the lease row is swiped open and unfollowed, which
 * leaves three follows.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.list;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tab;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.token;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.upload;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.shiplease.ShipRentDataAct;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import melraria.haiyunyihao.features.shiplease.ShipWantedDataAct;
import melraria.haiyunyihao.features.shipsale.ShipBuyDataAct;
import melraria.haiyunyihao.features.shipsale.ShipSaledDataAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21 My follows, items: posts of several kinds followed on their detail screens, listed, opened, unfollowed by swiping. */
@RunWith(RobolectricTestRunner.class)
public class FollowedItemsJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** A followed kind: its detail screen, the extra that screen reads, its follow icon and the follow's relationType. */
    private static final Object[][] KINDS = {
            {ShipWantedDataAct.class, "wanted_position", R.id.iv_collect, "SHIP_WANTED"},
            {ShipRentDataAct.class, "rent_detals_position", R.id.iv_collect, "SHIP_LEASE"},
            {ShipBuyDataAct.class, "ship_buy_positon", R.id.iv_collect, "SHIP_BUY"},
            {ShipSaledDataAct.class, "sale_position", R.id.iv_collect, "SHIP_SELL"},
    };

    @After
    public void close() {
        Screens.close();
    }

    /** Opens the detail screen of post 1 of a kind and taps its follow icon. */
    private void follow(Object[] kind) {
        // Id 1 is passed for every kind, since each kind has one post.
        Intent open = new Intent().putExtra((String) kind[1], 1L);
        Activity detail = start((Class<? extends Activity>) kind[0], open).get();
        loaded();
        detail.findViewById((Integer) kind[2]).performClick();
        // Each follow is confirmed in the store by its relationType before the next kind's screen
        // opens.
        Wait.until("followed " + kind[3], () -> !follows(kind[3]).isEmpty());
    }

    private List<?> follows(Object type) {
        // Matches records by calling equals on the given relationType, so a null type would throw
        // here.
        return backend.backend().store("follow").find(f -> type.equals(f.get("relationType")));
    }

    @Test
    public void followedItemsListedOpenedAndUnfollowed() throws Exception {
        Session.logIn(backend.backend(), "13900000031");
        // The one token is reused for all four posts. The lease and sell posts also attach the
        // fileIds from a separate upload call each.
        String token = token();
        post(token, "ship/wanted/createWanted.ns", "shipTypeId", "2", "shipTonnageStart", "3000", "shipTonnageEnd", "5000",
                "priceStart", "100", "priceEnd", "200", "contactNumber", "13900000002");
        post(token, "ship/lease/releaseLease.ns", "shipName", "海运一号", "shipTypeId", "1", "shipTonnage", "4500",
                "shipPrice", "80", "contactNumber", "13900000003", "fileIds", upload(token));
        post(token, "ship/buy/createShipBuy.ns", "shipTypeId", "3", "shipTonnageStart", "1000", "shipTonnageEnd", "2000",
                "priceStart", "300", "priceEnd", "400", "contactNumber", "13900000004");
        post(token, "ship/sell/createShipSell.ns", "shipName", "海运二号", "shipTypeId", "4", "shipTonnage", "8000",
                "shipPrice", "900", "contactNumber", "13900000005", "fileIds", upload(token));
        // Follows are made in KINDS order, from the wanted post first to the sell post last.
        for (Object[] kind : KINDS) follow(kind);

        AttentionAct follows = start(AttentionAct.class, null).get();
        // Tab 1 of the followed screen holds the items list, which is read from that tab's view.
        View items = tab(follows, 1);
        loaded();
        RecyclerView rows = list(items);
        Wait.until("rows", () -> ShipTradeSteps.rowsLoaded(rows.getAdapter()) == KINDS.length);
        // layout creates the view holders, because findViewHolderForAdapterPosition finds nothing
        // for rows that have not been laid out.
        layout(follows);
        // newest follow first, each in the row of its kind
        assertEquals("多用途船 900 8000", text(rows, 0, R.id.tv_ship_mold) + " " + text(rows, 0, R.id.tv_money)
                + " " + text(rows, 0, R.id.tv_ship_no));
        // Row 1 is the buy post: type 3 shows as 油船, with price range 300 to 400 and tonnage range
        // 1000 to 2000.
        assertEquals("油船 300 400 1000 2000", text(rows, 1, R.id.tv_ship_mold) + " " + text(rows, 1, R.id.tv_money_from)
                + " " + text(rows, 1, R.id.tv_money_to) + " " + text(rows, 1, R.id.tv_ship_no_from) + " "
                + text(rows, 1, R.id.tv_ship_no_to));
        for (int i = 0; i < KINDS.length; i++) {
            // Row i holds KINDS[length - 1 - i], so with four kinds the rows run sell, buy, lease,
            // wanted.
            Object[] kind = KINDS[KINDS.length - 1 - i];
            // Each click must start that kind's detail screen with the long extra equal to 1.
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent opened = shadowOf(follows).getNextStartedActivity();
            assertEquals(((Class<?>) kind[0]).getName(), opened.getComponent().getClassName());
            assertEquals(1L, opened.getLongExtra((String) kind[1], 0));
        }

        // swipe the lease row open and unfollow
        View lease = rows.findViewHolderForAdapterPosition(2).itemView;
        ((SwipeLayout) lease.findViewById(R.id.swipe_layout)).open();
        // Position 2 is the lease row in that order, and its delete button only works once the
        // SwipeLayout has been opened.
        lease.findViewById(R.id.tv_message_delete).performClick();
        // The wait needs the SHIP_LEASE follow gone and three rows left. The store as a whole must
        // then hold three follows.
        Wait.until("unfollowed", () -> follows("SHIP_LEASE").isEmpty() && ShipTradeSteps.rowsLoaded(rows.getAdapter()) == KINDS.length - 1);
        assertEquals(KINDS.length - 1, backend.backend().store("follow").find(f -> true).size());
    }

    /**
     * Reads the text of one TextView in the row at the given position. The row must already be
     * laid out, or the view holder lookup returns null.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
