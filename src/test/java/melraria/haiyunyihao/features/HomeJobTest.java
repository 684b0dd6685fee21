/*
 * Drives the home tab of MainAty under Robolectric against BackendRule. Most tests seed the
 * backend stores or saved preferences, build the activity and click through it. They then check
 * started intents, dialogs, toasts and the backend's stores. Asynchronous replies are awaited with
 * Wait.until polls, and layout is run again after data arrives so list and pager children exist
 * before they are clicked.
 */
package melraria.haiyunyihao.features;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.ConversationActivity;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.fragment.main.HomeFrag;
import melraria.haiyunyihao.features.fragment.main.activity.BannerDetailsAct;
import melraria.haiyunyihao.features.fragment.main.systemmessage.SystemMessage;
import melraria.haiyunyihao.features.loginandregister.LegalConsultingAct;
import melraria.haiyunyihao.features.publicgoods.PublicGoodsAct;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.SPUtils;

/** J2 Home: banners and their page, the grid (login, stored order), sign-in, chat rooms, system messages and the badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The activity is made visible and then laid out, so its grids and pager have child views that
     * clicks can reach.
     */
    private static MainAty home() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().visible().get();
        layout(main);
        return main;
    }

    @Test
    public void aGuestIsAskedToLogInAndTheGridKeepsItsStoredOrder() {
        // Saved before the activity is built, so the grid reads this order on creation: id 16 goes
        // at position 0 and id 0 at position 1.
        SPUtils.put(RuntimeEnvironment.getApplication(), "home_ids", ",16,0");
        MainAty main = home();
        GridView grid = main.findViewById(R.id.userGridView);
        assertEquals(2, grid.getAdapter().getCount());
        // As a guest, a grid click raises only the login prompt dialog and starts no screen.
        shadowOf(grid).performItemClick(0);
        assertEquals("您还未登录，确定登录吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The same activity, not rebuilt, starts screens after login, so the login check happens
        // at each click.
        Session.logIn(backend.backend(), "13900000031");
        shadowOf(grid).performItemClick(0);
        // Position 0 opening this screen and position 1 opening PublicGoodsAct shows that the
        // stored order was kept.
        assertEquals(LegalConsultingAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(grid).performItemClick(1);
        assertEquals(PublicGoodsAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannersSignInChatRoomsAndSystemMessages() {
        Map<String, Object> me = Session.logIn(backend.backend(), "13900000032");
        // Seeded before the activity exists, so the first page of system messages already contains
        // both.
        twoSystemMessages(me);
        MainAty main = home();
        ViewPager banners = main.findViewById(R.id.autoScroll);
        Wait.until("banners", () -> banners.getAdapter().getCount() == 2);
        // Laid out again once the adapter has two banners, so the pager has created the page views
        // read below.
        layout(main);
        assertEquals("a banner without its picture shows the placeholder", R.mipmap.holder,
                shadowOf(((ImageView) banners.getChildAt(0)).getDrawable()).getCreatedFromResId());
        banners.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerDetailsAct.class.getName(), page.getComponent().getClassName());
        // Building the details screen from the captured intent shows that the banner's oid
        // travelled in the intent into the loaded URL.
        BannerDetailsAct details = Robolectric.buildActivity(BannerDetailsAct.class, page).setup().get();
        assertEquals("http://app.example/api/banner/bannerDetails.ns?oid=1",
                shadowOf(details.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl());

        main.findViewById(R.id.tv_sign).performClick();
        Wait.until("signed in", () -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.tv_sign).performClick();
        Wait.until("second sign-in refused", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one sign-in points record means the refused second sign-in wrote nothing.
        assertEquals(1, backend.backend().store("integral").find(p -> "签到".equals(p.get("tradeType"))).size());

        GridView rooms = main.findViewById(R.id.auto_gridview);
        Wait.until("chat rooms", () -> rooms.getAdapter().getCount() == 3);
        shadowOf(rooms).performItemClick(1);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("长江货运群", Robolectric.buildActivity(ConversationActivity.class, room).setup().get().getTitle().toString());
        // Joining is recorded in the background, hence the poll. The id is compared as 2L because
        // an Integer 2 would never equal a stored Long.
        Wait.until("joined", () -> backend.backend().store("chatMember").find(j -> j.get("groupId").equals(2L)).size() == 1);

        // The broadcast uses the action and extra key HomeFrag listens for; the badge view becomes
        // visible in response.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(HomeFrag.MESSAGE_RECEIVED_ACTION).putExtra(HomeFrag.KEY_MESSAGE, "新消息"));
        Wait.until("badge", () -> main.findViewById(R.id.textView).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ll_message).performClick();
        SystemMessage messages = Robolectric.buildActivity(SystemMessage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Checked straight after the click, so opening the message screen is what hides the badge,
        // before any messages load.
        assertTrue(main.findViewById(R.id.textView).getVisibility() != View.VISIBLE);
        ListView list = messages.findViewById(R.id.lv_system_message);
        Wait.until("messages", () -> list.getAdapter().getCount() == 2);
        layout(messages);
        // Compared in full, the leading space included.
        assertEquals(" 您在公共货盘的申请置顶已通过！", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_message_delete).performClick();
        // Both the toast and the adapter count must change, and the store must also drop to one,
        // so the row goes only after the server confirms.
        Wait.until("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 1);
        assertEquals(1, backend.backend().store("systemNews").find(n -> true).size());
        list.setSelection(list.getCount() - 1);
        layout(messages);
        // Selecting the last row and reporting an idle scroll triggers the next-page request; the
        // no-more-data toast shows that it ran.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Wait.until("no next page", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the deleted message stays out after the next page", 1, list.getAdapter().getCount());
    }

    @Test
    public void twoMessagesDeletedQuicklyBothLeaveTheList() throws Exception {
        Map<String, Object> me = Session.logIn(backend.backend(), "13900000033");
        twoSystemMessages(me);
        SystemMessage messages = Robolectric.buildActivity(SystemMessage.class).setup().get();
        ListView list = messages.findViewById(R.id.lv_system_message);
        Wait.until("messages", () -> list.getAdapter().getCount() == 2);
        layout(messages);
        // The loop below waits until the backend has deleted the first row and the main looper
        // still holds unhandled work, i.e. the reply is queued; it gives up after ten seconds.
        list.getChildAt(0).findViewById(R.id.tv_message_delete).performClick();
        // the first reply is in, not yet handled, when the second row's delete is tapped
        long end = System.currentTimeMillis() + 10000;
        while ((backend.backend().store("systemNews").find(n -> true).size() != 1 || shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The second delete is tapped while the first reply is pending; both the store and the
        // list must end empty.
        list.getChildAt(1).findViewById(R.id.tv_message_delete).performClick();
        Wait.until("both deleted", () -> backend.backend().store("systemNews").find(n -> true).isEmpty()
                && list.getAdapter().getCount() == 0);
    }

    /** Stores a "top" and a "handle" system message for the member. */
    private void twoSystemMessages(Map<String, Object> me) {
        // One record per type, with the same member, model name and creation time.
        for (String type : new String[]{"top", "handle"}) {
            Map<String, Object> news = new LinkedHashMap<>();
            news.put("memberId", me.get("oid"));
            news.put("type", type);
            news.put("modelName", "公共货盘");
            news.put("createTime", "2026-12-01 08:00:00");
            backend.backend().store("systemNews").add(news);
        }
    }

    @Test
    public void aRecreatedHomeShowsOnlyTheChosenTabsPage() {
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        int shown = 0;
        // Counts the pages in the container that are added and not hidden after recreation;
        // exactly one shows that restored fragments do not stack visibly.
        for (Fragment page : controller.recreate().get().getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.container && page.isAdded() && !page.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }
}
