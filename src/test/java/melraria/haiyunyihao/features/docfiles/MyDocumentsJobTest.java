/*
 * Seeds twelve documents and one card for a member, then checks the document list. The list loads
 * ten rows first and two more on scrolling. A third scroll finds no data and adds nothing. The
 * newest document opens in the detail screen, where it is saved and shared, and it is then swiped
 * away. The test checks that the next document moves to the top and that only one backend record
 * was removed. A second test checks that pulling to refresh an empty list ends the refresh.
 */
package melraria.haiyunyihao.features.docfiles;

import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import static melraria.haiyunyihao.features.docfiles.DocSteps.idle;
import static melraria.haiyunyihao.features.docfiles.DocSteps.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import util.SPUtils;

/**
 * My documents are listed ten a page (a card is not among them), one opens in the detail screen, is saved to
 * the gallery and shared, and one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDocumentsJobTest {
    /**
     * A fresh rule object per test, since JUnit builds a new test instance for each method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void pageOpenSaveShareAndDeleteMyDocuments() throws Exception {
        Session.logIn(backend.backend(), "13800000022");
        String token = (String) SPUtils.get(org.robolectric.RuntimeEnvironment.getApplication(), "token", "");
        // Widths run from 41 to 52 (40 + i), so a width of 52 marks doc12, the last one stored.
        for (int i = 1; i <= 12; i++) DocSteps.store(token, "doc" + i + ".jpg", 40 + i, 30, "1");
        // A card is stored last, but it must stay out of the document list.
        DocSteps.store(token, "card.jpg", 90, 50, "2");

        MyDocAct mine = Robolectric.buildActivity(MyDocAct.class).setup().get();
        RecyclerView list = list(mine);
        // The first request brings ten rows. Row 0 is doc12, so the list is ordered newest first.
        Wait.until("first page", () -> ShipTradeSteps.rowsLoaded(list.getAdapter()) == 10);
        idle();
        assertEquals("doc12.jpg", name(list, 0));
        // Scrolling past the loaded rows asks for the next page.
        list.scrollBy(0, 2000);
        Wait.until("second page", () -> ShipTradeSteps.rowsLoaded(list.getAdapter()) == 12);
        idle();
        list.scrollBy(0, 2000);
        // The third request has nothing left. The screen must show the no-more-data toast and add
        // no rows, which is checked below.
        Wait.until("no third page", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals("doc1.jpg", name(list, 11));
        assertEquals(12, ShipTradeSteps.rowsLoaded(list.getAdapter()));

        // Scrolls back so row 0 has a bound view holder before it is clicked.
        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_null).performClick();
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(DocDetailAct.class.getName(), opened.getComponent().getClassName());
        DocDetailAct detail = Robolectric.buildActivity(DocDetailAct.class, opened).setup().get();
        ImageView image = detail.findViewById(R.id.iv_doc_detail);
        // A width of 52 shows doc12 is the image opened.
        Wait.until("image shown", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 52);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_save_image).getVisibility());
        detail.findViewById(R.id.tv_save_image).performClick();
        Wait.until("saved to the gallery", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Documents are saved to a "hydlmdoc" folder, separate from the "card" folder used for
        // cards.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "hydlmdoc").listFiles();
        assertEquals(1, saved.length);
        assertEquals(52, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        detail.findViewById(R.id.tv_shared_image).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(opened.getStringExtra("url")));

        // Deletes doc12, the top row.
        DocSteps.swipeAndDelete(list.findViewHolderForAdapterPosition(0).itemView);
        Wait.until("deleted", () -> ShipTradeSteps.rowsLoaded(list.getAdapter()) == 11);
        idle();
        // Once doc12 is gone, doc11 is the newest and moves to the top.
        assertEquals("doc11.jpg", name(list, 0));
        // Thirteen records were stored and one was deleted, leaving 12. Eleven are documents and
        // one is the card.
        assertEquals(12, backend.backend().store("doc").find(d -> true).size());
        assertEquals(11, backend.backend().store("doc").find(d -> "1".equals(d.get("type"))).size());
    }

    @Test
    public void refreshingAnEmptyListEndsTheRefresh() {
        // A member with no files, so every page the list asks for is empty.
        Session.logIn(backend.backend(), "13800000023");
        MyDocAct mine = Robolectric.buildActivity(MyDocAct.class).setup().get();
        Screens.loaded();
        MultiRecycleView pulled = mine.findViewById(R.id.mv_doc_list);
        // The refreshing state is set by hand and onRefresh is called directly, as a pull gesture
        // would do.
        pulled.setRefreshing(true);
        mine.onRefresh();
        // An empty reply must still clear the refreshing indicator.
        Wait.until("an empty page ends the refresh", () -> !pulled.isRefreshing());
    }

    /**
     * Needs a bound view holder at that position, so callers run idle() or scroll first.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_doc_name)).getText().toString();
    }
}
