/*
 * Shared steps for the my-posts tests. Posts go to the backend through ShipTradeSteps.post using a
 * session token, and publishAll creates one post in each of the fifteen categories. Host shows
 * MyPublishFragment on its own, pick switches its category through the title pop, and rows lays
 * the list out tall enough to return every post row. pickIn handles a screen that opens
 * SeamanRankAct for a result, tapping again until the picker lists the wanted entry, then
 * returning the picker's result to the screen.
 */
package melraria.haiyunyihao.features.mypublic;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.upload;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.fragment.main.MyPublishFragment;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import melraria.haiyunyihao.testing.Wait;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the my-posts tests share: posts published in the fifteen categories, the list screen and its category pop. */
public final class MyPostsSteps {
    /** The fifteen categories in PublicPop's order. */
    public static final String[] CATEGORIES = {"公共货盘", "船舶动态", "求职信息", "招聘信息", "港口服务", "船舶配件", "船舶保养",
            "船舶求购", "船舶出售", "船舶求租", "船舶出租", "船舶拍卖", "工程项目", "工程船舶", "加油船服务"};

    private MyPostsSteps() {
    }

    /** Hosts MyPublishFragment as MainAty's tab does. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompat widgets need an AppCompat theme before super.onCreate. commitNow adds the
            // fragment synchronously, so its views such as rl_pallet_title exist as soon as setup
            // returns.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.container);
            setContentView(content);
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MyPublishFragment()).commitNow();
        }
    }

    /** This year's date month-day as the publish forms send it (yyyy-MM-dd). */
    public static String day(String monthDay) {
        // The year comes from the current calendar. For example, day("12-31") gives the current
        // year followed by -12-31.
        return Calendar.getInstance().get(Calendar.YEAR) + "-" + monthDay;
    }

    /** A pallet on route 1 (沿海) loading on yyyy-MM-dd loadingDate. */
    public static void pallet(String token, String name, String loadingDate, String tonnage) throws IOException {
        // Only the name, the loading date and the tonnage vary between calls. Every other field is
        // fixed, including route 1 and both ports.
        post(token, "product/post/addProduct.ns", "productName", name, "loadingDate", loadingDate, "floatLoadingDate", "2",
                "tonnage", tonnage, "floatTonnage", "100", "routeId", "1", "loadingPort", "宁波港", "dischargePort", "南京港",
                "price", "80", "isPrice", "0", "contact", "王五", "moblie", "13900000001", "weixin", "ww", "remark", "");
    }

    /** A ship (added to my ships first) empty at 宁波港 on yyyy-MM-dd day, on route 1. */
    public static void dynamic(Backend backend, String token, String day, String tonnage) throws IOException {
        post(token, "ship/post/addShip.ns", "shipName", "远航" + tonnage, "shipTonnage", tonnage, "contact", "赵六",
                "moblie", "13900000002", "weixin", "zl");
        // shipId is the oid of the record find returns first in the ship store, and the dynamic is
        // posted against it.
        Object ship = backend.store("ship").find(x -> true).get(0).get("oid");
        post(token, "ship/post/addShipDynamic.ns", "shipId", String.valueOf(ship), "emptyLoadPortId", "1", "routeId", "1",
                "emptyLoadTime", day, "tonnage", tonnage, "companyName", "海运公司", "contact", "赵六", "moblie", "13900000002",
                "weixin", "zl");
    }

