/*
 * One test checks the member's posts screen. First a ship-buy request is posted while logged in as
 * 13800000009. Then member 13800000001 publishes through MyPostsSteps one post per category plus
 * extra pallet and ship-dynamic posts. The MyPostsSteps Host screen is then walked through paging,
 * refresh and every category by its index in MyPostsSteps.CATEGORIES, checking row counts and
 * texts. Screens.close() after the test ends the screens that Screens.start opened.
 */
package melraria.haiyunyihao.features.fragment.main;

import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.day;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.pallet;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.rows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.util.List;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;
import melraria.haiyunyihao.features.mypublic.MyPostsSteps;
import melraria.haiyunyihao.features.mypublic.MyPostsSteps.Host;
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

/** My posts listed under each of the fifteen categories, paged and refreshed; expired ones drawn gray. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsListJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void myPostsByCategoryPagedAndGray() throws Exception {
        Session.logIn(backend.backend(), "13800000009");
        // This post is made under a different login, before the second logIn switches members.
        ShipTradeSteps.post(ShipTradeSteps.token(), "ship/buy/createShipBuy.ns", "shipTypeId", "3", "shipTonnageStart", "1",
                "shipTonnageEnd", "2", "priceStart", "1", "priceEnd", "2", "contactNumber", "13900000099");
        Session.logIn(backend.backend(), "13800000001");
        String token = ShipTradeSteps.token();
        // The token of the second login is used for all the publishing that follows.
        MyPostsSteps.publishAll(backend.backend(), token);
        // One older pallet and nine newer ones. On the first page, the last one published (货9)
        // comes first and 旧货 comes tenth; the eleventh pallet row comes on the second page.
        pallet(token, "旧货", day("01-01"), "500");
        for (int i = 1; i <= 9; i++) pallet(token, "货" + i, day("12-31"), "1000");
        MyPostsSteps.dynamic(backend.backend(), token, day("01-01"), "1500");

        Host host = Screens.start(Host.class, null).get();
        // A first page holds 10 rows, so the test waits for exactly that before reading them.
        Wait.until("first page", () -> rows(host).size() == 10);
        List<View> page = rows(host);
        assertEquals(10, page.size());
        assertEquals("货名:货9", text(page.get(0), R.id.tv_goodsName));
        assertEquals("装货日期 12月31±2号", text(page.get(0), R.id.tv_publish_date));
        // A current post shows the auto-match view, and the older pallet at index 9 shows the gray
        // edit view instead.
        assertNotNull(page.get(0).findViewById(R.id.tv_aotu_match));
        assertEquals("货名:旧货", text(page.get(9), R.id.tv_goodsName));
        assertNotNull(page.get(9).findViewById(R.id.rl_edit_gray));
        // Laying the host out first gives the list a size, so the scroll can reach its end and
        // request the next page.
        layout(host);
        MyPostsSteps.list(host).scrollBy(0, 100000);
        // Eleven rows means the 10 of page one plus 1 from page two.
        Wait.until("second page", () -> ShipTradeSteps.rowsLoaded(MyPostsSteps.list(host).getAdapter()) == 11);
        assertEquals("货名:钢材", text(rows(host).get(10), R.id.tv_goodsName));
        pallet(token, "新货", day("12-31"), "800");
        ((MyPublishFragment) host.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        Wait.until("refreshed", () -> ShipTradeSteps.rowsLoaded(MyPostsSteps.list(host).getAdapter()) == 10);
        assertEquals("货名:新货", text(rows(host).get(0), R.id.tv_goodsName));

        // Category 1 holds the two ship dynamics. The one published here is gray with no match
        // view, and the other carries the port text.
        MyPostsSteps.pick(host, 1);
        Wait.until("ship dynamics", () -> rows(host).size() == 2);
        assertEquals("船舶动态", ((android.widget.TextView) host.findViewById(R.id.title_tv)).getText().toString());
        List<View> ships = rows(host);
        assertEquals(2, ships.size());
        assertNull("expired: gray, no match", ships.get(0).findViewById(R.id.tv_aotu_match));
        assertEquals("空船日期 01-01", text(ships.get(0), R.id.tv_shipmovement_emptyShipDate));
        assertNotNull(ships.get(1).findViewById(R.id.tv_aotu_match));
        assertEquals("空船港：宁波港", text(ships.get(1), R.id.tv_shipmovement_address));

        // The table is indexed by category. Entries 0 and 1 are empty because those categories are
        // checked above. Each other entry pairs a view id, kept as a string, with the text its
        // first row must show.
        String[][] expect = {{}, {}, {"" + R.id.tv_job, "船长"}, {"" + R.id.tv_company, "海星船务"},
                {"" + R.id.tv_shop_name, "宁波代理"}, {"" + R.id.tv_title, "配件行"}, {"" + R.id.tv_shop_name, "修船厂"},
                {"" + R.id.tv_ship_mold, "散货船"}, {"" + R.id.tv_ship_no, "5000"}, {"" + R.id.tv_ship_mold, "集装箱船"},
                {"" + R.id.tv_ship_mold, "多用途船"}, {"" + R.id.tv_auction_company, "拍卖行"},
                {"" + R.id.tv_ship_type, "航道疏浚"}, {"" + R.id.tv_ship_type, "起重船"}, {"" + R.id.gas_company, "加油一号"}};
        for (int i = 2; i < 15; i++) {
            MyPostsSteps.pick(host, i);
            // Category 14 must list two rows, and every other category one.
            int expected = i == 14 ? 2 : 1;
            String category = MyPostsSteps.CATEGORIES[i];
            // The wait also needs the title to show the new category, so rows left over from the
            // previous category are not counted.
            Wait.until(category, () -> rows(host).size() == expected
                    && category.equals(((android.widget.TextView) host.findViewById(R.id.title_tv)).getText().toString()));
            List<View> r = rows(host);
            assertEquals(MyPostsSteps.CATEGORIES[i], i == 14 ? 2 : 1, r.size());
            assertEquals(MyPostsSteps.CATEGORIES[i], expect[i][1], text(r.get(0), Integer.parseInt(expect[i][0])));
        }

        MyPostsSteps.pick(host, 8);
        loaded();
        // Category 8 lists a single post, the shipSell row under key 1; removing it makes the next
        // page empty.
        backend.backend().store("shipSell").remove(1);
        MultiRecycleView posts = host.findViewById(R.id.mr_publish_first);
        // Turning refreshing on first means the wait below proves that an empty result still ends
        // the refresh.
        posts.setRefreshing(true);
        ((MyPublishFragment) host.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        Wait.until("an empty page ends the refresh", () -> ShipTradeSteps.rowsLoaded(MyPostsSteps.list(host).getAdapter()) == 0
                && !posts.isRefreshing());
    }
}
