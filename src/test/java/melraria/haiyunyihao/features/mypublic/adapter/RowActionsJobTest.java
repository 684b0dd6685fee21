/*
 * Exercises the row actions of the my-posts list under Robolectric against an in-memory backend.
 * After one post is published in each category and a second pallet is added, the test pins the
 * second pallet row and opens its detail. It then publishes that row again and uses the first
 * row's EditPop to edit and delete, and finally switches to the gas rows. Records move while this
 * happens, so each step reads rows(host) again and compares oids taken from the backend store.
 */
package melraria.haiyunyihao.features.mypublic.adapter;

import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.day;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.pallet;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.pick;
import static melraria.haiyunyihao.features.mypublic.MyPostsSteps.rows;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;
import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gasserve.GasServeDetailAct;
import melraria.haiyunyihao.features.mypublic.MyPostsSteps;
import melraria.haiyunyihao.features.mypublic.MyPostsSteps.Host;
import melraria.haiyunyihao.features.mypublic.activity.editact.PanEditAct;
import melraria.haiyunyihao.features.publicgoods.GoodsDetailAct;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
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
import org.robolectric.shadows.ShadowToast;

/** On a row of my posts, pin it, publish it again, delete it, open its detail screen (and its edit screen). */
@RunWith(RobolectricTestRunner.class)
public class RowActionsJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void pinRepublishDeleteAndOpen() throws Exception {
        Backend b = backend.backend();
        Session.logIn(b, "13800000001");
        String token = ShipTradeSteps.token();
        MyPostsSteps.publishAll(b, token);
        pallet(token, "煤炭", day("12-31"), "600");
        // find returns the coal pallet first and the steel one second, so list row 1 is steel at
        // first.
        long coal = oid(b.store("pallet").find(x -> true).get(0));
        long steel = oid(b.store("pallet").find(x -> true).get(1));
        Host host = Screens.start(Host.class, null).get();
        loaded();

        rows(host).get(1).findViewById(R.id.lin_zhiding).performClick();
        Wait.until("pinned", () -> ShadowToast.showedToast("申请成功"));
        // Pinning sets isTop to 1 and writes a systemNews record of type top for the 公共货盘 module.
        assertEquals(1, b.store("pallet").get(steel).get("isTop"));
        Map<String, Object> news = b.store("systemNews").find(x -> true).get(0);
        assertEquals("top", news.get("type"));
        assertEquals("公共货盘", news.get("modelName"));
        // A second pin on the same row only brings up the 已经置顶 toast.
        rows(host).get(1).findViewById(R.id.lin_zhiding).performClick();
        Wait.until("pinned once", () -> ShadowToast.showedToast("已经置顶"));

        rows(host).get(1).findViewById(R.id.rel_view).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the pallet's oid as a long extra named pallet_position.
        assertEquals(steel, detail.getLongExtra("pallet_position", 0));

        popUp(rows(host).get(1)).findViewById(R.id.tv_republish).performClick();
        Wait.until("published again", () -> ShadowToast.showedToast("再次发布成功"));
        // Publishing again makes steel the first record in the store, while list row 0, checked
        // below, is coal.
        assertEquals(steel, oid(b.store("pallet").find(x -> true).get(0)));

        popUp(rows(host).get(0)).findViewById(R.id.tv_edit_bule).performClick();
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(PanEditAct.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the oid as an int extra, the same form EditMyPostsJobTest.open
        // sends.
        assertEquals((int) coal, edit.getIntExtra("oid", 0));

        popUp(rows(host).get(0)).findViewById(R.id.tv_delete_bule).performClick();
        // Deleting coal leaves one row, the steel one, and removes coal's record from the store.
        Wait.until("row deleted", () -> rows(host).size() == 1);
        assertEquals("货名:钢材", text(rows(host).get(0), R.id.tv_goodsName));
        assertEquals(null, b.store("pallet").get(coal));

        // After pick(host, 14) the list shows gas rows, the first one giving the oil type and
        // price.
        pick(host, 14);
        loaded();
        List<View> fuel = rows(host);
        assertEquals("油种/油价：0号柴油/6.5", text(fuel.get(0), R.id.tv_gas_price1));
        // The second gas row opens the detail of the first gasShip record, passed as the long
        // extra gasserve_position.
        fuel.get(1).findViewById(R.id.rel_view).performClick();
        Intent gas = shadowOf(host).getNextStartedActivity();
        assertEquals(GasServeDetailAct.class.getName(), gas.getComponent().getClassName());
        long ship = oid(b.store("gasShip").find(x -> true).get(0));
        assertEquals(ship, gas.getLongExtra("gasserve_position", 0));
        popUp(fuel.get(1)).findViewById(R.id.tv_delete_bule).performClick();
        Wait.until("gas ship deleted", () -> rows(host).isEmpty());
        loaded();
        assertTrue(b.store("gasShip").find(x -> true).isEmpty());
    }

    private static long oid(Map<String, Object> row) {
        return ((Number) row.get("oid")).longValue();
    }

    /** Taps the row's edit icon and returns the content of the EditPop it opens. */
    private static View popUp(View row) {
        row.findViewById(R.id.rl_edit).performClick();
        // EditPop is a popup window, so its content is taken from the latest popup the application
        // showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
