/*
 * Follows a document scan from the assistant hub to the backend and back into the list. After the
 * camera permission is granted, the scan screen hands off to the crop screen. The crop screen asks
 * the camera to write to a file, and the test writes a known half-red, half-blue JPEG there. The
 * crop frame is dragged, and the result goes back to the scan screen. There, a grey filter and
 * maximum brightness are applied, and the image is saved. The test then checks the written JPEG's
 * pixels, the uploaded bytes, the document record and the new row in my documents.
 */
package melraria.haiyunyihao.features.docfiles;

import static melraria.haiyunyihao.features.docfiles.DocSteps.idle;
import static melraria.haiyunyihao.features.docfiles.DocSteps.list;
import static melraria.haiyunyihao.features.docfiles.DocSteps.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Req;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * From the assistant hub (camera permission asked, then granted), a photo is taken and cropped, turned grey
 * with a thumbnail filter, brightened with a slider, saved (JPEG written, uploaded, registered as a document) and
 * then listed in my documents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanDocumentJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void scanCropFilterAdjustSaveThenFindInMyDocuments() throws Exception {
        // The member record is kept so its oid can be matched against the saved document's
        // memberId.
        Map<String, Object> me = Session.logIn(backend.backend(), "13800000021");

        DocFileAct hub = Robolectric.buildActivity(DocFileAct.class).setup().get();
        hub.findViewById(R.id.tv_scan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        // The permission request is recorded as a started activity. Taking it off the queue leaves
        // ScanDocAct's intent next.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(hub).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled result array means every permission is reported as PERMISSION_GRANTED.
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(ScanDocAct.class.getName(), opened.getComponent().getClassName());

        // On creation, the scan screen at once starts the crop screen for a result.
        ScanDocAct scan = Robolectric.buildActivity(ScanDocAct.class, opened).setup().get();
        ShadowActivity.IntentForResult toCrop = shadowOf(scan).getNextStartedActivityForResult();
        CorpImageAct crop = Robolectric.buildActivity(CorpImageAct.class, toCrop.intent).setup().get();
        // the camera is a device: it writes its photo (left part red, right part blue) where the intent says
        ShadowActivity.IntentForResult camera = shadowOf(crop).getNextStartedActivityForResult();
        // The crop screen asks the camera for a photo.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The file named by the "out" extra is where the photo must land.
        File shot = (File) toCrop.intent.getSerializableExtra("out");
        // The camera's output uri comes from the same file through the file provider, so writing
        // to that file stands for the camera.
        assertEquals(FileProvider.getUriForFile(crop, "melraria.haiyunyihao.fileprovider", shot),
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        try (OutputStream out = new FileOutputStream(shot)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // A successful camera result makes the crop screen load the 400x300 photo.
        shadowOf(crop).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // the frame starts a tenth inside the photo; its bottom right corner is dragged to the photo's middle
        View frame = crop.findViewById(R.id.crop_view);
        // The photo is fitted inside the view by the smaller ratio and centred. For an 800x800
        // view, scale = min(2, 2.67) = 2, left = 0 and top = (800 - 600) / 2 = 100.
        float scale = Math.min(frame.getWidth() / 400f, frame.getHeight() / 300f);
        float left = (frame.getWidth() - 400 * scale) / 2, top = (frame.getHeight() - 300 * scale) / 2;
        // The frame corner is at (360, 270), a tenth in from each edge. The touch lands at (350,
        // 260), just inside it.
        touch(frame, MotionEvent.ACTION_DOWN, left + 350 * scale, top + 260 * scale);
        // The corner moves to the touch point, (200, 150), so the frame now spans (40, 30) to
        // (200, 150).
        touch(frame, MotionEvent.ACTION_MOVE, left + 200 * scale, top + 150 * scale);
        touch(frame, MotionEvent.ACTION_UP, left + 200 * scale, top + 150 * scale);
        crop.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap kept = BitmapFactory.decodeFile(shot.getPath());
        // 160 = 200 - 40 and 120 = 150 - 30, with 2 px allowed for rounding.
        assertEquals(160, kept.getWidth(), 2);
        assertEquals(120, kept.getHeight(), 2);

        // The crop result reaches the scan screen on the same intent that started the crop.
        shadowOf(scan).receiveResult(toCrop.intent, Activity.RESULT_OK, null);
        // One second of looper time lets the cropped image load and the filter bar appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_filter_image).getVisibility());
        scan.findViewById(R.id.iv_gray).performClick();
        idle();
        // The centre of the 160x120 crop, (80, 60), is photo point (120, 90), which is in the red
        // half.
        int grey = centre((ImageView) scan.findViewById(R.id.iv_doc));
        // Grey makes red and blue roughly equal, which the red part (180, 60, 60) was not.
        assertEquals(Color.red(grey), Color.blue(grey), 2);

        scan.findViewById(R.id.rb_beauty).performClick();
        // Picks the brightness slider from the adjustment options.
        scan.findViewById(R.id.rb_brigtness).performClick();
        idle();
        View brightness = scan.findViewById(R.id.sb_brigtness);
        // Touching the slider's right end sets it to its maximum.
        touch(brightness, MotionEvent.ACTION_DOWN, brightness.getWidth(), brightness.getHeight() / 2f);
        idle();
        touch(brightness, MotionEvent.ACTION_UP, brightness.getWidth(), brightness.getHeight() / 2f);
        // back to the filters and to the sliders again: a touch that does not move the slider keeps the image
        scan.findViewById(R.id.rb_filter).performClick();
        scan.findViewById(R.id.rb_beauty).performClick();
        idle();
        touch(brightness, MotionEvent.ACTION_DOWN, brightness.getWidth(), brightness.getHeight() / 2f);
        idle();
        touch(brightness, MotionEvent.ACTION_UP, brightness.getWidth(), brightness.getHeight() / 2f);
        scan.findViewById(R.id.bt_save).performClick();
        // Saving finishes the scan screen once the upload and registration are done.
        Wait.until("document saved", scan::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));

        // The scan screen then opens the detail screen. Its "url" extra is a local path to the
        // written JPEG.
        Intent detail = shadowOf(scan).getNextStartedActivity();
        assertEquals(DocDetailAct.class.getName(), detail.getComponent().getClassName());
        File jpeg = new File(detail.getStringExtra("url"));
        int saved = centre(BitmapFactory.decodeFile(jpeg.getPath()));
        // A wider tolerance of 6 allows for JPEG compression.
        assertEquals(Color.red(saved), Color.blue(saved), 6);
        // Maximum brightness must lift the red channel more than 100 above the grey value seen
        // earlier.
        assertTrue("brightened", Color.red(saved) > Color.red(grey) + 100);

        List<Map<String, Object>> docs = backend.backend().store("doc").find(d -> true);
        // Exactly one record, a type "1" document for this member, named after the written file.
        assertEquals(1, docs.size());
        assertEquals("1", docs.get(0).get("type"));
        assertEquals(me.get("oid"), docs.get(0).get("memberId"));
        assertEquals(jpeg.getName(), docs.get(0).get("oldFileName"));
        Map<String, Object> file = backend.backend().store("file").get((Long) docs.get(0).get("fileId"));
        // The stored upload bytes must match the JPEG on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(jpeg.toPath()), ((Req.Upload) file.get("upload")).bytes);

        MyDocAct mine = Robolectric.buildActivity(MyDocAct.class).setup().get();
        RecyclerView list = list(mine);
        // Waits on bound child views, not adapter counts, so the name can be read straight from
        // the first child.
        Wait.until("my documents listed", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_doc_name) != null);
        assertEquals(jpeg.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_doc_name)).getText().toString());
    }

    /** A 400x300 photo: red where x < 200, blue elsewhere. */
    private static Bitmap photo() {
        // A 400x300 bitmap: blue everywhere, then the left half painted over in red.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.BLUE);
        c.clipRect(0, 0, 200, 300);
        // A mid red, (180, 60, 60), whose grey value stays well below 255. This leaves room for
        // the check that brightening adds more than 100.
        c.drawColor(Color.rgb(180, 60, 60));
        return b;
    }

    private static int centre(ImageView view) {
        // Expects the view to hold a BitmapDrawable.
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static int centre(Bitmap b) {
        // Integer division picks the centre pixel. For 160x120 that is (80, 60).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
