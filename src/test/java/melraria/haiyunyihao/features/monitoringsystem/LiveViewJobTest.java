/*
 * Drives one camera through the ship monitoring flow. A member logs in, one ship and one camera
 * are seeded in the backend, and the camera list opens for that ship. The first tap on the camera
 * row runs at the SDK level the test runs under, and it must be refused with a toast and start
 * nothing. A second tap, with Build.VERSION.SDK_INT forced to 25, must start MonitoringSystemAct
 * carrying the camera password. The live screen then takes a photo and a recording, and the files
 * it leaves are read back through ShipFileManager by the camera's serial number.
 */
package melraria.haiyunyihao.features.monitoringsystem;

import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.count;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.row;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.monitoringsystem.addview.MonitorAct;
import melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps;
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
import org.robolectric.util.ReflectionHelpers;
import util.ShipFileManager;

/**
 * A camera's live view opens from the camera list (refused with a toast on Android 8.0 and up), takes a photo
 * and a recording, and leaves a snapshot, all where the photo and recording lists look.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void openCameraTakePhotoAndRecording() {
        Context app = RuntimeEnvironment.getApplication();
        // Session.logIn returns the member's record, which the seeding steps need because they
        // copy its oid into memberId.
        Map<String, Object> me = Session.logIn(backend.backend(), "13800000001");
        MonitorSteps.bindShip(backend.backend(), me, 501, "远航一号");
        // The backend stores this password in its AesUtil-encoded form, while the intent checked
        // below must carry the plain "cam123".
        MonitorSteps.addCamera(backend.backend(), me, 501, "SN001", "cam123");
        // MonitorAct.getIntent takes the ship id as a string and the ship name, here ship 501.
        MonitorAct cameras = Robolectric.buildActivity(MonitorAct.class, MonitorAct.getIntent(app, "501", "远航一号")).setup().get();
        // Wait.until polls until the adapter reports exactly the one seeded camera.
        Wait.until("camera listed", () -> count(cameras) == 1);

        row(cameras, 0).performClick();
        assertTrue(ShadowToast.showedToast("Android 8.0系统暂不可用...请用低于8.0系统手机查看"));
        // The refusal must also leave the started-activity queue empty, so the intent read after
        // the second tap can only come from that tap.
        assertNull(shadowOf(cameras).getNextStartedActivity());

        // SDK_INT is saved and overwritten by reflection so the click handler sees API 25. The
        // finally block restores the real value even if the click throws, so the rest of the test
        // sees the true level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            row(cameras, 0).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The intent is taken from the list screen's shadow and must name the live screen and hold
        // the decoded password under "password".
        Intent open = shadowOf(cameras).getNextStartedActivity();
        assertEquals(MonitoringSystemAct.class.getName(), open.getComponent().getClassName());
        assertEquals("cam123", open.getStringExtra("password"));

        // The live screen is built from that same intent, so it reads the extras the list put in.
        // The controller is kept so the screen can be taken down later.
        ActivityController<MonitoringSystemAct> screen = Robolectric.buildActivity(MonitoringSystemAct.class, open).setup();
        MonitoringSystemAct live = screen.get();
        // The title must equal the monitorName the seeding step stored, and the live image must
        // already hold a drawable once setup returns.
        assertEquals("摄像头1", text(live.findViewById(R.id.toolbar), R.id.title));
        assertNotNull(((ImageView) live.findViewById(R.id.iv_live)).getDrawable());

        live.findViewById(R.id.tv_take_photo).performClick();
        assertTrue(ShadowToast.showedToast("拍照成功"));
        live.findViewById(R.id.tv_record).performClick();
        assertEquals("停止录像", text(live.getWindow().getDecorView(), R.id.tv_record));
        // Between the two record taps the main looper is advanced by one second, so clock time
        // passes while recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        live.findViewById(R.id.tv_record).performClick();
        assertTrue(ShadowToast.showedToast("录像已保存"));
        // The screen is paused, stopped and destroyed in lifecycle order before the disk is read,
        // so anything it writes while closing is in place for the checks.
        screen.pause().stop().destroy();

        // Photos and videos are looked up by serial number SN001, not by camera name or ship.
        List<File> photos = ShipFileManager.getPhoto(app, "SN001");
        List<File> videos = ShipFileManager.getVideo(app, "SN001");
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getName().endsWith(".jpg") && photos.get(0).length() > 0);
        assertEquals(1, videos.size());
        // The recording must be larger than the three-field photo check allows for, so a
        // zero-length or photo-sized file fails here.
        assertTrue(videos.get(0).getName().endsWith(".mp4") && videos.get(0).length() > photos.get(0).length());
        assertNotNull(ShipFileManager.getSnap("SN001"));
    }
}
