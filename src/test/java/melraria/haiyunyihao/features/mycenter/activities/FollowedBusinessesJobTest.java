/*
 * A publisher member is created and posts one pallet. A second member logs in, follows the
 * publisher from the business information page, and finds the follow on the followed list. Opening
 * that row shows the publisher's business screen with its details and pallet, and its follow icon
 * unfollows and then follows again. Finally, swiping the row open on the followed list deletes the
 * follow. Follows are checked on screen and in the backend follow store, filtered by relationType
 * BUSINESS.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.post;
import static melraria.haiyunyihao.testing.Screens.loaded;
import static melraria.haiyunyihao.testing.Screens.start;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.fragment.main.MyBusinessInfoAct;
import melraria.haiyunyihao.features.loginandregister.LoginJobTest;
import melraria.haiyunyihao.features.publicgoods.BusinessInformationAct;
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

/** J20 and J16 My follows, businesses: a publisher followed from its business page, listed, shown, unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class FollowedBusinessesJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        Screens.close();
    }

    private List<Map<String, Object>> follows() {
        // Only records with relationType BUSINESS are counted, so follows of other kinds in the
        // store do not change the totals.
        return backend.backend().store("follow").find(f -> "BUSINESS".equals(f.get("relationType")));
    }

    /** The list's rows, without the loading footer. */
    private static int shown(ListView rows) {
        // A ListView adapter's count includes footer views, so the footer count is subtracted. A
        // list with no adapter yet counts as zero rows.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getCount() - rows.getFooterViewsCount();
    }

    @Test
    public void followListShowAndUnfollowABusiness() throws Exception {
        // LoginJobTest.member creates the publisher and returns its record. Its oid supplies the
        // posting token and, later, the expected business id.
        Map<String, Object> publisher = LoginJobTest.member(backend.backend(), "13900000041", "pass41");
        post(backend.backend().newToken((Long) publisher.get("oid")), "product/post/addProduct.ns", "routeId", "1",
                "productName", "煤炭", "loadingDate", "2026-12-20", "tonnage", "3000", "loadingPort", "宁波港",
                "dischargePort", "广州港", "price", "50", "contact", "老王", "moblie", "13900000041");
        // The follower is a different member from the publisher, and the follow is recorded for
        // this logged-in member.
        Session.logIn(backend.backend(), "13900000042");

        BusinessInformationAct page = start(BusinessInformationAct.class, new Intent()
                .putExtra("bussiness_position", 1L).putExtra("bussiness_from_where", "PUBLIC_PALLET")).get();
        loaded();
        // add_address is the follow button on the business page, and the wait confirms exactly one
        // BUSINESS follow reached the store.
        page.findViewById(R.id.add_address).performClick();
        Wait.until("followed", () -> follows().size() == 1);

        AttentionAct mine = start(AttentionAct.class, null).get();
        loaded();
        ListView rows = mine.findViewById(R.id.listView);
        Wait.until("listed", () -> shown(rows) == 1);
        // layout gives the screen a size so the ListView creates its child rows before getChildAt
        // is called.
        layout(mine);
        assertEquals("宁波海运 老王", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_company_name)).getText() + " "
                + ((TextView) rows.getChildAt(0).findViewById(R.id.tv_contacter_name)).getText());

        shadowOf(rows).performItemClick(0);
        Intent open = shadowOf(mine).getNextStartedActivity();
        // The started intent carries the publisher's long oid, narrowed to an int, under
        // bussiness_position.
        assertEquals(((Long) publisher.get("oid")).intValue(), open.getIntExtra("bussiness_position", 0));
        MyBusinessInfoAct info = start(MyBusinessInfoAct.class, open).get();
        Wait.until("business shown", () -> text(info, R.id.tv_nickName).equals("老王"));
        assertEquals("公司：宁波海运", text(info, R.id.tv_company));
        assertEquals("联系方式：13900000041", text(info, R.id.tv_contact));
        assertEquals(3, ((ViewGroup) info.findViewById(R.id.tl_5)).getChildCount());
        ViewGroup pallets = info.findViewById(R.id.rv_public_goods);
        // The pallet list is the last child of rv_public_goods, and it must show the one pallet
        // posted at the start.
        Wait.until("its pallet", () -> ((RecyclerView) pallets.getChildAt(pallets.getChildCount() - 1)).getAdapter()
                .getItemCount() == 1);
        // the follow icon of the business page: unfollow, follow again
        info.findViewById(R.id.add_address).performClick();
        // The same icon toggles, so the first tap empties the store and the second brings it back
        // to one follow. Each step waits on both the toast and the store.
        Wait.until("unfollowed there", () -> ShadowToast.showedToast("已取消收藏") && follows().isEmpty());
        info.findViewById(R.id.add_address).performClick();
        Wait.until("followed again", () -> ShadowToast.showedToast("已收藏") && follows().size() == 1);

        // The row laid out earlier is reused. Its SwipeLayout is opened in code before the delete
        // button inside it is tapped.
        View row = rows.getChildAt(0);
        ((SwipeLayout) row.findViewById(R.id.swipe_layout)).open();
        row.findViewById(R.id.tv_attention_delete).performClick();
        // The delete must empty both the backend store and the visible list.
        Wait.until("unfollowed", () -> follows().isEmpty() && shown(rows) == 0);
    }
}
