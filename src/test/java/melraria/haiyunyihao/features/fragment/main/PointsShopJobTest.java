/*
 * Shopfrag is hosted in a plain AppCompatActivity by shop(). shop() waits until
 * ShipTradeSteps.count sees three items and lays the host out before rows are read or tapped. The
 * first test stores 25 points for the member. It walks from the gift list to the gift detail and
 * the exchange form, checks the form's refusals, then looks at the stored order and the records
 * screen. Last it reopens the form for a 10-point gift and expects the balance to read 15. The
 * second test taps a gift while logged out and expects the login prompt.
 */
package melraria.haiyunyihao.features.fragment.main;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.count;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.rows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tapRow;
import static melraria.haiyunyihao.testing.Screens.close;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.intergral.ExchangeIntergralAct;
import melraria.haiyunyihao.features.intergral.IntergrailDetailAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points shop: the gift grid, a gift's detail, exchanging it for points, the exchange records; a guest is asked to log in. */
@RunWith(RobolectricTestRunner.class)
public class PointsShopJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        close();
    }

    private static View shop() {
        AppCompatActivity host = start(AppCompatActivity.class, null).get();
        host.setTheme(R.style.AppTheme);
        // The fragment is added with commitNow, so its view exists before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Shopfrag()).commitNow();
        View shop = host.findViewById(android.R.id.content);
        // The count is 3, while only two title texts appear, and row 1 opens the first gift, so
        // row 0 is not a gift.
        Wait.until("gifts", () -> count(shop) == 3);
        layout(host);
        return shop;
    }

    @Test
    public void exchangeAGiftForPointsAndFindItInTheRecords() {
        Map<String, Object> me = Session.logIn(backend.backend(), "13900000021");
        // One integral record of 25 points for this member is what makes the form show a balance
        // of 25.
        Map<String, Object> earned = new LinkedHashMap<>();
        earned.put("memberId", me.get("oid"));
        earned.put("tradeType", "签到");
        earned.put("dealTime", "2026-12-01 08:00:00");
        earned.put("dynamic", 0);
        earned.put("integrals", 25);
        backend.backend().store("integral").add(earned);

        View shop = shop();
        assertEquals("[保温杯, 航海望远镜]", rows((android.app.Activity) shop.getContext(), shop, R.id.title).toString());
        tapRow((android.app.Activity) shop.getContext(), shop, 1);
        Intent detail = shadowOf((android.app.Activity) shop.getContext()).getNextStartedActivity();
        IntergrailDetailAct gift = start(IntergrailDetailAct.class, detail).get();
        assertEquals("保温杯", ((TextView) gift.findViewById(R.id.textView2)).getText().toString());
        // The detail's web view loads the exchange-details address for gift oid 1.
        assertEquals("http://shop.example/api/shopping/exchange/exchangeDetails.ns?oid=1",
                shadowOf(gift.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl());

        gift.findViewById(R.id.tv_exchange).performClick();
        ExchangeIntergralAct order = start(ExchangeIntergralAct.class, shadowOf(gift).getNextStartedActivity()).get();
        // The balance arrives asynchronously, so the test polls for it before filling the form.
        Wait.until("balance", () -> "25".equals(((TextView) order.findViewById(R.id.tv_integral_total)).getText().toString()));
        ((EditText) order.findViewById(R.id.edit_shop_name)).setText("张三");
        ((EditText) order.findViewById(R.id.et_phone)).setText("1390000");
        // A seven-digit phone is refused with the phone-number toast before the region is checked.
        order.findViewById(R.id.btn_integral).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的电话号码"));
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000021");
        order.findViewById(R.id.btn_integral).performClick();
        assertTrue(ShadowToast.showedToast("请选择所在地区"));
        order.findViewById(R.id.rl_address).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView picked = order.findViewById(R.id.tv_add);
        Wait.until("region picked", () -> picked.getText().length() > 0);
        String region = picked.getText().toString();
        ((EditText) order.findViewById(R.id.et_detail_address)).setText("中山路1号");
        order.findViewById(R.id.btn_integral).performClick();
        Wait.until("exchanged", order::isFinishing);
        assertTrue(ShadowToast.showedToast("兑换成功"));
        Map<String, Object> stored = backend.backend().store("order").find(o -> true).get(0);
        // Five order fields are joined with spaces and compared in one assertion, in the order the
        // form's values were entered.
        assertEquals("保温杯 张三 13900000021 " + region + " 中山路1号", stored.get("giftName") + " " + stored.get("receivedMan") + " "
                + stored.get("mobileTel") + " " + stored.get("region") + " " + stored.get("detailsAddress"));

        ExchangeShopAct records = start(ExchangeShopAct.class, null).get();
        Wait.until("records", () -> count(records.findViewById(android.R.id.content)) > 0);
        assertTrue(rows(records, records.findViewById(android.R.id.content), R.id.tv_pro_name).contains("保温杯"));
        // The form is reopened directly with a gift cost of 10 and gift oid 1. The balance must
        // read 15, which is 25 minus the 10 points the first exchange spent.
        ExchangeIntergralAct again = start(ExchangeIntergralAct.class, new Intent().putExtra("exchang_gift", 10).putExtra("exchang_gift_oid", 1L)).get();
        Wait.until("balance after", () -> "15".equals(((TextView) again.findViewById(R.id.tv_integral_total)).getText().toString()));
    }

    @Test
    public void aGuestTappingAGiftIsAskedToLogIn() {
        View shop = shop();
        // No one is logged in here, so tapping a gift row shows the login dialog instead of
        // starting the detail screen.
        tapRow((android.app.Activity) shop.getContext(), shop, 2);
        assertEquals("您还未登录，确定登录吗?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
