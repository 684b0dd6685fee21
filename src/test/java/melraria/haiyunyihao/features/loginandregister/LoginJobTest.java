/*
 * Tests logging in and supplies two helpers that the other login tests import: member stores a
 * registered member, and type sets an EditText's text. The test submits a wrong password first and
 * expects a refusal with the screen left open. It then submits the right one and checks that the
 * saved token maps back to the member and that the profile fields were cached in SPUtils.
 */
package melraria.haiyunyihao.features.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.MD5Utils;
import util.SPUtils;

/** J2 Log in: a registered phone and password log in and store the profile; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** A registered member of the stand-in with a filled-in profile (roles by id from its reference list). */
    public static Map<String, Object> member(Backend b, String phone, String password, String... roleIds) {
        // An insertion-ordered map holds the member fields that the backend store receives.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobileTel", phone);
        // The password is stored as its MD5 value, which the reset test also compares against.
        m.put("password", MD5Utils.getMd5Value(password));
        m.put("nickName", "老王");
        m.put("company", "宁波海运");
        // The address is three tab-separated parts, which login copies unchanged into its cached
        // city field.
        m.put("address", "浙江省\t宁波市\t海曙区");
        m.put("street", "中山路1号");
        List<Object> roles = new ArrayList<>();
        // Each role id is resolved to its entry in the backend's roles reference list; no ids give
        // an empty role list.
        for (String id : roleIds) roles.add(b.refFind("roles", "roleId", id));
        m.put("memberRole", roles);
        // Callers use the return value of the store's add as the member's record.
        return b.store("member").add(m);
    }

    /**
     * Sets the text directly, without moving focus or typing key by key.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginStoresTheProfileAndAWrongPasswordIsRefused() {
        Map<String, Object> m = member(backend.backend(), "13900000001", "right1", "1", "3");
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.et_phone, "13900000001");
        type(login, R.id.et_password, "wrong1");
        login.findViewById(R.id.ll_login).performClick();
        Wait.until("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the activity open.
        assertTrue(!login.isFinishing());

        type(login, R.id.et_password, "right1");
        login.findViewById(R.id.ll_login).performClick();
        Wait.until("login", login::isFinishing);
        assertTrue(ShadowToast.showedToast("登录成功"));
        Context app = RuntimeEnvironment.getApplication();
        // The token saved at login must resolve back to exactly this member.
        assertEquals(m, backend.backend().memberOf((String) SPUtils.get(app, "token", "")));
        List<String> stored = new ArrayList<>();
        for (String key : Arrays.asList("nick_name", "choose_phone", "company", "choose_city", "choose_street", "role_name")) {
            stored.add((String) SPUtils.get(app, key, ""));
        }
        // role_name holds the names of the member's roles joined by spaces; ids 1 and 3 give the
        // two names shown.
        assertEquals(Arrays.asList("老王", "13900000001", "宁波海运", "浙江省\t宁波市\t海曙区", "中山路1号", "船东 船员"), stored);
    }
}
