package melraria.haiyunyihao.testing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;

/** The app's requests reach the backend stand-in through the proxy setting: an account is made, used and refused. */
public class BackendTest {
    private static final String PHONE = "13800000001";
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @Rule
    public final BackendRule backend = new BackendRule();
    private final OkHttpClient http = new OkHttpClient();

    @Test
    public void registerLoginAndHeadImageThroughTheProxy() throws IOException {
        post("authcode/getAuthCode.ns", null, form("mobileTel", PHONE, "path", "2"));
        String code = backend.backend().smsCode(PHONE);
        assertEquals(200, post("member/post/register.ns", null,
                form("mobileTel", PHONE, "password", MD5_123456, "code", code, "roleId", "1,3")).get("returnCode").getAsInt());

        JsonObject refused = post("member/login.ns", null, form("mobileTel", PHONE, "password", "wrong"));
        assertEquals("密码错误", refused.get("msg").getAsString());
        JsonObject user = post("member/login.ns", null, form("mobileTel", PHONE, "password", MD5_123456)).getAsJsonObject("data");
        assertEquals("船员", user.getAsJsonArray("memberRole").get(1).getAsJsonObject().get("roleName").getAsString());

        String token = user.get("token").getAsString();
        byte[] jpg = {1, 2, 3};
        RequestBody photo = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "head.jpg", RequestBody.create(MediaType.parse("image/jpg"), jpg)).build();
        long fileId = post("files/upload.ns", token, photo).getAsJsonArray("data").get(0).getAsJsonObject().get("oid").getAsLong();
        String url = post("member/updateHeadPortrait.ns", token, form("fileId", "" + fileId))
                .getAsJsonObject("data").get("headImgUrl").getAsString();
        try (Response image = http.newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(jpg, image.body().bytes());
        }
    }

    private JsonObject post(String path, String token, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url("http://app.example/api/" + path).post(body);
        if (token != null) request.header("token", token);
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static FormBody form(String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        return form.build();
    }
}
