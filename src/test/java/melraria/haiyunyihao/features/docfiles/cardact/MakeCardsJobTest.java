/*
 * For each of the eight template tiles on the ElectronicCard screen, the test opens the form
 * screen that the tile starts and fills every input from the VALUES keyword table except the
 * company. It checks that the save button first refuses a missing company and then a bad mobile
 * number, and only then lets a good card through. The shared BackendRule "doc" store carries state
 * across the loop: before template i is saved it must hold exactly i rows and afterwards i+1, so
 * the templates run in order and each save adds exactly one document.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.docfiles.ElectronicCard;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A card is made from each of the eight templates: a missing company and a wrong mobile number are refused,
 * then the card is saved (its preview rendered, uploaded and registered as a card) and its detail opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeCardsJobTest {
    /** The template tiles; each template's card preview has the same id as its tile. */
    private static final int[] TILES = {R.id.ll_black_gold_card, R.id.rl_gold_card, R.id.ll_red_card, R.id.ll_narmal_card,
            R.id.ll_orange_card, R.id.ll_ice_boat_card, R.id.ll_wheel_card, R.id.ll_sea_card};
    /** Keyword in an input's id -> what is typed into it (more specific keywords first). */
    private static final String[][] VALUES = {{"zone", "010"}, {"fix", "88886666"}, {"depart", "航运部"},
            {"title", "船长"}, {"name", "李四"}, {"phone", "13800000000"}, {"company", "远洋航运"},
            {"email", "li@example.com"}, {"qq", "123456"}, {"wechat", "lisi"}, {"addr", "上海"}};

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void makeACardFromEachTemplate() throws Exception {
        // logIn returns the member map, and its "oid" is compared later with the memberId of the
        // stored card.
        Map<String, Object> me = Session.logIn(backend.backend(), "13800000023");
        ElectronicCard templates = Robolectric.buildActivity(ElectronicCard.class).setup().get();
        for (int i = 0; i < TILES.length; i++) {
            // The click only records an intent. The form's class is read from the intent's
            // component name and built by reflection, so one loop serves every template with its
            // own activity class.
            templates.findViewById(TILES[i]).performClick();
            Intent open = shadowOf(templates).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(open.getComponent().getClassName());
            Activity form = Robolectric.buildActivity(screen, open).setup().get();
            String template = screen.getSimpleName();
            List<EditText> inputs = new ArrayList<>();
            collect(form.getWindow().getDecorView(), inputs);
            EditText company = null, phone = null;
            for (EditText input : inputs) {
                // The lowercased resource entry name decides what is typed. The company input is
                // held back empty so that the first save is refused. The phone variable ends up
                // holding the input whose id contains "phone" but not "fix".
                String id = form.getResources().getResourceEntryName(input.getId()).toLowerCase();
                if (id.contains("company")) company = input;
                else input.setText(value(id));
                if (id.contains("phone") && !id.contains("fix")) phone = input;
            }
            View save = form.findViewById(R.id.bt_save_card);
            tap(save);
            // The template's class name is the assertion message, so a failure names the template
            // that broke.
            assertEquals(template, form.getString(R.string.card_info_necessary), ShadowToast.getTextOfLatestToast());
            company.setText("远洋航运");
            // A number starting with 128 gets the number-range toast. The count check that follows
            // proves the refused saves stored nothing: the doc store still holds only the i cards
            // from earlier templates.
            phone.setText("12800000000");
            tap(save);
            assertEquals(template, "手机号段不正确，请重新输入", ShadowToast.getTextOfLatestToast());
            assertEquals(template, i, backend.backend().store("doc").find(d -> true).size());

            phone.setText("13800000000");
            // The preview shares the tile's id, and it must already show the typed name and
            // company before anything is saved.
            View preview = form.findViewById(TILES[i]);
            assertTrue(template, shows(preview, "李四") && shows(preview, "远洋航运"));
            tap(save);
            // Saving runs asynchronously, so the test polls until the form finishes instead of
            // asserting right after the tap.
            Wait.until(template + " saved", form::isFinishing);
            assertEquals(template, form.getString(R.string.save_name_card_successful), ShadowToast.getTextOfLatestToast());
            List<Map<String, Object>> cards = backend.backend().store("doc").find(d -> true);
            assertEquals(template, i + 1, cards.size());
            // Only the first stored card is checked on every pass, for the type "2" and for
            // ownership by the logged-in member.
            assertEquals("2", cards.get(0).get("type"));
            assertEquals(me.get("oid"), cards.get(0).get("memberId"));

            Intent detail = shadowOf(form).getNextStartedActivity();
            assertEquals(CardDetailAct.class.getName(), detail.getComponent().getClassName());
            // The detail intent's "url" extra is a local file path. Its decoded bitmap must match
            // the preview's width and height, so the card is rendered at on-screen size.
            Bitmap card = BitmapFactory.decodeFile(detail.getStringExtra("url"));
            assertEquals(template, preview.getWidth(), card.getWidth());
            assertEquals(template, preview.getHeight(), card.getHeight());
            CardDetailAct shown = Robolectric.buildActivity(CardDetailAct.class, detail).setup().get();
            ImageView image = shown.findViewById(R.id.iv_doc_detail);
            assertEquals(card.getWidth(), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            // On this path the detail screen hides its save-image view.
            assertEquals(View.GONE, shown.findViewById(R.id.tv_save_image).getVisibility());
        }
    }

    /** A tap, then the frame after it (the save buttons ignore a second tap within one frame). */
    private static void tap(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted and lets a frame pass before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String value(String id) {
        // The first VALUES entry whose keyword occurs anywhere in the id wins, so the order
        // matters. For example, an id containing both "zone" and "phone" gets "010", because
        // "zone" is checked first.
        for (String[] v : VALUES) if (id.contains(v[0])) return v[1];
        throw new AssertionError("nothing to type into " + id);
    }

    /**
     * Depth-first, so inputs are collected in the layout's document order.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean shows(View v, String text) {
        // The text must match exactly; a TextView that merely contains it does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
