package melraria.haiyunyihao.features.shiplease;

import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.pickRank;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.testing.Wait;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import util.SPUtils;

/** Steps the ship lease and sale tests share: lists, the ship type picker, posts made through the stand-in's API. */
public final class ShipTradeSteps {
    private ShipTradeSteps() {
    }

    /** Lays out the activity's window so lists and grids have their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1200);
    }

    /** The content of the filter popup last shown, laid out. */
    public static View popup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1200);
        return content;
    }

    /** The texts of the rows of the popup's list listId. */
    public static List<String> popupRows(int listId) {
        RecyclerView list = popup().findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_selectport_left)).getText().toString());
        }
        return out;
    }

    /** Taps the row of the popup's list listId whose text is name. */
    public static void tapPopupRow(int listId, String name) {
        int i = popupRows(listId).indexOf(name);
        if (i < 0) throw new AssertionError("no row " + name);
        ((RecyclerView) popup().findViewById(listId)).getChildAt(i).performClick();
    }

    /** Scrolls the list to its end, which asks the screen for the next page. */
    public static void scrollToEnd(Activity activity, View root) {
        layout(activity);
        list(root).scrollBy(0, 100000);
    }

    /** Taps tab i of a CommonTabLayout screen and returns the view of the fragment it shows. */
    public static View tab(AppCompatActivity host, int i) {
        ((ViewGroup) host.findViewById(R.id.tl_5)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** The RecyclerView inside the MultiRecycleView with id recyclerView under root. */
    public static RecyclerView list(View root) {
        return recycler(root.findViewById(R.id.recyclerView));
    }

    /** The text of view textId in each row the list shows from its top. */
    public static List<String> rows(Activity activity, View root, int textId) {
        RecyclerView list = list(root);
        list.scrollToPosition(0);
        layout(activity);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** How many rows the list holds. */
    public static int count(View root) {
        return rowsLoaded(list(root).getAdapter());
    }

    /** The rows of a MultiRecycleView's adapter, without the footer it shows while a page loads. */
    public static int rowsLoaded(RecyclerView.Adapter adapter) {
        int n = adapter == null ? 0 : adapter.getItemCount();
        return n > 0 && adapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) adapter).isFooter(n - 1) ? n - 1 : n;
    }

    public static void tapRow(Activity activity, View root, int position) {
        layout(activity);
        list(root).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the form's ship type row, picks name in SeamanRankAct and hands its result back to host. */
    public static void pickShipType(Activity host, View form, String name) {
        form.findViewById(R.id.rl_ship_type).performClick();
        pickRank(host, name);
    }

    /** Puts a picture in the device's pictures folder, taps the form's add-photo cell and waits for the upload. */
    public static void pickPhoto(Activity host, View form, Backend backend) throws IOException {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ship.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int files = backend.store("file").find(f -> true).size();
        layout(host);
        ((GridView) form.findViewById(R.id.img_grid)).getChildAt(0).findViewById(R.id.root).performClick();
        Wait.until("photo uploaded", () -> backend.store("file").find(f -> true).size() == files + 1);
        loaded();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** On a detail screen: follow (icon and follow record), unfollow (both gone), then call the contact (dialer with tel). */
    public static void followUnfollowCall(Activity detail, Backend backend, String type, String tel) {
        ImageView collect = detail.findViewById(R.id.iv_collect);
        collect.performClick();
        Wait.until("followed", () -> ShadowToast.showedToast("已关注"));
        assertEquals(1, backend.store("follow").find(f -> type.equals(f.get("relationType"))).size());
        assertEquals(R.mipmap.collected, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        Wait.until("unfollowed", () -> ShadowToast.showedToast("取消关注"));
        assertTrue(backend.store("follow").find(f -> true).isEmpty());
        assertEquals(R.mipmap.collection_bule, shadowOf(collect.getDrawable()).getCreatedFromResId());
        ShadowToast.reset();
        detail.findViewById(R.id.button).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(tel, dial.getDataString());
    }

    /** Uploads a picture through files/upload.ns as the app does; returns its file id. */
    public static String upload(String token) throws IOException {
        RequestBody photo = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "ship.jpg", RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1, 2, 3})).build();
        Request request = new Request.Builder().url("http://app.example/api/files/upload.ns").header("token", token).post(photo).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("data")
                    .get(0).getAsJsonObject().get("oid").getAsString();
        }
    }

    /** The token of the user Session logged in. */
    public static String token() {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** Posts a form to http://app.example/api/path through the stand-in, as the app does. */
    public static void post(String token, String path, String... pairs) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        Request request = new Request.Builder().url("http://app.example/api/" + path).header("token", token)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!body.contains("\"returnCode\":200")) throw new AssertionError(body);
        }
    }
}
