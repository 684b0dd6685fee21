package melraria.haiyunyihao.features.mypublic.activity.editact;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.loaded;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.pickShipType;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.text;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.type;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import backend.Store;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: each edit screen opens with the stored post, saves a change through its update call (the publish
 * endpoint with oid) and tells the list which category to reload.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMyPostsJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private String reload;

    @Subscribe
    public void onEvent(EventMessage event) {
        if (event.action == 10) reload = event.getMsg();
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        ShipTradeSteps.close();
    }

    @Test
    public void shipTradePostsAreEdited() throws Exception {
        String token = logIn();
        post(token, "ship/buy/createShipBuy.ns", "shipTypeId", "1", "shipTonnageStart", "1000", "shipTonnageEnd", "2000",
                "priceStart", "10", "priceEnd", "20", "model", "甲型", "contactNumber", "13900000002");
        WantedEditAct buy = open(WantedEditAct.class, newest("shipBuy"));
        assertEquals("散货船", text(buy, R.id.edit_public_gang));
        assertEquals("2000", text(buy, R.id.et_tonnage_end));
        type(buy.getWindow().getDecorView(), R.id.et_price_end, "30");
        saved(buy, "refreshWanted");
        assertEquals("30", stored("shipBuy").get("priceEnd"));

        post(token, "ship/sell/createShipSell.ns", "shipName", "远航一号", "shipTypeId", "1", "shipTonnage", "5000",
                "shipDeep", "8", "shipPrice", "300", "contactNumber", "13900000003", "fileIds", upload(token));
        SellEditAct sell = open(SellEditAct.class, newest("shipSell"));
        assertEquals("5000", text(sell, R.id.edit_ship_height));
        pickShipType(sell, sell.getWindow().getDecorView(), "油船");
        saved(sell, "refreshRent");
        assertEquals(3L, stored("shipSell").get("shipTypeId"));
        assertEquals("5000", stored("shipSell").get("shipTonnage"));

        post(token, "ship/wanted/createWanted.ns", "shipTypeId", "2", "shipTonnageStart", "500", "shipTonnageEnd", "800",
                "priceStart", "1", "priceEnd", "2", "model", "乙型", "contactNumber", "13900000004");
        QiuRentEdit wanted = open(QiuRentEdit.class, newest("shipWanted"));
        assertEquals("集装箱船", text(wanted, R.id.edit_public_gang));
        assertEquals("乙型", text(wanted, R.id.edit_ship_type));
        type(wanted.getWindow().getDecorView(), R.id.edit_remark, "急租");
        saved(wanted, "QiuRent");
        assertEquals("乙型", stored("shipWanted").get("model"));
        assertEquals("急租", stored("shipWanted").get("remarks"));

        post(token, "ship/lease/releaseLease.ns", "shipName", "海顺", "shipTypeId", "4", "shipTonnage", "3000",
                "shipDeep", "6", "shipPrice", "50", "contactNumber", "13900000005", "fileIds", upload(token));
        ChuRentEdit lease = open(ChuRentEdit.class, newest("shipLease"));
        assertEquals("3000", text(lease, R.id.edit_ship_height));
        type(lease.getWindow().getDecorView(), R.id.edit_price, "60");
        saved(lease, "ChuRent");
        assertEquals("60", stored("shipLease").get("shipPrice"));
        assertEquals("3000", stored("shipLease").get("shipTonnage"));
    }

    private String logIn() {
        Session.logIn(backend.backend(), "13800000001");
        EventBus.getDefault().register(this);
        return ShipTradeSteps.token();
    }

    /** The oid of the newest record of a store. */
    private long newest(String store) {
        return ((Number) backend.backend().store(store).find(x -> true).get(0).get("oid")).longValue();
    }

    private Map<String, Object> stored(String store) {
        Store s = backend.backend().store(store);
        return s.find(x -> true).get(0);
    }

    /** Opens an edit screen as EditPop does (an int "oid" extra) and waits for the post to load. */
    private <A extends Activity> A open(Class<A> screen, long oid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("oid", (int) oid);
        A act = ShipTradeSteps.start(screen, intent);
        loaded();
        return act;
    }

    /** Taps the save button and waits for the screen to close after announcing the category to reload. */
    private void saved(Activity edit, String category) {
        reload = null;
        edit.findViewById(R.id.button).performClick();
        Wait.until("saved", edit::isFinishing);
        assertEquals(category, reload);
        assertTrue(edit.isFinishing());
    }
}