    /** One post in each of the fifteen categories; the pallet and the ship dynamic are still to come. */
    public static void publishAll(Backend backend, String token) throws IOException {
        pallet(token, "钢材", day("12-31"), "1000");
        dynamic(backend, token, day("12-31"), "2000");
        // Each post that carries pictures calls upload once and sends the returned id as fileIds.
        post(token, "jobWanted/createJobWanted.ns", "name", "张三", "origin", "浙江", "crewGradeId", "1", "postId", "1",
                "age", "30", "salary", "8000", "contactNumber", "13900000003", "fileIds", upload(token));
        post(token, "recruit/createRecruit.ns", "company", "海星船务", "shipName", "海星", "shipHarbor", "舟山",
                "shipTonnage", "3000", "shipGradeId", "1", "workPlace", "浙江舟山", "postId", "2", "salary", "9000",
                "contacts", "李四", "contactNumber", "13900000004");
        post(token, "port/service/releasePortService.ns", "portId", "1", "serviceTypeId", "1", "sellerName", "宁波代理",
                "sellerAddress", "宁波北仑", "contacts", "钱七", "contactNumber", "13900000005", "fileIds", upload(token));
        // productList is a JSON array string that embeds the id from a second upload. This post
        // therefore calls upload twice, once for the logo and once for the product picture.
        post(token, "ship/parts/post/addShipParts.ns", "businessName", "配件行", "businessAddress", "上海", "contact", "孙八",
                "contactNumber", "13900000006", "mainProduct", "螺旋桨", "businessLogoId", upload(token),
                "productList", "[{\"productPictureId\":" + upload(token) + ",\"productExplain\":\"桨\"}]",
                "partsTypeId", "1", "usedAndNew", "1");
        post(token, "shipMaintain/post/addShipMaintain.ns", "portId", "1", "businessName", "修船厂", "businessAddress", "舟山",
                "serviceTypeId", "1", "contact", "周九", "contactNumber", "13900000007", "businessLogoFileId", upload(token),
                "productList", "[{\"productPictureId\":" + upload(token) + ",\"productExplain\":\"船坞\"}]");
        post(token, "ship/buy/createShipBuy.ns", "shipTypeId", "1", "shipTonnageStart", "1000", "shipTonnageEnd", "2000",
                "priceStart", "10", "priceEnd", "20", "contactNumber", "13900000008");
        post(token, "ship/sell/createShipSell.ns", "shipName", "远航一号", "shipTypeId", "1", "shipTonnage", "5000",
                "shipPrice", "300", "contactNumber", "13900000009", "fileIds", upload(token));
        post(token, "ship/wanted/createWanted.ns", "shipTypeId", "2", "shipTonnageStart", "500", "shipTonnageEnd", "800",
                "priceStart", "1", "priceEnd", "2", "contactNumber", "13900000010");
        post(token, "ship/lease/releaseLease.ns", "shipName", "海顺", "shipTypeId", "4", "shipTonnage", "3000",
                "shipPrice", "50", "contactNumber", "13900000011", "fileIds", upload(token));
        post(token, "ship/auction/createAuction.ns", "shipName", "拍卖船", "shipTypeId", "1", "shipTonnage", "4000",
                "auctionTime", day("12-30"), "auctionCompany", "拍卖行", "contactNumber", "13900000012", "fileIds", upload(token));
        post(token, "project/createProject.ns", "shipTypeId", "1", "projectName", "航道疏浚", "needNumber", "2",
                "projectCompany", "港建", "companyAddress", "天津", "contacts", "吴十", "contactNumber", "13900000013",
                "fileIds", upload(token));
        post(token, "ship/projectShip/createProjectShip.ns", "shipTypeId", "2", "shipName", "起重一号", "shipTonnage", "900",
                "contacts", "郑一", "contactNumber", "13900000014", "fileIds", upload(token));
        // gasTypeList sends two fuel entries, each with a numeric price.
        post(token, "ship/gas/post/createGasShip.ns", "shipName", "加油一号", "shipTonnage", "500", "company", "油运",
                "servicePort", "东海区", "contacts", "冯二", "contactNumber", "13900000015", "fileIds", upload(token),
                "gasTypeList", "[{\"gasType\":\"0号柴油\",\"gasPrice\":6.5},{\"gasType\":\"燃料油\",\"gasPrice\":4.2}]");
    }

    /** Picks category i in the pop that the list's title opens. */
    public static void pick(Host host, int i) {
        // The title tap opens a PopupWindow. The application shadow's latest popup is read, so no
        // other popup may open in between.
        host.findViewById(R.id.rl_pallet_title).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = pop.findViewById(R.id.lv_item_public_pallet);
        // Position and id are both i. Row i's view is made by the pop's adapter, so i follows the
        // order of CATEGORIES.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** The list's RecyclerView. */
    public static RecyclerView list(Host host) {
        return recycler(host.findViewById(R.id.mr_publish_first));
    }

    /** All the rows of the list (laid out in a tall window), as their root views. */
    public static List<View> rows(Host host) {
        RecyclerView list = list(host);
        // Scrolls back to the top, then measures and lays out the whole window at 1080 by 20000
        // px. This gives the RecyclerView room to create a child for every row.
        list.scrollToPosition(0);
        View decor = host.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Any child holding neither rl_edit nor rl_edit_gray is left out, so only post rows
            // are returned.
            if (list.getChildAt(i).findViewById(R.id.rl_edit) != null || list.getChildAt(i).findViewById(R.id.rl_edit_gray) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** Taps view id of host, waits for the one-item picker it opens (SeamanRankAct), picks name and hands the result back. */
    public static void pickIn(Activity host, int id, String name) {
        // The screen hands the picker the list it has loaded so far: tap again until it has loaded the name.
        for (int attempt = 0; ; attempt++) {
            host.findViewById(id).performClick();
            // A one-element array lets the lambda keep the intent it finds.
            ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
            Wait.until("picker opened", () -> {
                // Each poll takes the next queued for-result intent and drops any that is not for
                // SeamanRankAct. The wait ends once the picker's intent is found.
                ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
                if (next != null && SeamanRankAct.class.getName().equals(next.intent.getComponent().getClassName())) opened[0] = next;
                return opened[0] != null;
            });
            // The picker is started from that intent and laid out so its rows exist as children.
            SeamanRankAct picker = start(SeamanRankAct.class, opened[0].intent).get();
            ShipTradeSteps.layout(picker);
            RecyclerView list = ShipTradeSteps.list(picker.findViewById(android.R.id.content));
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                // When several rows carry the same name, the last one is kept.
                if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_seaman_rank)).getText().toString())) row = list.getChildAt(i);
            }
            // Retries while attempt is below 50, so there are at most 51 taps. Each retry finishes
            // the picker and waits just over 100 ms of wall time before tapping again.
            if (row == null && attempt < 50) {
                picker.finish();
                long tapped = System.currentTimeMillis();
                Wait.until("a moment", () -> System.currentTimeMillis() - tapped > 100);
                continue;
            }
            row.findViewById(R.id.cb_selcet_rank).performClick();
            picker.findViewById(R.id.tv_confirm).performClick();
            // Delivers the picker's result code and intent to host, keyed by the original request
            // intent, in the way a returning activity result would be.
            shadowOf(host).receiveResult(opened[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            return;
        }
    }
}
