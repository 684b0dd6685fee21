/*
 * Runs the lease publish screen twice under Robolectric against the BackendRule's backend. First
 * its default form posts a lease-wanted entry. After rb_right is tapped, the other form posts a
 * ship for lease with one uploaded photo. Each post is checked in the backend's store once the
 * screen finishes itself. The list screen's two tabs must then each show exactly one row carrying
 * the ship type picked for that post.
 */
package melraria.haiyunyihao.features.shiplease;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.pickShipType;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.rows;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.tab;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.type;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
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

/** A lease-wanted post and a ship for lease (with a photo) are published, then both show in their lists. */
@RunWith(RobolectricTestRunner.class)
public class ShipLeasePublishJobTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for every test method; the test both
     * logs in to and inspects this rule's backend.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        // Runs after the test whether it passed or failed, so screens opened through Screens.start
        // are closed even when an assertion stops the test early.
        Screens.close();
    }

    @Test
    public void publishWantedAndShipForLeaseThenFindThem() throws Exception {
        Session.logIn(backend.backend(), "13800000001");

        PublishLeaseAct wanted = start(PublishLeaseAct.class, null).get();
        loaded();
        View form = wanted.findViewById(R.id.framelayout);
        pickShipType(wanted, form, "集装箱船");
        type(form, R.id.et_tonnage_start, "3000");
        type(form, R.id.et_tonnage_end, "5000");
        type(form, R.id.edit_ship_age, "5");
        type(form, R.id.edit_ship_type, "JZX-1");
        type(form, R.id.et_price_start, "100");
        type(form, R.id.et_price_end, "200");
        type(form, R.id.edit_name, "张三");
        type(form, R.id.edit_phone, "13900000002");
        form.findViewById(R.id.button).performClick();
        // The screen finishes itself only after the publish reply comes back, so the toast and
        // store checks below wait on isFinishing rather than running at once.
        Wait.until("wanted published", wanted::isFinishing);
        assertTrue(ShadowToast.showedToast("发布成功"));
        // Key 1 is the first record this test saved in the shipWanted store.
        Map<String, Object> post = backend.backend().store("shipWanted").get(1);
        assertEquals("集装箱船", post.get("shipType"));
        // No remark was typed, so this checks the fixed remark text the form sends when that field
        // is left alone.
        assertEquals("联系我时,请说明是在海运大联盟上看到的", post.get("remarks"));

        PublishLeaseAct lease = start(PublishLeaseAct.class, null).get();
        // rb_right switches the same screen to the ship-for-lease form, which replaces the content
        // of framelayout, so form is looked up again below.
        lease.findViewById(R.id.rb_right).performClick();
        loaded();
        form = lease.findViewById(R.id.framelayout);
        pickShipType(lease, form, "散货船");
        type(form, R.id.edit_ship_name, "远航一号");
        type(form, R.id.edit_ship_height, "4500");
        type(form, R.id.edit_price, "80");
        type(form, R.id.edit_phone, "13900000003");
        // pickPhoto waits until the backend's file store has grown by one, so the post carries
        // exactly one picture id in picList.
        ShipTradeSteps.pickPhoto(lease, form, backend.backend());
        form.findViewById(R.id.button).performClick();
        Wait.until("ship published", lease::isFinishing);
        Map<String, Object> ship = backend.backend().store("shipLease").get(1);
        assertEquals("远航一号", ship.get("shipName"));
        assertEquals(1, ((List<?>) ship.get("picList")).size());

        ShipLeaseAct lists = start(ShipLeaseAct.class, null).get();
        // The lists load asynchronously, so Wait.until keeps re-reading the rows; tab 0 holds the
        // lease-wanted posts and tab 1 the ships for lease.
        Wait.until("lease wanted listed", () -> Collections.singletonList("集装箱船").equals(rows(lists, tab(lists, 0), R.id.tv_ship_mold)));
        Wait.until("ship for lease listed", () -> Collections.singletonList("散货船").equals(rows(lists, tab(lists, 1), R.id.tv_ship_mold)));
    }
}
