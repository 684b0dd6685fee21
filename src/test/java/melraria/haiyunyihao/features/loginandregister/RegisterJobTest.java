/*
 * Tests registration. SmsInbox is a minimal content provider registered under the sms authority
 * that serves the inbox with newest rows first; inserting a message notifies the register screen,
 * which is expected to fill in the code from it. The test then picks roles on RoleSelectAct, where
 * a fourth pick is refused, and hands the result back by hand. It checks the agreement page's URL,
 * and submits once without and once with the agreement ticked. Finally it checks the stored
 * member's hashed password and its three roles.
 */
package melraria.haiyunyihao.features.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.MD5Utils;

/** J1 Register: SMS code filled from the inbox, three roles from the stand-in, the agreement read and ticked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private static final String PHONE = "13900000002";

    @Rule
    public final BackendRule backend = new BackendRule();

    /** The phone's SMS inbox: newest message first, as content://sms/inbox lists it. */
    public static class SmsInbox extends ContentProvider {
        /**
         * Holds message bodies in insert order; queries reverse it.
         */
        private final List<String> bodies = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true marks the provider ready with nothing to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the projection, selection and sort, and always answers with _id and body
            // columns. _id is the list index, so after two inserts the rows are (1, second) then
            // (0, first).
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "body"});
            for (int i = bodies.size() - 1; i >= 0; i--) c.addRow(new Object[]{i, bodies.get(i)});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            bodies.add(values.getAsString("body"));
            // The change notice lets observers of the inbox URI, such as the register screen,
            // react to the new message.
            getContext().getContentResolver().notifyChange(uri, null);
            // The returned URI ends with the new count, so the first insert returns a URI ending
            // in 1, while its row's _id is 0.
            return Uri.withAppendedPath(uri, "" + bodies.size());
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void registerWithSmsCodeRolesAndAgreement() {
        Robolectric.setupContentProvider(SmsInbox.class, "sms");
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        ((EditText) register.findViewById(R.id.phoneNum)).setText(PHONE);
        register.findViewById(R.id.tv_get_code).performClick();
        Wait.until("code issued", () -> backend.backend().smsCode(PHONE) != null);
        String code = backend.backend().smsCode(PHONE);
        ContentValues sms = new ContentValues();
        // The code sits inside other text, so the screen has to pick it out of the body.
        sms.put("body", "【海运】您的验证码是" + code + "，5分钟内有效。");
        register.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        EditText etCode = register.findViewById(R.id.et_code);
        Wait.until("code filled from the SMS", () -> code.equals(etCode.getText().toString()));

        register.findViewById(R.id.lin_choose_acter).performClick();
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        RoleSelectAct roles = Robolectric.buildActivity(RoleSelectAct.class, pick).setup().get();
        ListView lv = roles.findViewById(R.id.lv);
        // The roles list is loaded asynchronously and has five entries once ready.
        Wait.until("roles listed", () -> lv.getCount() == 5);
        // Items 0, 2 and 3 are selected, and the fourth click, on item 4, is refused because at
        // most three roles can be chosen. populateItems before each click makes sure the item
        // views exist.
        for (int i : new int[]{0, 2, 3, 4}) {
            shadowOf(lv).populateItems();
            shadowOf(lv).performItemClick(i);
        }
        assertTrue(ShadowToast.showedToast("最多只能选择三个角色"));
        roles.findViewById(R.id.tv_confirm).performClick();
        assertTrue(roles.isFinishing());
        // The role screen's result is delivered to the register screen by hand, as a real return
        // would.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
        // The three chosen role names are shown joined by spaces.
        assertEquals("船东 船员 船舶代理", ((TextView) register.findViewById(R.id.jiaoshe_phoneNum)).getText().toString());

        register.findViewById(R.id.tv_protocol).performClick();
        Intent read = shadowOf(register).getNextStartedActivity();
        ProtocolAct protocol = Robolectric.buildActivity(ProtocolAct.class, read).setup().get();
        // The agreement page loads its content from the protocol endpoint.
        assertEquals("http://protocol.example/api/agreement/findAgreement.ns",
                shadowOf((WebView) protocol.findViewById(R.id.wv_protocol)).getLastLoadedUrl());

        ((EditText) register.findViewById(R.id.et_password)).setText("pw1234");
        // Without the agreement ticked, submitting is refused with a toast; ticking it lets the
        // next submit go through.
        register.findViewById(R.id.ll_register).performClick();
        assertTrue(ShadowToast.showedToast("请同意用户使用协议！"));
        register.findViewById(R.id.iv_checked).performClick();
        register.findViewById(R.id.ll_register).performClick();
        Wait.until("registered", register::isFinishing);
        assertTrue(ShadowToast.showedToast("注册成功"));
        Map<String, Object> m = backend.backend().store("member").first("mobileTel", PHONE);
        assertNotNull(m);
        assertEquals(MD5Utils.getMd5Value("pw1234"), m.get("password"));
        // All three chosen roles are stored with the new member.
        assertEquals(3, ((List<?>) m.get("memberRole")).size());
    }
}
