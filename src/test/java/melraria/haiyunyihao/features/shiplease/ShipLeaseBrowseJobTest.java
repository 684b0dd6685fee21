/*
 * Checks the two lease lists of ShipLeaseAct. Wanted posts and ships for lease are created through
 * the API with the login token, then the screen is opened. The wanted tab is checked for paging
 * (10 per page), refresh and filtering by type, and the lease tab for filtering by tonnage plus
 * type. Both search screens are then started from the intents their search buttons fire. `wanted`
 * and `lease` are the tab views from `tab`, reused after switching tabs.
 */
package melraria.haiyunyihao.features.shiplease;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.count;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.popup;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.popupRows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.rows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.scrollToEnd;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tab;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tapPopupRow;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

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

/** The lease lists page, refresh, filter (wanted by type; for lease by tonnage and type) and search. */
@RunWith(RobolectricTestRunner.class)
public class ShipLeaseBrowseJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void browseFilterAndSearchTheLeaseLists() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        String token = ShipTradeSteps.token();
        // Eleven wanted posts. Only i == 1 has type 2, so it is the single 集装箱船 and is posted
        // first, which is why id 1 is expected at 453. Models run from 型号B to 型号L ('A' + 1 to 'A'
        // + 11), so "型号C" at 475 matches only i == 2.
        for (int i = 1; i <= 11; i++) {
            post(token, "ship/wanted/createWanted.ns", "shipTypeId", i == 1 ? "2" : "1", "shipTonnageStart", "1000",
                    "shipTonnageEnd", "2000", "model", "型号" + (char) ('A' + i), "priceStart", "10", "priceEnd", "20",
                    "contactNumber", "13900000002");
        }
        // Name, type id and tonnage per ship. Only 远航二号 is type 1 with a tonnage inside 1000-5000:
        // 小舟 has 800, and 集运三号 is type 2 (集装箱船).
        String[][] ships = {{"小舟", "1", "800"}, {"远航二号", "1", "3000"}, {"集运三号", "2", "3000"}};
        for (String[] s : ships) {
            post(token, "ship/lease/releaseLease.ns", "shipName", s[0], "shipTypeId", s[1], "shipTonnage", s[2],
                    "shipPrice", "50", "contactNumber", "13900000003");
        }

        ShipLeaseAct act = start(ShipLeaseAct.class, null).get();
        loaded();
        View wanted = tab(act, 0);
        // The first page holds 10 of the 11 posts.
        assertEquals(10, count(wanted));
        // A twelfth post with type 3. After the refresh it heads the list as 油船, so newest posts
        // come first.
        post(token, "ship/wanted/createWanted.ns", "shipTypeId", "3", "contactNumber", "13900000002");
        ((ShipWantedFrag) act.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        Wait.until("refreshed", () -> "油船".equals(rows(act, wanted, R.id.tv_ship_mold).get(0)));
        scrollToEnd(act, wanted);
        // Scrolling to the end loads page 2, giving 10 + 2 = 12 rows.
        Wait.until("page 2", () -> count(wanted) == 12);

        wanted.findViewById(R.id.ll_filter).performClick();
        loaded();
        // Filters to type 集装箱船, which matches only the first post.
        tapPopupRow(R.id.rv_selectport_left, "集装箱船");
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("filtered by type", () -> count(wanted) == 1);
        assertEquals(Collections.singletonList("集装箱船"), rows(act, wanted, R.id.tv_ship_mold));
        ShipTradeSteps.tapRow(act, wanted, 0);
        // Tapping the row asks for the details of post id 1 in "wanted_position".
        assertEquals(1L, shadowOf(act).getNextStartedActivity().getLongExtra("wanted_position", 0));

        View lease = tab(act, 1);
        // All three ships fit on one page.
        assertEquals(3, count(lease));
        ViewGroup tabs = act.findViewById(R.id.tl_5);
        // With tab 1 selected, tab 0's text is 0xFFBCCBD8 and tab 1's is opaque white.
        assertEquals("the selected tab in white on the title bar, the other light", Arrays.asList(0xFFBCCBD8, 0xFFFFFFFF),
                Arrays.asList(((TextView) tabs.getChildAt(0)).getCurrentTextColor(), ((TextView) tabs.getChildAt(1)).getCurrentTextColor()));
        lease.findViewById(R.id.ll_filter).performClick();
        tapPopupRow(R.id.rv_selectport_left, "装载吨位");
        // Choosing the left category loads the right column asynchronously, so each option is
        // waited for before it is tapped.
        Wait.until("tonnages", () -> popupRows(R.id.rv_selectport_right).contains("1000-5000吨"));
        tapPopupRow(R.id.rv_selectport_right, "1000-5000吨");
        tapPopupRow(R.id.rv_selectport_left, "船舶类型");
        Wait.until("ship types", () -> popupRows(R.id.rv_selectport_right).contains("散货船"));
        tapPopupRow(R.id.rv_selectport_right, "散货船");
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("filtered by tonnage and type", () -> count(lease) == 1);
        // The one match shows tonnage "3000", i.e. 远航二号.
        assertEquals(Collections.singletonList("3000"), rows(act, lease, R.id.tv_ship_no));

        wanted.findViewById(R.id.ll_search).performClick();
        // The search button only fires an intent, so the test starts the search screen from it.
        Intent search = shadowOf(act).getNextStartedActivity();
        ShipWantedSearchAct wantedSearch = start(ShipWantedSearchAct.class, search).get();
        View found = wantedSearch.findViewById(android.R.id.content);
        // The search runs as the word is typed and matches the single post with model 型号C.
        ShipTradeSteps.type(found, R.id.et_search_word, "型号C");
        Wait.until("wanted found", () -> count(found) == 1);

        lease.findViewById(R.id.ll_search).performClick();
        ShipRentSeartAct leaseSearch = start(ShipRentSeartAct.class, shadowOf(act).getNextStartedActivity()).get();
        View ship = leaseSearch.findViewById(android.R.id.content);
        ShipTradeSteps.type(ship, R.id.et_search_word, "集运");
        Wait.until("ship found", () -> count(ship) == 1);
        // "集运" matches only 集运三号, and its type 2 shows as 集装箱船.
        assertEquals(Arrays.asList("集装箱船"), rows(leaseSearch, ship, R.id.tv_ship_mold));
    }
}
