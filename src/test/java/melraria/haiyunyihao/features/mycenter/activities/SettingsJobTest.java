/*
 * Runs the settings screens for a logged-in member. A 3 KB file in the app cache directory is
 * reported and then wiped. The change-password screen refuses a mismatched confirmation and then
 * saves. Logging out finishes the screen and empties the stored token and nickname. The password
 * check reads the same member map that Session.logIn returned, so the backend must update that map
 * in place.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import static melraria.haiyunyihao.features.loginandregister.LoginJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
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

/** J5 Settings: cache size and clearing, change password (a mismatch refused), log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void clearCacheChangePasswordAndLogOut() throws IOException {
        Map<String, Object> m = Session.logIn(backend.backend(), "13900000009");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 3 × 1024 bytes must be shown as 3.00KB. After wiping, the label reads 0K and the file no
        // longer exists.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingAct shown = Robolectric.buildActivity(SettingAct.class).setup().get();
        TextView size = shown.findViewById(R.id.tv_cache);
        assertEquals("3.00KB", size.getText().toString());
        shown.findViewById(R.id.rl_wipeCache).performClick();
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());

        shown.findViewById(R.id.rl_login_pwd).performClick();
        // The tap only queues an intent. ChangePwdAct is built from it so it receives whatever
        // extras SettingAct sent.
        ChangePwdAct change = Robolectric.buildActivity(ChangePwdAct.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        type(change, R.id.edit_pwd_old, "123456");
        type(change, R.id.edit_pwd_new, "fresh77");
        // The confirmation differs by one character, so the mismatch toast must appear. The
        // confirmation is then corrected and submitted again.
        type(change, R.id.edit_pwd_again, "fresh78");
        change.findViewById(R.id.btn_pwd).performClick();
        assertTrue(ShadowToast.showedToast("新密码与重置密码不一致"));
        type(change, R.id.edit_pwd_again, "fresh77");
        change.findViewById(R.id.btn_pwd).performClick();
        Wait.until("password changed", change::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The backend stores the MD5 of the new password on the member map that m refers to.
        assertEquals(MD5Utils.getMd5Value("fresh77"), m.get("password"));

        shown.findViewById(R.id.btn_logout).performClick();
        assertTrue(shown.isFinishing());
        // After logout the token and the nickname must both read as empty in shared preferences.
        assertEquals("", SPUtils.get(shown, "token", ""));
        assertEquals("", SPUtils.get(shown, "nick_name", ""));
    }
}
