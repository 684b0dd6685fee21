/*
 * Seeds a member's files through the HTTP API, two cards of type "2" and one document of type "1".
 * It then goes from the assistant hub through the storage-permission request into the card list.
 * The list must show only the two cards. The newest card opens in the detail screen, where it is
 * saved to external storage and shared. The other card is then deleted with a swipe, and the test
 * checks which records the backend keeps. Image sizes differ between uploads, so the width or
 * height of a shown or saved bitmap tells which file it came from.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.docfiles.cardact.CardDetailAct;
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
import util.SPUtils;

/**
 * From the assistant hub (storage permission asked, then granted) my cards are listed (not my documents), one
 * opens in the detail screen, is saved to the gallery and shared, and the other is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCardsJobTest {
    /**
     * A fresh rule object per test, since JUnit builds a new test instance for each method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listOpenSaveShareAndDeleteMyCards() throws Exception {
        // Logging in stores a token in shared preferences. The next line reads it back for the
        // direct uploads.
        Session.logIn(backend.backend(), "13800000024");
        String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        // Card sizes are 90x50 and 96x54, so a width of 96 or a height of 54 marks card2.
        DocSteps.store(token, "card1.jpg", 90, 50, "2");
        // A type "1" document is uploaded between the cards, and it must not show up in the card
        // list.
        DocSteps.store(token, "doc.jpg", 40, 30, "1");
        DocSteps.store(token, "card2.jpg", 96, 54, "2");

        DocFileAct hub = Robolectric.buildActivity(DocFileAct.class).setup().get();
        // Tapping the cards entry asks for storage permission before anything opens.
        hub.findViewById(R.id.tv_myname_card).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        // Robolectric records the permission request as a started activity. Taking it off the
        // queue here leaves MyCardAct's intent as the next one.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(hub).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // An int array is zero-filled, and 0 is PERMISSION_GRANTED, so every requested permission
        // is reported as granted.
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(MyCardAct.class.getName(), opened.getComponent().getClassName());

        MyCardAct mine = Robolectric.buildActivity(MyCardAct.class, opened).setup().get();
        assertEquals("我的名片", ((TextView) mine.findViewById(R.id.title)).getText().toString());
        RecyclerView list = list(mine);
        // Two rows are expected: the two cards, without the document.
        Wait.until("my cards", () -> ShipTradeSteps.rowsLoaded(list.getAdapter()) == 2);
        // Lets layout run so row view holders exist before positions are looked up.
        idle();
        // Row 0 is card2, the last one stored, as the width check below confirms.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_click).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(CardDetailAct.class.getName(), open.getComponent().getClassName());
        CardDetailAct detail = Robolectric.buildActivity(CardDetailAct.class, open).setup().get();
        ImageView image = detail.findViewById(R.id.iv_doc_detail);
        // A width of 96 identifies card2 among the three uploads.
        Wait.until("newest card shown", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 96);
        detail.findViewById(R.id.tv_save_image).performClick();
        Wait.until("saved to the gallery", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving writes into a "card" folder under external storage, and exactly one file is
        // expected there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "card").listFiles();
        assertEquals(1, saved.length);
        // A height of 54 shows the saved file is card2 at full size.
        assertEquals(54, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
        detail.findViewById(R.id.tv_shared_image).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the url that the list passed to the detail screen.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(open.getStringExtra("url")));

        // Row 1 is card1, so only card1 should be deleted.
        DocSteps.swipeAndDelete(list.findViewHolderForAdapterPosition(1).itemView);
        Wait.until("deleted", () -> ShipTradeSteps.rowsLoaded(list.getAdapter()) == 1);
        // Two of the three records remain: card2 and the document. They come back in that order.
        List<Map<String, Object>> left = backend.backend().store("doc").find(d -> true);
        assertEquals(2, left.size());
        assertEquals("card2.jpg", left.get(0).get("oldFileName"));
        assertEquals("doc.jpg", left.get(1).get("oldFileName"));
    }
}
