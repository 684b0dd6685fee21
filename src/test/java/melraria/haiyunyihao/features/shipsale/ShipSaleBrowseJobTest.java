/*
 * Posts three buy requests and thirteen ships for sale through the HTTP API, then drives the two
 * tabs of the sale screen. The buy tab is filtered by ship type and a row opened. The sale tab is
 * refreshed after a fourteenth ship is posted, paged, filtered by tonnage and type, and paged
 * again. The two search screens then find rows by name or model, and a new query replaces the old
 * results. Counts use ShipTradeSteps.count, which leaves out the loading footer. Each first count
 * is ten, the page size.
 */
package melraria.haiyunyihao.features.shipsale;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.count;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.popup;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.popupRows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.rows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.scrollToEnd;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tab;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tapPopupRow;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.Collections;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import melraria.haiyunyihao.features.shipsale.fragment.ShipSaledFrag;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buy and sale lists page, refresh, filter (buy by type; sale by tonnage and type) and search. */
@RunWith(RobolectricTestRunner.class)
public class ShipSaleBrowseJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void browseFilterAndSearchTheSaleLists() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        String token = ShipTradeSteps.token();
        // Request 1 has type 2 and requests 2 and 3 have type 1. Models are built from 'A'+i,
        // giving 型号B, 型号C and 型号D, so searching 型号C later matches request 2 only.
        for (int i = 1; i <= 3; i++) {
            post(token, "ship/buy/createShipBuy.ns", "shipTypeId", i == 1 ? "2" : "1", "model", "型号" + (char) ('A' + i),
                    "contactNumber", "13900000002");
        }
        // Eleven same-type ships of 3000 tons named 远航1 to 远航11 fill more than one page. Each ship
        // gets its own uploaded picture.
        for (int i = 1; i <= 11; i++) {
            post(token, "ship/sell/createShipSell.ns", "shipName", "远航" + i, "shipTypeId", "1", "shipTonnage", "3000",
                    "contactNumber", "13900000003", "fileIds", ShipTradeSteps.upload(token));
        }
        // 小舟 is too light for the 1000-5000 tonnage filter, and 集运三号 has type 2, so both drop out
        // of the filtered list.
        String[][] others = {{"小舟", "1", "800"}, {"集运三号", "2", "3000"}};
        for (String[] s : others) {
            post(token, "ship/sell/createShipSell.ns", "shipName", s[0], "shipTypeId", s[1], "shipTonnage", s[2],
                    "contactNumber", "13900000003", "fileIds", ShipTradeSteps.upload(token));
        }

        ShipSaleAct act = start(ShipSaleAct.class, null).get();
        loaded();
        View buy = tab(act, 0);
        // Type 2 is the only type filtered to one row. Row 0 then opens request id 1, the first
        // posted, under the extra key as spelled.
        assertEquals(3, count(buy));
        buy.findViewById(R.id.ll_filter).performClick();
        loaded();
        tapPopupRow(R.id.rv_selectport_left, "集装箱船");
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("buy requests by type", () -> count(buy) == 1);
        ShipTradeSteps.tapRow(act, buy, 0);
        assertEquals(1L, shadowOf(act).getNextStartedActivity().getLongExtra("ship_buy_positon", 0));

        View sale = tab(act, 1);
        // Thirteen ships exist but only the first page of ten is shown.
        assertEquals(10, count(sale));
        post(token, "ship/sell/createShipSell.ns", "shipName", "新船", "shipTypeId", "3", "shipTonnage", "800",
                "contactNumber", "13900000003", "fileIds", ShipTradeSteps.upload(token));
        ((ShipSaledFrag) act.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        Wait.until("refreshed", () -> "油船".equals(rows(act, sale, R.id.tv_ship_mold).get(0)));
        scrollToEnd(act, sale);
        // With fourteen ships, the second page adds the last four.
        Wait.until("page 2", () -> count(sale) == 14);
        sale.findViewById(R.id.ll_filter).performClick();
        tapPopupRow(R.id.rv_selectport_left, "装载吨位");
        Wait.until("tonnages", () -> popupRows(R.id.rv_selectport_right).contains("1000-5000吨"));
        tapPopupRow(R.id.rv_selectport_right, "1000-5000吨");
        tapPopupRow(R.id.rv_selectport_left, "船舶类型");
        Wait.until("ship types", () -> popupRows(R.id.rv_selectport_right).contains("散货船"));
        tapPopupRow(R.id.rv_selectport_right, "散货船");
        popup().findViewById(R.id.tv_confirm).performClick();
        // Tonnage shows in tv_ship_no. Once no row reads 800, both light ships are gone, and the
        // type filter has also removed 集运三号. Eleven 远航 ships remain: ten on page one and one on
        // page two.
        Wait.until("ships by tonnage and type", () -> !rows(act, sale, R.id.tv_ship_no).contains("800"));
        assertEquals(10, count(sale));
        assertFalse(rows(act, sale, R.id.tv_ship_mold).contains("集装箱船"));
        scrollToEnd(act, sale);
        Wait.until("filtered page 2", () -> count(sale) == 11);

        sale.findViewById(R.id.ll_search).performClick();
        ShipSaledSearchAct saleSearch = start(ShipSaledSearchAct.class, shadowOf(act).getNextStartedActivity()).get();
        View ships = saleSearch.findViewById(android.R.id.content);
        type(ships, R.id.et_search_word, "远航");
        // 远航 matches the eleven 远航 ships: ten on the first page and the eleventh after scrolling.
        Wait.until("ships found", () -> count(ships) == 10);
        scrollToEnd(saleSearch, ships);
        Wait.until("more ships found", () -> count(ships) == 11);
        type(ships, R.id.et_search_word, "集运");
        // A new query drops the earlier results instead of adding to them, leaving only 集运三号.
        Wait.until("search replaced", () -> count(ships) == 1);
        assertEquals(Collections.singletonList("集装箱船"), rows(saleSearch, ships, R.id.tv_ship_mold));

        buy.findViewById(R.id.ll_search).performClick();
        ShipBuySearchAct buySearch = start(ShipBuySearchAct.class, shadowOf(act).getNextStartedActivity()).get();
        View requests = buySearch.findViewById(android.R.id.content);
        type(requests, R.id.et_search_word, "型号C");
        Wait.until("buy request found", () -> count(requests) == 1);
        // 型号C is request 2, type 1, shown with the same type name as the 远航 ships.
        assertEquals(Collections.singletonList("散货船"), rows(buySearch, requests, R.id.tv_ship_mold));
    }
}
