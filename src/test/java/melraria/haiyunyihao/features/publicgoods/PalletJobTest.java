/*
 * Exercises the pallet flow end to end on the real screens. publish() drives the publish form: the
 * date dialog, the route popup and two port pickers, each picker started for a result and answered
 * through ServiceSteps.pick. Two pallets are published, coal with its price shown and steel with
 * it hidden. The first test then checks the stored rows, the list order and the price mask,
 * filtering, search, and the detail screen's call and business-page links. The second test checks
 * that resetting the port picker clears the choice and that the same port can be chosen again.
 * After each click that opens a popup or picker, loaded() is called before the new screen is used.
 */
package melraria.haiyunyihao.features.publicgoods;

import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.choosePort;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.filled;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.layout;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.pick;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.popup;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.rows;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.tapRow;
import static melraria.haiyunyihao.features.publicgoods.ServiceSteps.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Two pallets are published through the form (one with its price hidden), then browsed, filtered by tonnage
 * and route, searched, and one is opened: its details, the call and the business page.
 */
@RunWith(RobolectricTestRunner.class)
public class PalletJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void publishBrowseFilterSearchAndOpenPallets() throws Exception {
        // The forms send the logged-in member's token, so login must come first.
        Session.logIn(backend.backend(), "13800000001");
        publish("煤炭", "3000", "沿海", false, "浙江省", "宁波港", "江苏省", "南通港");
        assertTrue(ShadowToast.showedToast("发布成功"));
        publish("钢材", "800", "长江", true, "江苏省", "南京港", "浙江省", "舟山港");
        // Store ids follow publish order, starting at 1: coal is 1 and steel is 2.
        Map<String, Object> coal = backend.backend().store("pallet").get(1);
        // Month 5 and day 3 picked in the date dialog are stored as "05-03".
        assertEquals("05-03", coal.get("loadingDate"));
        // Each port is stored as the province name followed by the port name.
        assertEquals("浙江省宁波港", coal.get("loadingPort"));
        assertEquals("江苏省南通港", coal.get("dischargePort"));
        assertEquals("沿海", coal.get("route"));
        // "0" means the price is shown; steel had tv_toggle clicked, which stores "1".
        assertEquals("0", coal.get("isPrice"));
        assertEquals("1", backend.backend().store("pallet").get(2).get("isPrice"));

        PublicGoodsAct list = Robolectric.buildActivity(PublicGoodsAct.class).setup().get();
        loaded();
        View root = list.getWindow().getDecorView();
        View rows = list.findViewById(R.id.rv_public_goods);
        filled(rows);
        // The list shows the newest pallet first, so steel comes before coal.
        assertEquals(Arrays.asList("货名 钢材", "货名 煤炭"), rows(root, rows, R.id.tv_goodsName));
        // Steel's hidden price shows as a mask with a trailing space; coal shows the 50 typed into
        // the form.
        assertEquals(Arrays.asList("* * * ", "50"), rows(root, rows, R.id.tv_publish_price));

        // filter: 1000-5000 tons on the coastal route, then reset
        list.findViewById(R.id.ll_filter).performClick();
        // popup() looks up the latest popup window and lays it out, so its lists have rows that
        // can be tapped.
        View pop = popup();
        tapRow(pop, pop.findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "装载吨位");
        // The right column is filled only after the left choice has loaded; four rows means the
        // tonnage ranges have arrived.
        Wait.until("tonnages", () -> ((android.view.ViewGroup) popup().findViewById(R.id.rv_selectport_right)).getChildCount() == 4);
        tapRow(popup(), popup().findViewById(R.id.rv_selectport_right), R.id.tv_selectport_left, "1000-5000吨");
        tapRow(popup(), popup().findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "航线");
        // firstRight() returns null while the column is empty, so the wait keeps polling until the
        // routes arrive.
        Wait.until("routes", () -> "沿海".equals(firstRight()));
        tapRow(popup(), popup().findViewById(R.id.rv_selectport_right), R.id.tv_selectport_left, "沿海");
        popup().findViewById(R.id.tv_confirm).performClick();
        // Only coal remains: its 3000 t falls within 1000-5000 and its route is coastal, while
        // steel is 800 t on 长江.
        Wait.until("filtered", () -> rows(root, rows, R.id.tv_goodsName).equals(Collections.singletonList("货名 煤炭")));
        // Reopening the filter, resetting and confirming must bring both rows back.
        list.findViewById(R.id.ll_filter).performClick();
        popup().findViewById(R.id.tv_reset).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("filter reset", () -> rows(root, rows, R.id.tv_goodsName).size() == 2);

