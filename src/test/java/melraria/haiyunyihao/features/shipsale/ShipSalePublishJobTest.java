/*
 * Publishes twice through the PublishSaleAct form: first a buy request on the default tab, then a
 * ship for sale after switching to rb_right. Each form is filled with ShipTradeSteps.type and
 * pickShipType and sent with its button. Success is read from the screen finishing and from the
 * record with id 1 in the backend's shipBuy or shipSell store. The sale is first sent without a
 * photo to check that it is refused and nothing is stored. A photo is then picked and the sale
 * goes through. Last, the list screen must show each record's ship type in its tab.
 */
package melraria.haiyunyihao.features.shipsale;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.pickShipType;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.rows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tab;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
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
import org.robolectric.shadows.ShadowToast;

/** A buy request and a ship for sale are published (the ship is refused without photos), then both show in their lists. */
@RunWith(RobolectricTestRunner.class)
public class ShipSalePublishJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void publishBuyRequestAndShipForSaleThenFindThem() throws Exception {
        Session.logIn(backend.backend(), "13800000001");

        // Opens on the buy-request form; framelayout holds whichever form is shown, so fields are
        // looked up inside it.
        PublishSaleAct buy = start(PublishSaleAct.class, null).get();
        loaded();
        View form = buy.findViewById(R.id.framelayout);
        pickShipType(buy, form, "油船");
        type(form, R.id.et_tonnage_start, "8000");
        type(form, R.id.et_tonnage_end, "12000");
        type(form, R.id.et_price_start, "500");
        type(form, R.id.et_price_end, "900");
        type(form, R.id.edit_name, "王五");
        // A landline number with an area code, where the sale below uses a mobile number.
        type(form, R.id.edit_phone, "0574-87001234");
        type(form, R.id.edit_remark, "求购油船");
        form.findViewById(R.id.button).performClick();
        // The screen finishing is taken as the sign that publishing succeeded; the toast then
        // confirms it.
        Wait.until("buy request published", buy::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        // get(1) reads the record with id 1, the first added to this backend's store.
        Map<String, Object> request = backend.backend().store("shipBuy").get(1);
        // The ship type was picked by name, and the backend keeps that name as shipType.
        assertEquals("油船", request.get("shipType"));
        assertEquals("求购油船", request.get("remarks"));

        // Clicking rb_right switches this second screen to the sale form, so the form is looked up
        // again below.
        PublishSaleAct sell = start(PublishSaleAct.class, null).get();
        sell.findViewById(R.id.rb_right).performClick();
        loaded();
        form = sell.findViewById(R.id.framelayout);
        pickShipType(sell, form, "多用途船");
        type(form, R.id.edit_ship_name, "远航号");
        type(form, R.id.edit_ship_height, "6000");
        type(form, R.id.edit_price, "1500");
        type(form, R.id.edit_phone, "13900000004");
        form.findViewById(R.id.button).performClick();
        // Without photos the form shows a toast and stays open, and shipSell still has no record,
        // so nothing was sent.
        assertTrue(ShadowToast.showedToast("请上传图片"));
        assertFalse(sell.isFinishing());
        assertNull(backend.backend().store("shipSell").get(1));
        // Picks one photo uploaded to the backend; the stored picList of size 1 below matches it.
        ShipTradeSteps.pickPhoto(sell, form, backend.backend());
        form.findViewById(R.id.button).performClick();
        Wait.until("ship for sale published", sell::isFinishing);
        Map<String, Object> ship = backend.backend().store("shipSell").get(1);
        assertEquals("远航号", ship.get("shipName"));
        assertEquals(1, ((List<?>) ship.get("picList")).size());

        ShipSaleAct lists = start(ShipSaleAct.class, null).get();
        // Polls until the tab holds exactly the one row of the published type, so an extra or
        // missing row times out.
        Wait.until("buy request listed", () -> Collections.singletonList("油船").equals(rows(lists, tab(lists, 0), R.id.tv_ship_mold)));
        Wait.until("ship for sale listed", () -> Collections.singletonList("多用途船").equals(rows(lists, tab(lists, 1), R.id.tv_ship_mold)));
    }
}
