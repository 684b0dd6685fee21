/*
 * Tests the forgotten-password path. A member is stored with an old password through
 * LoginJobTest.member, the login screen opens ForgotPasswordAct, and a code requested from the
 * backend is typed back with a new password. The same login activity, still open, then logs in
 * with that new password.
 */
package melraria.haiyunyihao.features.loginandregister;

import static melraria.haiyunyihao.features.loginandregister.LoginJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** J3 Forgot password: from the login screen, an SMS code resets the password, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {
    private static final String PHONE = "13900000003";

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void resetPasswordThenLogIn() {
        // The test reads m again after the reset, so it relies on m reflecting the stored record.
        Map<String, Object> m = LoginJobTest.member(backend.backend(), PHONE, "forgotten");
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.findViewById(R.id.tv_forgot_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPasswordAct forgot = Robolectric.buildActivity(ForgotPasswordAct.class, next).setup().get();

        type(forgot, R.id.et_phone, PHONE);
        forgot.findViewById(R.id.tv_get_code).performClick();
        // The code is issued asynchronously, so the test waits until the backend holds one and
        // reads it from there.
        Wait.until("code issued", () -> backend.backend().smsCode(PHONE) != null);
        type(forgot, R.id.et_code, backend.backend().smsCode(PHONE));
        type(forgot, R.id.et_password, "newpass8");
        forgot.findViewById(R.id.btn_confirm).performClick();
        Wait.until("reset", forgot::isFinishing);
        assertTrue(ShadowToast.showedToast("密码已重置"));
        // The backend keeps the new password as its MD5 value.
        assertEquals(MD5Utils.getMd5Value("newpass8"), m.get("password"));

        // The login activity built at the start is reused, since opening the reset screen did not
        // finish it.
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "newpass8");
        login.findViewById(R.id.ll_login).performClick();
        Wait.until("logged in", login::isFinishing);
        assertTrue(ShadowToast.showedToast("登录成功"));
    }
}