        list.findViewById(R.id.ll_search).performClick();
        // The search screen is built from the intent the list started, as the system would build
        // it.
        SerchAct search = Robolectric.buildActivity(SerchAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // "南通" appears only in coal's discharge port, 江苏省南通港, so the search finds only coal.
        type(search.getWindow().getDecorView(), R.id.et_search_word, "南通");
        View found = search.findViewById(R.id.rv_public_goods);
        filled(found);
        assertEquals(Collections.singletonList("货名 煤炭"), rows(search.getWindow().getDecorView(), found, R.id.tv_goodsName));

        // The tap goes back to the main list, which stays alive after the search screen was
        // opened.
        tapRow(root, rows, R.id.tv_goodsName, "货名 钢材");
        Intent open = shadowOf(list).getNextStartedActivity();
        // The detail screen is told which pallet to show by its store id, 2 for steel.
        assertEquals(2L, open.getLongExtra("pallet_position", 0));
        GoodsDetailAct detail = Robolectric.buildActivity(GoodsDetailAct.class, open).setup().get();
        loaded();
        assertEquals("钢材", text(detail, R.id.tv_huomin));
        // On the detail screen the mask has no trailing space.
        assertEquals("* * *", text(detail, R.id.tv_price_number));
        assertEquals("江苏省南京港", text(detail, R.id.tv_zhuanghuogang));
        assertEquals("长江", text(detail, R.id.tv_hangxian));
        // Opening the detail counts one view: the screen shows 1, and the stored browseRecord
        // becomes 1.
        assertEquals("1", text(detail, R.id.tv_right_number));
        assertEquals(1, backend.backend().store("pallet").get(2).get("browseRecord"));
        detail.findViewById(R.id.tv_call).performClick();
        // The call button dials the contact phone typed into the form.
        assertEquals("tel:13900000002", shadowOf(detail).getNextStartedActivity().getData().toString());
        // The business link forwards the same pallet id with the PUBLIC_PALLET source, which is
        // the intent BusinessPageJobTest opens the page with.
        detail.findViewById(R.id.add_address).performClick();
        Intent business = shadowOf(detail).getNextStartedActivity();
        assertEquals(BusinessInformationAct.class.getName(), business.getComponent().getClassName());
        assertEquals(2L, business.getLongExtra("bussiness_position", 0));
        assertEquals("PUBLIC_PALLET", business.getStringExtra("bussiness_from_where"));
    }

    @Test
    public void portPickerResetClearsTheChoiceAndTheSamePortCanBePickedAgain() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        PublishAct form = Robolectric.buildActivity(PublishAct.class).setup().get();
        // Clicking the load-port row starts SelectPort for a result; pick() waits for that start
        // before building the picker.
        form.findViewById(R.id.ll_load_port).performClick();
        loaded();
        pick(form, SelectPort.class, p -> {
            choosePort(p, "浙江省", "宁波港");
            // After reset, confirming must show the toast asking for a port and leave the picker
            // open, which shows the earlier choice was cleared.
            p.findViewById(R.id.reset).performClick();
            p.findViewById(R.id.tv_confirm).performClick();
            assertTrue(ShadowToast.showedToast("请选择港口"));
            assertFalse(p.isFinishing());
            // The same port is tapped again without tapping the province again, so the ports must
            // still be in the right column after reset.
            tapRow(p.getWindow().getDecorView(), p.findViewById(R.id.rv_selectport_right), R.id.tv_selectport_left, "宁波港");
            p.findViewById(R.id.tv_confirm).performClick();
        });
        // The picker's result is handed back through receiveResult and fills the load-port field
        // as province plus port.
        assertEquals("浙江省宁波港", text(form, R.id.et_loadding_port_goods));
    }

    /** Fills and sends the pallet form; the loading date is picked as May 3rd. */
    private void publish(String goods, String tons, String route, boolean hidePrice, String fromProvince, String from,
                         String toProvince, String to) throws Exception {
        // Each call builds a fresh form, so the two pallets share no state on screen.
        PublishAct form = Robolectric.buildActivity(PublishAct.class).setup().get();
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_goods_name, goods);
        form.findViewById(R.id.ll_load_data).performClick();
        // The date dialog is the latest dialog shown after the click.
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) date.findViewById(R.id.picker_month)).setValue(5);
        ((NumberPicker) date.findViewById(R.id.picker_day)).setValue(3);
        date.findViewById(R.id.btn_submit).performClick();
        type(root, R.id.tv_sz_date, "3");
        type(root, R.id.et_loading_ton, tons);
        type(root, R.id.et_loading_date, "100");
        form.findViewById(R.id.rl_route).performClick();
        loaded();
        // The route popup is a ListView. The matching item is clicked by its position; the popup
        // was laid out by popup(), so getChildAt returns the row view.
        ListView routes = popup().findViewById(R.id.lv_route_pop);
        for (int i = 0; i < routes.getCount(); i++) {
            if (route.equals(routes.getItemAtPosition(i))) routes.performItemClick(routes.getChildAt(i), i, i);
        }
        type(root, R.id.et_price, "50");
        // Hides the price, which is stored as isPrice "1".
        if (hidePrice) form.findViewById(R.id.tv_toggle).performClick();
        form.findViewById(R.id.ll_load_port).performClick();
        loaded();
        pick(form, SelectPort.class, p -> {
            choosePort(p, fromProvince, from);
            p.findViewById(R.id.tv_confirm).performClick();
        });
        form.findViewById(R.id.ll_unload_port).performClick();
        loaded();
        pick(form, SelectPort.class, p -> {
            choosePort(p, toProvince, to);
            p.findViewById(R.id.tv_confirm).performClick();
        });
        type(root, R.id.et_contact, "王船东");
        type(root, R.id.et_contact_phone, "13900000002");
        type(root, R.id.et_weixinhao, "wx" + goods);
        // Lays out the whole form before the publish click, so its views have sizes when it is
        // sent.
        layout(form);
        form.findViewById(R.id.tv_publish).performClick();
        // The form finishes itself once publishing succeeds, so the test waits for isFinishing.
        Wait.until(goods + " published", form::isFinishing);
    }

    /**
     * Returns the text of the first row in the popup's right column, or null while that column has
     * no rows.
     */
    private static String firstRight() {
        android.view.ViewGroup right = popup().findViewById(R.id.rv_selectport_right);
        return right.getChildCount() == 0 ? null
                : ((TextView) right.getChildAt(0).findViewById(R.id.tv_selectport_left)).getText().toString();
    }
}
