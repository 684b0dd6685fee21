/*
 * Walks the hub's photo and recording entries from start to finish. One ship and one camera are
 * seeded, and the camera's folder gets a snapshot, one photo under photo/ and one recording under
 * video/, each three bytes long. Each entry goes from the hub to the ship picker (pickShip) and
 * then to the file list. At every step, open checks that the started intent names the expected
 * screen before building it. The photo is enlarged, renamed, shared and deleted on disk, and then
 * the recording is opened for viewing.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.count;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.row;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.tap;
import static melraria.haiyunyihao.features.monitoringsystem.addview.MonitorSteps.type;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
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
import org.robolectric.shadows.ShadowToast;
import util.ShipFileManager;

/**
 * My photos and my recordings: a ship is picked, the files of its cameras are listed, a photo is enlarged,
 * renamed, shared and deleted, and a recording is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFilesJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void browseAndManagePhotosAndRecordings() throws Exception {
        Map<String, Object> me = Session.logIn(backend.backend(), "13800000001");
        MonitorSteps.bindShip(backend.backend(), me, 501, "远航一号");
        MonitorSteps.addCamera(backend.backend(), me, 501, "SN001", "cam123");
        // The list screens look in the photo and video subfolders of this per-serial folder.
        File camera = ShipFileManager.dir("SN001");
        MonitorSteps.file(camera, "snap.jpg");
        File photo = MonitorSteps.file(new File(camera, "photo"), "20240501_080000_000.jpg");
        File video = MonitorSteps.file(new File(camera, "video"), "20240501_081000_000.mp4");
        // Both storage permissions are granted on the application's shadow before the hub opens,
        // so the file screens find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShipOwnerEyeAct hub = Robolectric.buildActivity(ShipOwnerEyeAct.class).setup().get();

        hub.findViewById(R.id.tv_take_photo).performClick();
        // pickShip returns the intent the ship picker started, and open checks that it names
        // PhotoListAct.
        PhotoListAct photos = open(PhotoListAct.class, pickShip(shadowOf(hub).getNextStartedActivity(), "我的照片"));
        Wait.until("photos listed", () -> count(photos) == 1);
        assertEquals(photo.getName(), text(row(photos, 0), R.id.tv_name));
        row(photos, 0).findViewById(R.id.iv_icon).performClick();
        Intent enlarge = shadowOf(photos).getNextStartedActivity();
        // The enlarge screen receives the photo's absolute path under the "tofile" extra.
        assertEquals(photo.getAbsolutePath(), open(EnlargePhotoAct.class, enlarge).getIntent().getStringExtra("tofile"));

        // Every row action first taps iv_edit to show the row's action strip, then taps rename,
        // share or delete inside it.
        row(photos, 0).findViewById(R.id.iv_edit).performClick();
        row(photos, 0).findViewById(R.id.tv_rename).performClick();
        // The new name goes into the dialog's et_password field. The file keeps its .jpg extension
        // in the same folder, so the photo becomes 船头.jpg and the old name no longer exists.
        type(R.id.et_password, "船头");
        tap(R.id.bt_confirm);
        File renamed = new File(photo.getParentFile(), "船头.jpg");
        assertTrue(renamed.exists() && !photo.exists());
        assertEquals("船头.jpg", text(row(photos, 0), R.id.tv_name));

        row(photos, 0).findViewById(R.id.iv_edit).performClick();
        row(photos, 0).findViewById(R.id.tv_share).performClick();
        // The started intent wraps the real ACTION_SEND in EXTRA_INTENT, and its stream is a
        // content URI.
        Intent share = shadowOf(photos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Reading the shared URI yields the three bytes written at the start, which shows it
        // resolves to the renamed photo.
        assertEquals(3, photos.getContentResolver().openInputStream(shared).available());

        row(photos, 0).findViewById(R.id.iv_edit).performClick();
        row(photos, 0).findViewById(R.id.tv_del).performClick();
        // Tapping acb_retry on the latest dialog confirms the delete.
        tap(R.id.acb_retry);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertFalse(renamed.exists());
        // The row count is checked without a wait, so the list must drop the row as soon as the
        // delete is confirmed.
        assertEquals(0, count(photos));

        hub.findViewById(R.id.tv_video).performClick();
        FileListAct videos = open(FileListAct.class, pickShip(shadowOf(hub).getNextStartedActivity(), "我的录像"));
        Wait.until("recordings listed", () -> count(videos) == 1);
        assertEquals(video.getName(), text(row(videos, 0), R.id.tv_name));
        // Tapping a recording row must start ACTION_VIEW for video/mp4, and its data URI must read
        // back the three bytes of the seeded file.
        row(videos, 0).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals(3, videos.getContentResolver().openInputStream(play.getData()).available());
    }

    /** Opens PublicShipListAct as the hub started it, checks its title and taps the bound ship. */
    private Intent pickShip(Intent started, String title) {
        PublicShipListAct ships = open(PublicShipListAct.class, started);
        assertEquals(title, text(ships.findViewById(R.id.toolbar), R.id.title));
        // Only one ship is bound, so exactly one row must load before it is tapped.
        Wait.until("ships listed", () -> count(ships) == 1);
        assertEquals("远航一号", text(row(ships, 0), R.id.tv_ship_name));
        row(ships, 0).performClick();
        return shadowOf(ships).getNextStartedActivity();
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // The component is checked before building, so a wrong screen fails with a clear
        // class-name mismatch instead of an error from building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
