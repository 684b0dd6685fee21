/*
 * Drives each edit screen for a user's own posts under Robolectric against an in-memory backend. A
 * post is created through the backend API or MyPostsSteps.publishAll, and the oid of the newest
 * record is passed to the screen. The test then checks and changes fields and waits for the save
 * to close the screen. logIn registers this test on the default EventBus, so onEvent copies the
 * category of each action-10 message into the shared reload field. saved clears that field before
 * the tap and compares it afterwards, so logIn has to run before any save. close unregisters the
 * test and closes the screens after each test.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.pickIn;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.pickShipType;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.type;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.upload;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Calendar;
import java.util.Map;

import backend.Store;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.mypublic.MyPostsSteps;
import melraria.haiyunyihao.features.mypublic.MyPostsSteps.Host;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Each edit screen opens with the stored post, saves a change through its update call (the publish
 * endpoint with oid) and tells the list which category to reload.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMyPostsJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Holds the last category announced by an action-10 event; null means none has arrived since
     * saved reset it.
     */
    private String reload;

    @Subscribe
    public void onEvent(EventMessage event) {
        // Other actions are ignored, so only the reload message sent on save is captured.
        if (event.action == 10) reload = event.getMsg();
    }

    @After
    public void close() {
        // EventBus.getDefault() is shared across the process, so the instance from a finished test
        // must leave it before the next test registers.
        EventBus.getDefault().unregister(this);
        Screens.close();
    }

    @Test
    public void shipTradePostsAreEdited() throws Exception {
        String token = logIn();
        // Creates the buy post with priceEnd 20, so reading 30 back after the save shows the edit
        // was written.
        post(token, "ship/buy/createShipBuy.ns", "shipTypeId", "1", "shipTonnageStart", "1000", "shipTonnageEnd", "2000",
                "priceStart", "10", "priceEnd", "20", "model", "甲型", "contactNumber", "13900000002");
        WantedEditAct buy = open(WantedEditAct.class, newest("shipBuy"));
        // The post was created with shipTypeId 1 and is shown by type name, so the screen turns
        // ids into names when it loads.
        assertEquals("散货船", text(buy, R.id.edit_public_gang));
        assertEquals("2000", text(buy, R.id.et_tonnage_end));
        type(buy.getWindow().getDecorView(), R.id.et_price_end, "30");
        saved(buy, "refreshWanted");
        assertEquals("30", stored("shipBuy").get("priceEnd"));

        post(token, "ship/sell/createShipSell.ns", "shipName", "远航一号", "shipTypeId", "1", "shipTonnage", "5000",
                "shipDeep", "8", "shipPrice", "300", "contactNumber", "13900000003", "fileIds", upload(token));
        SellEditAct sell = open(SellEditAct.class, newest("shipSell"));
        assertEquals("5000", text(sell, R.id.edit_ship_height));
        // Picking 油船 changes only the type; tonnage 5000 must still be stored, so unchanged fields
        // are sent back with the edit.
        pickShipType(sell, sell.getWindow().getDecorView(), "油船");
        saved(sell, "refreshRent");
        // The stored id is a Long, hence 3L; an Integer 3 would not equal it.
        assertEquals(3L, stored("shipSell").get("shipTypeId"));
        assertEquals("5000", stored("shipSell").get("shipTonnage"));

        post(token, "ship/wanted/createWanted.ns", "shipTypeId", "2", "shipTonnageStart", "500", "shipTonnageEnd", "800",
                "priceStart", "1", "priceEnd", "2", "model", "乙型", "contactNumber", "13900000004");
        QiuRentEdit wanted = open(QiuRentEdit.class, newest("shipWanted"));
        assertEquals("集装箱船", text(wanted, R.id.edit_public_gang));
        assertEquals("乙型", text(wanted, R.id.edit_ship_type));
        type(wanted.getWindow().getDecorView(), R.id.edit_remark, "急租");
        // The wanted screen announces QiuRent, and the model typed at creation must survive while
        // the new remark is added.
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

    @Test
    public void theOtherPostsAreEditedAndTheListShowsTheChange() throws Exception {
        String token = logIn();
        // Publishes one post in each category, giving the list and every later edit screen a
        // record to open.
        MyPostsSteps.publishAll(backend.backend(), token);
        ActivityController<Host> list = Robolectric.buildActivity(Host.class).setup();
        loaded();
        // The list stays paused while the pallet is edited and is resumed afterwards, when its
        // first row must show the new goods name.
        list.pause();
        PanEditAct pallet = open(PanEditAct.class, newest("pallet"));
        assertEquals("12-31", text(pallet, R.id.et_loadding_date));
        // The field keeps 2 after 50 is typed, so the screen limits what it accepts; in the same
        // way, 6000 typed into the next field becomes 100.
        type(pallet.getWindow().getDecorView(), R.id.tv_sz_date, "50");
        assertEquals("2", text(pallet, R.id.tv_sz_date));
        type(pallet.getWindow().getDecorView(), R.id.et_loading_date, "6000");
        assertEquals("100", text(pallet, R.id.et_loading_date));
        type(pallet.getWindow().getDecorView(), R.id.et_goods_name, "钢卷");
        // This screen saves through tv_publish instead of the default button, so the
        // three-argument saved is used.
        saved(pallet, R.id.tv_publish, "refreshOne");
        assertEquals("钢卷", stored("pallet").get("productName"));
        // The loading date shown when the screen opened is the one stored after the save.
        assertEquals("12-31", stored("pallet").get("loadingDate"));
        list.resume();
        loaded();
        assertEquals("货名:钢卷", Screens.text(MyPostsSteps.rows(list.get()).get(0), R.id.tv_goodsName));
        list.pause().stop().destroy();

        DynamicEditAct dynamic = open(DynamicEditAct.class, newest("dynamic"));
        // This screen fills its fields after loaded() returns, so the test polls for the date
        // instead.
        Wait.until("dynamic loaded", () -> "12-31".equals(text(dynamic, R.id.edit_public_time)));
        assertEquals("", text(dynamic, R.id.edit_news));
        dynamic.findViewById(R.id.tv_add_ship).performClick();
        // Takes the activity started by the add-ship tap off the queue, so the next check sees
        // only the port picker's request.
        shadowOf(dynamic).getNextStartedActivityForResult();
        dynamic.findViewById(R.id.rl_empty_port).performClick();
        Wait.until("port picker", () -> shadowOf(dynamic).peekNextStartedActivityForResult() != null);
        // The port picker is started for a result with request code 100.
        assertEquals(100, shadowOf(dynamic).getNextStartedActivityForResult().requestCode);
        type(dynamic.getWindow().getDecorView(), R.id.edit_ship_height, "2500");
        saved(dynamic, R.id.button, "refreshTwo");
        // Both sides are compared as strings, because the stored tonnage need not be a String.
        assertEquals("2500", String.valueOf(stored("dynamic").get("tonnage")));
        assertEquals("12-31", stored("dynamic").get("emptyLoadTime"));

        JobFindAct job = open(JobFindAct.class, newest("jobWanted"));
        assertEquals("甲类", text(job, R.id.edit_rank));
        // Each picker choice is followed by loaded(), so the next list is in place before it is
        // used.
        pickIn(job, R.id.rl_rank, "乙类");
        loaded();
        pickIn(job, R.id.rl_job, "轮机长");
        loaded();
        saved(job, R.id.button, "refreshThree");
        assertEquals("乙类", stored("jobWanted").get("crewGrade"));
        assertEquals("轮机长", stored("jobWanted").get("post"));

        ZhaoPinAct recruit = open(ZhaoPinAct.class, newest("recruit"));
        assertEquals("海星船务", text(recruit, R.id.edit_company));
        type(recruit.getWindow().getDecorView(), R.id.edit_money, "9500");
        saved(recruit, R.id.button, "refreshFour");
        assertEquals("9500", String.valueOf(stored("recruit").get("salary")));

        PortseEditAct port = open(PortseEditAct.class, newest("portService"));
        assertEquals("宁波代理", text(port, R.id.edit_shop_name));
        type(port.getWindow().getDecorView(), R.id.edit_shop_name, "北仑代理");
        saved(port, R.id.button, "refreshFive");
        assertEquals("北仑代理", stored("portService").get("sellerName"));

        PeiJianEditAct parts = open(PeiJianEditAct.class, newest("parts"));
        assertEquals("配件行", text(parts, R.id.edit_public_gang));
        type(parts.getWindow().getDecorView(), R.id.edit_public_gang, "配件总汇");
        saved(parts, R.id.tv_publish, "PeiJian");
        assertEquals("配件总汇", stored("parts").get("businessName"));

        ServiceProtectEdit maintain = open(ServiceProtectEdit.class, newest("shipMaintain"));
        assertEquals("修船厂", text(maintain, R.id.edit_public_gang));
        type(maintain.getWindow().getDecorView(), R.id.edit_public_gang, "修船总厂");
        saved(maintain, R.id.tv_publish, "ServiceProtect");
        assertEquals("修船总厂", stored("shipMaintain").get("businessName"));

        ShipAutionEdit auction = open(ShipAutionEdit.class, newest("auction"));
        assertEquals("12-30", text(auction, R.id.tv_time));
        type(auction.getWindow().getDecorView(), R.id.edit_public_time, "新拍卖行");
        saved(auction, R.id.button, "ShipAution");
        assertEquals("新拍卖行", stored("auction").get("auctionCompany"));
        // The screen shows only the month and day 12-30, yet a full date-time is stored; the year
        // is left to anAuctionOfAnotherYearKeepsItsYear.
        assertTrue(String.valueOf(stored("auction").get("auctionTime")).endsWith("-12-30 00:00:00"));

        EngineerProjectEdit project = open(EngineerProjectEdit.class, newest("project"));
        Wait.until("project loaded", () -> "挖泥船".equals(text(project, R.id.edit_ship_type)));
        // Saving with 12345678901 typed leaves the screen open, so that value is refused; with 2
        // the save goes through.
        type(project.getWindow().getDecorView(), R.id.edit_public_hangxian, "12345678901");
        project.findViewById(R.id.button).performClick();
        assertFalse(project.isFinishing());
        type(project.getWindow().getDecorView(), R.id.edit_public_hangxian, "2");
        pickIn(project, R.id.rl_type, "起重船");
        saved(project, R.id.button, "EngineerProject");
        // Picking 起重船 stores shipTypeId 2, and 打桩船 below stores 3.
        assertEquals(2L, stored("project").get("shipTypeId"));

        EngineerShipEdit projectShip = open(EngineerShipEdit.class, newest("projectShip"));
        assertEquals("起重船", text(projectShip, R.id.edit_ship_type));
        pickIn(projectShip, R.id.rl_type, "打桩船");
        saved(projectShip, R.id.button, "EngineerShip");
        assertEquals(3L, stored("projectShip").get("shipTypeId"));

        GasServeEditAct gas = open(GasServeEditAct.class, newest("gasShip"));
        assertEquals("加油一号", text(gas, R.id.edit_ship_height));
        pickIn(gas, R.id.rl_ship_type, "南海区");
        saved(gas, R.id.button, "GasServe");
        assertEquals("南海区", stored("gasShip").get("servicePort"));
        // After only the service port is changed, the gas ship still holds two gas type entries.
        assertEquals(2, ((java.util.List<?>) stored("gasShip").get("gasTypeViews")).size());
    }

    @Test
    public void anAuctionOfAnotherYearKeepsItsYear() throws Exception {
        String token = logIn();
        // Builds a March date in the year after the current one; saving without changes must store
        // it as day + " 00:00:00", so the year is kept and not replaced by the current year.
        String day = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-03-05";
        post(token, "ship/auction/createAuction.ns", "shipName", "拍卖船", "shipTypeId", "1", "shipTonnage", "4000",
                "auctionTime", day, "auctionCompany", "拍卖行", "contactNumber", "13900000012", "fileIds", upload(token));
        ShipAutionEdit auction = open(ShipAutionEdit.class, newest("auction"));
        saved(auction, R.id.button, "ShipAution");
        assertEquals(day + " 00:00:00", stored("auction").get("auctionTime"));
    }

    private String logIn() {
        Session.logIn(backend.backend(), "13800000001");
        // Registers the test as a subscriber after the session exists; close undoes this.
        EventBus.getDefault().register(this);
        return ShipTradeSteps.token();
    }

    /** The oid of the newest record of a store. */
    private long newest(String store) {
        // The newest record is taken as the first result of find(x -> true); oid is read through
        // Number so that both Integer and Long work.
        return ((Number) backend.backend().store(store).find(x -> true).get(0).get("oid")).longValue();
    }

    /**
     * Reads back the same first record that newest picks, so an assertion checks the record that
     * was just edited.
     */
    private Map<String, Object> stored(String store) {
        Store s = backend.backend().store(store);
        return s.find(x -> true).get(0);
    }

    /** Opens an edit screen as EditPop does (an int "oid" extra) and waits for the post to load. */
    private <A extends Activity> A open(Class<A> screen, long oid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The screen reads an int extra, so the long oid is narrowed and must fit in an int.
        intent.putExtra("oid", (int) oid);
        A act = Screens.start(screen, intent).get();
        loaded();
        return act;
    }

    /** Taps the save button and waits for the screen to close after announcing the category to reload. */
    private void saved(Activity edit, String category) {
        saved(edit, R.id.button, category);
    }

    private void saved(Activity edit, int save, String category) {
        // Cleared first, so an announcement from an earlier save cannot satisfy the check.
        reload = null;
        edit.findViewById(save).performClick();
        // The category must already have been posted by the time the screen is finishing.
        Wait.until("saved", edit::isFinishing);
        assertEquals(category, reload);
        assertTrue(edit.isFinishing());
    }
}
