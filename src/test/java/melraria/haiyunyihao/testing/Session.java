package melraria.haiyunyihao.testing;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import org.robolectric.RuntimeEnvironment;
import util.MD5Utils;
import util.SPUtils;

/**
 * A logged-in user for the screens that need a token: a member registered with the backend stand-in, and the
 * preferences that LoginAct writes after a login.
 */
public final class Session {
    private Session() {
    }

    /** Registers {@code phone} (password "123456") and logs it in; returns the member record. */
    public static Map<String, Object> logIn(Backend backend, String phone) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("mobileTel", phone);
        member.put("password", MD5Utils.getMd5Value("123456"));
        member.put("nickName", phone);
        backend.store("member").add(member);
        String token = backend.newToken(((Number) member.get("oid")).longValue());
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "userid", member.get("oid"));
        SPUtils.put(context, "token", token);
        SPUtils.put(context, "nick_name", phone);
        SPUtils.put(context, "choose_phone", phone);
        return member;
    }
}
