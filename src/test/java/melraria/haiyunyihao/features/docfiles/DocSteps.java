package melraria.haiyunyihao.features.docfiles;

import static melraria.haiyunyihao.testing.Screens.recycler;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import melraria.haiyunyihao.R;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps the document and card job tests share: touches, looper frames, the list rows and stored images. */
final class DocSteps {
    private DocSteps() {
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Runs what is posted to the main looper in the next 100 ms, layout passes included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The rows shown by a MultiRecycleView list screen (MyDocAct, MyCardAct). */
    static RecyclerView list(Activity activity) {
        return recycler(activity.findViewById(R.id.mv_doc_list));
    }

    /** Swipes a row to the left so its delete action shows, then taps it. */
    static void swipeAndDelete(View row) {
        float y = row.getHeight() / 2f;
        touch(row, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y);
        touch(row, MotionEvent.ACTION_MOVE, row.getWidth() - 60, y);
        touch(row, MotionEvent.ACTION_MOVE, 10, y);
        touch(row, MotionEvent.ACTION_UP, 10, y);
        if (row.getScrollX() == 0) throw new AssertionError("menu not open");
        row.findViewById(R.id.tv_del).performClick();
    }

    /** Uploads a w x h JPEG named name for the member with token and registers it as type ("1" document, "2" card). */
    static void store(String token, String name, int w, int h, String type) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        RequestBody photo = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", name, RequestBody.create(MediaType.parse("image/jpg"), jpeg.toByteArray())).build();
        OkHttpClient http = new OkHttpClient();
        String files = "http://shipping-api.example//api/files/";
        long oid = call(http, new Request.Builder().url(files + "upload.ns").header("token", token).post(photo))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("oid").getAsLong();
        call(http, new Request.Builder().url(files + "save.ns?fileIds=" + oid + "&type=" + type).header("token", token));
    }

    private static JsonObject call(OkHttpClient http, Request.Builder request) throws IOException {
        try (Response response = http.newCall(request.build()).execute()) {
            JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (reply.get("returnCode").getAsInt() != 200) throw new AssertionError(reply);
            return reply;
        }
    }
}
