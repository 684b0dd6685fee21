package melraria.haiyunyihao.features.shipauction;

import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.layout;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.next;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.picture;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.popup;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.tapRow;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.pickRank;
import static melraria.haiyunyihao.testing.Screens.start;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An auction is published with a date, a checked website, a type and a photo; browsed, filtered, searched, followed. */
@RunWith(RobolectricTestRunner.class)
public class ShipAuctionJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void publishBrowseFilterSearchAndFollowAnAuction() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        picture("ship.jpg");
        // This auction has no memberId, so the find below that requires memberId picks only the
        // one the form publishes.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("shipTypeId", 1L);
        other.put("shipType", "散货船");
        other.put("shipName", "浙散1");
        other.put("shipTonnage", "8000");
        other.put("auctionCompany", "舟山拍卖公司");
        other.put("isTop", 0);
        backend.backend().store("auction").add(other);
        ShipAuctionAct auctions = start(ShipAuctionAct.class, null).get();
        loaded();

        auctions.findViewById(R.id.add_address).performClick();
        ShipAuctionPulishAct form = next(auctions, ShipAuctionPulishAct.class);
        loaded();
        form.findViewById(R.id.rl_ship_type).performClick();
        pickRank(form, "油船");
        form.findViewById(R.id.rl_time).performClick();
        // The date dialog is submitted unchanged, so the chosen date is today, shown as MM-dd.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        assertEquals(today, text(form.getWindow().getDecorView(), R.id.tv_time));
        GridView photos = form.findViewById(R.id.img_grid);
        layout(form.getWindow().getDecorView());
        // The first grid cell is the add tile, and its click uploads the picture set earlier; the
        // adapter then holds one photo id.
        photos.getChildAt(0).findViewById(R.id.root).performClick();
        Wait.until("the photo uploaded", () -> ((AddImgAdapter) photos.getAdapter()).getPhotoIdList().size() == 1);
        type(form, R.id.edit_public_gang, "500万");
        type(form, R.id.edit_public_time, "宁波海事拍卖行");
        type(form, R.id.edit_ship_height, "www.auction.example");
        type(form, R.id.edit_person, "宁波市江东区");
        type(form, R.id.edit_wecat, "浙油99");
        type(form, R.id.edit_news, "5000");
        type(form, R.id.edit_contact, "李经理");
        type(form, R.id.edit_contact_phone, "13912345678");
        // The website has no scheme, so publishing is refused with a toast; once the scheme is
        // added it goes through.
        form.findViewById(R.id.button).performClick();
        assertTrue(ShadowToast.showedToast("网址必须以http:// 或者https://开头"));
        type(form, R.id.edit_ship_height, "http://www.auction.example");
        form.findViewById(R.id.button).performClick();
        Wait.until("the auction published", form::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        List<Map<String, Object>> stored = backend.backend().store("auction").find(a -> a.get("memberId") != null);
        assertEquals(1, stored.size());
        assertEquals("油船", stored.get(0).get("shipType"));
        assertEquals(1, ((List<?>) stored.get(0).get("picList")).size());
        // The time is stored to the day, as "MM-dd 00:00:00" at the end of the stored string.
        assertTrue(((String) stored.get(0).get("auctionTime")).endsWith(today + " 00:00:00"));

        ListView list = auctions.findViewById(R.id.lv_ship_auction);
        Wait.until("both auctions listed", () -> list.getAdapter().getCount() == 2);
        // Newest first: the published tanker comes before the seeded bulk carrier.
        assertEquals("船舶类型：油船", text(list.getAdapter().getView(0, null, list), R.id.tv_ship_type));
        assertEquals("船舶类型：散货船", text(list.getAdapter().getView(1, null, list), R.id.tv_ship_type));

        auctions.findViewById(R.id.ll_filter).performClick();
        loaded();
        tapRow(popup().findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "油船");
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("the tanker auction only", () -> list.getAdapter().getCount() == 1);
        assertEquals("宁波海事拍卖行", text(list.getAdapter().getView(0, null, list), R.id.tv_auction_company));

        auctions.findViewById(R.id.ll_search).performClick();
        ShipAuctionSearchAct search = next(auctions, ShipAuctionSearchAct.class);
        // "舟山" matches only the seeded auction's company, 舟山拍卖公司.
        type(search, R.id.et_search_word, "舟山");
        ListView found = search.findViewById(R.id.lv_ship_auction);
        Wait.until("the search result", () -> found.getAdapter().getCount() == 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        Intent open = shadowOf(search).peekNextStartedActivity();
        // Adding the row to the store filled in its oid, and that oid is the id passed to the
        // detail screen.
        assertEquals(other.get("oid"), open.getLongExtra("ship_action_position", 0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShipAuctiondetailsAct details = next(auctions, ShipAuctiondetailsAct.class);
        loaded();
        View page = details.getWindow().getDecorView();
        assertEquals("浙油99", text(page, R.id.tv_shipName));
        // The detail screen shows the full year in front of the MM-dd date.
        assertEquals(new SimpleDateFormat("yyyy").format(new Date()) + "-" + today, text(page, R.id.tv_acution_time));
        assertEquals("http://www.auction.example", text(page, R.id.tv_acution_web));
        assertEquals(1, ((GridView) details.findViewById(R.id.gv_shop_phone)).getAdapter().getCount());
        details.findViewById(R.id.add_address).performClick();
        Wait.until("followed", () -> backend.backend().store("follow").find(f -> "SHIP_AUCTION".equals(f.get("relationType"))).size() == 1);
        loaded();
        assertTrue(ShadowToast.showedToast("已关注"));
        details.findViewById(R.id.add_address).performClick();
        Wait.until("unfollowed", () -> backend.backend().store("follow").find(f -> true).isEmpty());
        loaded();
        assertTrue(ShadowToast.showedToast("取消关注"));
        // The button dials through ACTION_DIAL with the phone typed into the form.
        details.findViewById(R.id.button).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void aDeletedPhotoTakesItsOwnUploadIdAlong() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        // Writes a 20-pixel and a 40-pixel square PNG into the public pictures folder and grants
        // read permission, so the form's picker can load both.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int side : new int[]{20, 40}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, side + ".png"))) {
                Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The count sits in a one-element array so the handler lambda can change it.
        int[] calls = {0};
        backend.backend().api("files/upload.ns", r -> {
            calls[0]++;
            // The height is read from each upload's JPEG frame header. The 40-pixel picture is
            // refused, and every other upload gets id 42; bytes without that header give -1 and
            // are accepted.
            if (jpegHeight(r.files.values().iterator().next().bytes) == 40) throw new Backend.Refused("图片太大");
            return Backend.ok(Collections.singletonList(Collections.singletonMap("oid", 42L)));
        });
        ShipAuctionPulishAct form = start(ShipAuctionPulishAct.class, null).get();
        loaded();
        GridView photos = form.findViewById(R.id.img_grid);
        AddImgAdapter adapter = (AddImgAdapter) photos.getAdapter();
        layout(form.getWindow().getDecorView());
        photos.getChildAt(0).findViewById(R.id.root).performClick();
        // Both uploads must have been tried and exactly one id kept before the deletes.
        Wait.until("one upload refused, one kept", () -> calls[0] == 2 && adapter.getPhotoIdList().size() == 1);
        // The order of the two pictures in the grid is not fixed, so the refused one's index is
        // found from its path: 0 if item 0 ends in 40.png, otherwise 1.
        int refused = ((String) adapter.getItem(0)).endsWith("40.png") ? 0 : 1;
        layout(form.getWindow().getDecorView());
        // Deleting the refused picture must leave the kept id 42 untouched.
        photos.getChildAt(refused).findViewById(R.id.grid_img_del).performClick();
        assertEquals(Collections.singletonList(42L), adapter.getPhotoIdList());
        layout(form.getWindow().getDecorView());
        // After the first delete, the remaining picture is at index 0; deleting it empties the id
        // list.
        photos.getChildAt(0).findViewById(R.id.grid_img_del).performClick();
        assertTrue(adapter.getPhotoIdList().isEmpty());
    }

    /** The height in a JPEG's frame header. */
    private static int jpegHeight(byte[] jpeg) {
        // Scans for the baseline frame marker FF C0, whose height is the big-endian pair five and
        // six bytes on. For example, FF C0 00 11 08 00 28 gives 0x0028 = 40. The bound i + 6 <
        // length keeps both reads inside the array, and -1 means no such marker was found.
        for (int i = 0; i + 6 < jpeg.length; i++) {
            if ((jpeg[i] & 0xFF) == 0xFF && (jpeg[i + 1] & 0xFF) == 0xC0) return ((jpeg[i + 5] & 0xFF) << 8) | (jpeg[i + 6] & 0xFF);
        }
        return -1;
    }
}
