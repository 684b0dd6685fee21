/*
 * Adds two cameras to a seeded ship through the camera list's add dialog and checks what the
 * backend stored for the first one. It then renames the second camera on the device and checks
 * both rows after the screen is paused and resumed. A snapshot file is written under SN001's
 * folder before the screen opens, so the first row can show an icon. MonitorSteps.type and tap act
 * on whichever dialog was shown last, so each add button is tapped before its fields are typed.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.count;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.row;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.tap;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.type;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import util.AESUtils;
import util.SPUtils;
import util.ShipFileManager;

/** Cameras are added to a bound ship and listed with their snapshot and name; one is renamed on the device. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void addListAndRenameCameras() throws Exception {
        Map<String, Object> me = Session.logIn(backend.backend(), "13800000001");
        MonitorSteps.bindShip(backend.backend(), me, 501, "远航一号");
        // MonitorSteps.file creates the folder if needed and writes three bytes to snap.jpg.
        MonitorSteps.file(ShipFileManager.dir("SN001"), "snap.jpg");

        ActivityController<MonitorAct> screen = Robolectric.buildActivity(MonitorAct.class,
                MonitorAct.getIntent(RuntimeEnvironment.getApplication(), "501", "远航一号")).setup();
        MonitorAct cameras = screen.get();
        // No camera is seeded, so readiness is judged by the adapter being set rather than by a
        // row count.
        Wait.until("empty list loaded", () -> MonitorSteps.list(cameras).getAdapter() != null);

        cameras.findViewById(R.id.add_address).performClick();
        type(R.id.et_ship_account, "admin");
        type(R.id.et_password, "cam123");
        type(R.id.et_serial_num, "SN001");
        type(R.id.et_ship_name, "船头");
        tap(R.id.bt_confirm);
        // The wait needs both the success toast and the new row, because the toast alone does not
        // prove the list has refreshed.
        Wait.until("camera added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && count(cameras) == 1);
        cameras.findViewById(R.id.add_address).performClick();
        type(R.id.et_ship_account, "admin");
        type(R.id.et_password, "cam456");
        type(R.id.et_serial_num, "SN002");
        // The second camera is added without a name, so the name its row shows later can only come
        // from the rename.
        tap(R.id.bt_confirm);
        Wait.until("second camera added", () -> count(cameras) == 2);

        // Record 1 of the monitor store must be the SN001 camera under ship 501. Its password is
        // stored encoded, and AESUtils.decode must turn it back into "cam123".
        Map<String, Object> first = backend.backend().store("monitor").get(1);
        assertEquals("SN001", first.get("serialNum"));
        assertEquals(501L, first.get("shipId"));
        assertEquals("cam123", AESUtils.decode((String) first.get("password")));

        // The rename dialog reuses the et_password field for the new name, and the name is saved
        // through SPUtils under key "v2".
        row(cameras, 1).findViewById(R.id.iv_edit_name).performClick();
        type(R.id.et_password, "船尾");
        tap(R.id.bt_confirm);
        assertEquals("船尾", SPUtils.get(RuntimeEnvironment.getApplication(), "v2", ""));

        // The screen is paused and resumed, and the wait also needs row 0's icon drawable, which
        // can come from the snapshot written at the start.
        screen.pause().resume();
        Wait.until("list reloaded", () -> count(cameras) == 2
                && ((ImageView) row(cameras, 0).findViewById(R.id.iv_icon)).getDrawable() != null);
        assertEquals("船头", text(row(cameras, 0), R.id.monitor_name));
        assertEquals("SN001", text(row(cameras, 0), R.id.tv_did));
        // Row 1 shows "船尾" although no name was typed when it was added, so the list shows the
        // name saved on the device.
        assertEquals("船尾", text(row(cameras, 1), R.id.monitor_name));
        assertEquals("SN002", text(row(cameras, 1), R.id.tv_did));
    }
}
