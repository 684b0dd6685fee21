/*
 * Exercises the ship list behind the hub's ship entry. Ten ships are seeded for the member and
 * fill the first page, then a ship is bound through the add dialog, first with a wrong password
 * and then with the right one. The new binding appears at the top, and scrolling to the end loads
 * an eleventh row. One row is renamed on the device, and the top row is deleted from the backend.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.count;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.row;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.tap;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.type;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import util.SPUtils;

/** Ships are bound by account and password, listed page by page, renamed on the device and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ShipBindJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void bindListRenameAndDeleteShips() {
        Map<String, Object> me = Session.logIn(backend.backend(), "13800000001");
        // Ships 601 to 610 are named 旧船1 to 旧船10. Ten rows make the first page, so an eleventh row
        // appears only after scrolling.
        for (int i = 1; i <= 10; i++) MonitorSteps.bindShip(backend.backend(), me, 600 + i, "旧船" + i);

        ShipOwnerEyeAct hub = Robolectric.buildActivity(ShipOwnerEyeAct.class).setup().get();
        hub.findViewById(R.id.tv_ship).performClick();
        ShipMonitorAct ships = Robolectric.buildActivity(ShipMonitorAct.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        Wait.until("first page", () -> count(ships) == 10);

        ships.findViewById(R.id.add_address).performClick();
        // Account hy501 with password 654321 must be refused, while 123456 later binds it as ship
        // 501.
        type(R.id.et_ship_account, "hy501");
        type(R.id.et_password, "654321");
        tap(R.id.bt_confirm);
        Wait.until("wrong password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ships.findViewById(R.id.add_address).performClick();
        type(R.id.et_ship_account, "hy501");
        type(R.id.et_password, "123456");
        type(R.id.et_ship_name, "我的远航一号");
        tap(R.id.bt_confirm);
        // The new binding shows as row 0 with the typed name, so the list puts the newest binding
        // first.
        Wait.until("ship bound", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast())
                && text(row(ships, 0), R.id.tv_ship_name).equals("我的远航一号"));
        // memberShip record 11 follows the ten seeded ones and must point at ship 501.
        assertEquals(501L, backend.backend().store("memberShip").get(11).get("shipId"));

        // Scrolling far past the end loads the next page. Newest-first order puts 旧船1, the first
        // one seeded, at row 10.
        MonitorSteps.list(ships).scrollBy(0, 100000);
        Wait.until("second page", () -> count(ships) == 11);
        assertEquals("旧船1", text(row(ships, 10), R.id.tv_ship_name));

        row(ships, 1).findViewById(R.id.iv_edit).performClick();
        // Tapping iv_edit makes the row's ll_edit strip visible, and the strip holds the rename
        // and delete actions.
        assertEquals(View.VISIBLE, row(ships, 1).findViewById(R.id.ll_edit).getVisibility());
        row(ships, 1).findViewById(R.id.tv_rename).performClick();
        type(R.id.et_password, "渔港号");
        tap(R.id.bt_confirm);
        assertEquals("渔港号", text(row(ships, 1), R.id.tv_ship_name));
        // Row 1 is ship 610, the newest seeded one. Its new name is stored through SPUtils with
        // the ship id "610" as the key.
        assertEquals("渔港号", SPUtils.get(RuntimeEnvironment.getApplication(), "610", ""));

        row(ships, 0).findViewById(R.id.iv_edit).performClick();
        row(ships, 0).findViewById(R.id.tv_del).performClick();
        // The delete dialog names the ship by its backend name 远航一号, not by the name typed when
        // binding.
        assertEquals("远航一号", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        tap(R.id.acb_retry);
        // After the delete, the count returns to 10, the renamed ship 610 moves up to row 0, and
        // record 11 is gone from the store.
        Wait.until("ship deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && count(ships) == 10);
        assertEquals("渔港号", text(row(ships, 0), R.id.tv_ship_name));
        assertNull(backend.backend().store("memberShip").get(11));
    }
}
