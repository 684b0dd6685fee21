/*
 * Exercises the ship-accessories screens end to end. Two used sellers are written straight into
 * the parts store. A new seller is then published through the form, with a cover and a product
 * photo uploaded; the file store's size is the count each wait checks: 1, then 2, then 3 after the
 * cover is removed and uploaded again. The test checks the new and used lists, which are fragments
 * 0 and 1 of the host. It then checks the category filter, a search limited to used sellers, and
 * the details screen with follow, call, the enlarged photo and the map. Screens.close() runs after
 * the test.
 */
package melraria.haiyunyihao.features.shipaccessories;

import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.layout;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.next;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.picture;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.popup;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.rows;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.tapRow;
import static melraria.haiyunyihao.features.shipdynamic.ShipScreens.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.pickRank;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.start;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An accessory seller is published (cover, a product with photo and description, new, main service); the new
 * and used lists, the category filter, search; details with follow, call, the product photo enlarged and the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipAccessoriesJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void publishBrowseFilterSearchAndOpenASeller() throws Exception {
        Session.logIn(backend.backend(), "13800000001");
        // The picture is set before any tap that uploads.
        picture("parts.jpg");
        // Used sellers have usedAndNew 0, and the filter below matches on their category name.
        usedSeller("舟山甲板机械厂", 2L, "甲板机械");
        usedSeller("宁波导航设备行", 3L, "导航设备");
        ShipAccessoriesAct host = start(ShipAccessoriesAct.class, null).get();
        loaded();
        View newList = host.getSupportFragmentManager().getFragments().get(0).getView();
        View usedList = host.getSupportFragmentManager().getFragments().get(1).getView();
        // The used list shows the newest seller first, so the second seller added comes first.
        assertEquals(Arrays.asList("宁波导航设备行", "舟山甲板机械厂"), rows(usedList, usedList.findViewById(R.id.mv_ship_accessories), R.id.tv_title));
        // The new list is empty until the form below publishes a new seller.
        assertEquals(Collections.emptyList(), rows(newList, newList.findViewById(R.id.mv_ship_accessories), R.id.tv_title));

        host.findViewById(R.id.add_address).performClick();
        AccessoriesPulishAct form = next(host, AccessoriesPulishAct.class);
        // The form's root tile uploads the cover; the test waits until one file is stored.
        form.findViewById(R.id.root).performClick();
        Wait.until("the cover uploaded", () -> backend.backend().store("file").find(f -> true).size() == 1);
        loaded();
        ListView products = form.findViewById(R.id.mr_product);
        // The product row is taken straight from the list's adapter, and clicking its root uploads
        // the product photo.
        View product = products.getAdapter().getView(0, null, products);
        product.findViewById(R.id.root).performClick();
        ((EditText) product.findViewById(R.id.et_product_description)).setText("6135柴油机活塞");
        Wait.until("the product photo uploaded", () -> backend.backend().store("file").find(f -> true).size() == 2);
        form.findViewById(R.id.rl_type).performClick();
        pickRank(form, "新配件");
        form.findViewById(R.id.rl_service).performClick();
        pickRank(form, "主机配件");
        type(form, R.id.edit_public_gang, "宁波船配商行");
        type(form, R.id.edit_ship_height, "浙江省宁波市北仑区");
        type(form, R.id.edit_public_hangxian, "陈经理");
        type(form, R.id.edit_person, "13912345678");
        type(form, R.id.et_product, "柴油机配件");
        // Removing the cover must make publishing fail with a toast asking for a cover, which is
        // asserted below.
        form.findViewById(R.id.grid_img_del).performClick();
        form.findViewById(R.id.tv_publish).performClick();
        assertTrue("a removed cover is not published", ShadowToast.showedToast("请上传企业封面"));
        form.findViewById(R.id.root).performClick();
        Wait.until("the cover uploaded again", () -> backend.backend().store("file").find(f -> true).size() == 3);
        loaded();
        form.findViewById(R.id.tv_publish).performClick();
        Wait.until("the seller published", form::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        Map<String, Object> seller = backend.backend().store("parts").find(p -> "宁波船配商行".equals(p.get("businessName"))).get(0);
        // Choosing 新配件 in the form stores usedAndNew as 1, which places the seller in the new
        // list.
        assertEquals(1, seller.get("usedAndNew"));
        assertEquals("主机配件", seller.get("partsType"));
        assertEquals("6135柴油机活塞", ((List<Map<String, Object>>) seller.get("productList")).get(0).get("productExplain"));

        // The new list is polled, since it refreshes only after publishing.
        Wait.until("the new seller listed", () -> rows(newList, newList.findViewById(R.id.mv_ship_accessories), R.id.tv_title)
                .equals(Collections.singletonList("宁波船配商行")));

        usedList.findViewById(R.id.ll_filter).performClick();
        loaded();
        // Choosing the 导航设备 category narrows the used list to the single seller of that category.
        tapRow(popup().findViewById(R.id.rv_selectport_left), R.id.tv_selectport_left, "导航设备");
        popup().findViewById(R.id.tv_confirm).performClick();
        Wait.until("the navigation seller only", () -> rows(usedList, usedList.findViewById(R.id.mv_ship_accessories), R.id.tv_title)
                .equals(Collections.singletonList("宁波导航设备行")));

        usedList.findViewById(R.id.ll_search).performClick();
        AccessoriesSearchAct search = next(host, AccessoriesSearchAct.class);
        // "甲板" matches only the first used seller's name.
        type(search, R.id.et_search_word, "甲板");
        View found = search.findViewById(R.id.recyclerView);
        Wait.until("the search result", () -> rows(found, found, R.id.tv_title).equals(Collections.singletonList("舟山甲板机械厂")));
        // "柴油机" appears only in the new seller's data, and the search result stays empty, so this
        // search covers used sellers only.
        type(search, R.id.et_search_word, "柴油机");
        Wait.until("no new seller among the used", () -> rows(found, found, R.id.tv_title).isEmpty());

        layout(newList);
        // The new list is laid out first so that its first row has a view holder to click.
        recycler(newList.findViewById(R.id.mv_ship_accessories)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShipAccessoriesDetailsAct details = next(host, ShipAccessoriesDetailsAct.class);
        loaded();
        View page = details.getWindow().getDecorView();
        assertEquals("主机配件", text(page, R.id.tv_main_server));
        assertEquals("浙江省宁波市北仑区", text(page, R.id.tv_address));
        details.findViewById(R.id.add_address).performClick();
        // The follow is stored with relationType SHIP_PARTS; the second click removes it again.
        Wait.until("followed", () -> backend.backend().store("follow").find(f -> "SHIP_PARTS".equals(f.get("relationType"))).size() == 1);
        loaded();
        details.findViewById(R.id.add_address).performClick();
        Wait.until("unfollowed", () -> backend.backend().store("follow").find(f -> true).isEmpty());
        loaded();
        details.findViewById(R.id.button).performClick();
        // The call button dials the number typed into edit_person on the form.
        assertEquals("tel:13912345678", shadowOf(details).getNextStartedActivity().getDataString());

        GridView photos = details.findViewById(R.id.gv_shop_phone);
        photos.getAdapter().getView(0, null, photos).performClick();
        DetailsPhotoMagnifyAct photo = next(details, DetailsPhotoMagnifyAct.class);
        // The enlarged view shows its position as "1/1" and the product description as its text.
        assertEquals("1/1", text(photo.getWindow().getDecorView(), R.id.title));
        assertEquals("6135柴油机活塞", text(photo.getWindow().getDecorView(), R.id.tv_content));
        // Started with no intent and so no pictures, the enlarged view finishes at once.
        assertTrue("opened with no pictures it closes", start(DetailsPhotoMagnifyAct.class, null).get().isFinishing());

        details.findViewById(R.id.fab).performClick();
        LoactionAct map = next(details, LoactionAct.class);
        MapView mapView = map.findViewById(R.id.map);
        // The camera target's latitude is 0 until the address has been placed on the map, so the
        // test waits for a nonzero latitude.
        Wait.until("the address on the map", () -> mapView.getMap().getCameraPosition().target.latitude != 0);
        LatLng at = mapView.getMap().getCameraPosition().target;
        assertEquals(29.868388, at.latitude, 1e-6);
        assertEquals(121.549792, at.longitude, 1e-6);
    }

    /**
     * Adds a used seller (usedAndNew 0, isTop 0) whose main product and category name are the same
     * text.
     */
    private void usedSeller(String name, long partsTypeId, String partsType) {
        Map<String, Object> seller = new LinkedHashMap<>();
        seller.put("businessName", name);
        seller.put("mainProduct", partsType);
        seller.put("partsTypeId", partsTypeId);
        seller.put("partsType", partsType);
        seller.put("usedAndNew", 0);
        seller.put("isTop", 0);
        backend.backend().store("parts").add(seller);
    }
}
