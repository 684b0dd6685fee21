/*
 * Part of the stand-in for the app's backend (see Backend): accounts and the user centre. SMS codes, register
 * and its agreement page, login, passwords, profile and roles, head image upload, feedback, points (sign-in,
 * record, balance) and gift exchange orders. Passwords are kept as the app sends them (its MD5 hash).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Account {

    /** Profile update type -> member field (member/updatePersonalInformation.ns). */
    private static final Map<String, String> PROFILE = new HashMap<>();

    static {
        PROFILE.put("updateNickName", "nickName");
        PROFILE.put("updateCompany", "company");
        PROFILE.put("updateStreet", "street");
        PROFILE.put("updateAddress", "address");
    }

    private final Backend b;
    private final Store members, files, points, orders;
    /** Phone -> the SMS code last issued to it. */
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Account(Backend b) {
        this.b = b;
        members = b.store("member");
        files = b.store("file");
        points = b.store("integral");
        orders = b.store("order");
        b.api("authcode/getAuthCode.ns", this::sendCode);
        b.api("member/post/register.ns", this::register);
        b.api("member/login.ns", this::login);
        b.api("member/put/putForgetPassword.ns", this::forgotPassword);
        b.api("member/put/updatePassword.ns", this::changePassword);
        b.api("files/upload.ns", this::upload);
        b.api("files/get.ns", this::file);
        b.api("member/updateHeadPortrait.ns", this::headImage);
        b.api("member/updatePersonalInformation.ns", this::updateProfile);
        b.api("member/updateMemberRole.ns", this::updateRole);
        b.api("feedback/addFeedback.ns", this::feedback);
        b.api("shopping/sign.ns", this::sign);
        b.api("member/findIntegral.ns", r -> Backend.ok(one("totalIntegral", balance(r.member()))));
        b.api("shopping/findMemberIntegrals.ns", r -> Backend.ok(Backend.page(mine(points, r.member()), r)));
        b.api("shopping/order/createOrder.ns", this::order);
        b.api("shopping/order/findMyOrders.ns", r -> Backend.ok(Backend.page(mine(orders, r.member()), r)));
        // the registration agreement ProtocolAct's WebView loads
        b.on("protocol.example/api/agreement/findAgreement.ns",
                r -> Backend.Raw.html("用户注册协议", b.ref("agreement").getAsString()));
    }

    private Object sendCode(Req r) {
        String phone = r.need("mobileTel", "请输入手机号");
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return Backend.done("验证码已发送");
    }

    private Object register(Req r) {
        String phone = r.need("mobileTel", "请输入手机号");
        if (members.first("mobileTel", phone) != null) throw new Backend.Refused("该手机号已注册");
        checkCode(phone, r.str("code"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobileTel", phone);
        m.put("password", r.need("password", "请输入密码"));
        m.put("nickName", phone);
        m.put("referee", r.str("referee"));
        m.put("memberRole", roles(r.str("roleId")));
        members.add(m);
        return Backend.done("注册成功");
    }

    private Object login(Req r) {
        Map<String, Object> m = members.first("mobileTel", r.need("mobileTel", "请输入手机号"));
        if (m == null) throw new Backend.Refused("该手机号未注册");
        if (!m.get("password").equals(r.str("password"))) throw new Backend.Refused("密码错误");
        Map<String, Object> data = view(m);
        data.put("token", b.newToken((Long) m.get("oid")));
        data.put("rongCloudToken", "rc" + data.get("token"));
        return Backend.ok(data);
    }

    private Object forgotPassword(Req r) {
        String phone = r.need("mobileTel", "请输入手机号");
        Map<String, Object> m = members.first("mobileTel", phone);
        if (m == null) throw new Backend.Refused("该手机号未注册");
        checkCode(phone, r.str("code"));
        m.put("password", r.need("password", "请输入密码"));
        return Backend.done("密码已重置");
    }

    private Object changePassword(Req r) {
        Map<String, Object> m = r.member();
        if (!m.get("password").equals(r.str("password"))) throw new Backend.Refused("原密码错误");
        m.put("password", r.need("newPassword", "请输入新密码"));
        return Backend.done("修改成功");
    }

    Object upload(Req r) {
        Object owner = r.member().get("oid");
        List<Object> out = new ArrayList<>();
        for (Req.Upload u : r.files.values()) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("memberId", owner);
            f.put("upload", u);
            files.add(f);
            f.put("url", "http://" + Backend.API + "files/get.ns?oid=" + f.get("oid"));
            Map<String, Object> shown = one("oid", f.get("oid"));
            shown.put("url", f.get("url"));
            out.add(shown);
        }
        if (out.isEmpty()) throw new Backend.Refused("没有上传文件");
        return Backend.ok(out);
    }

    private Object file(Req r) {
        Map<String, Object> f = files.get(r.lng("oid", 0));
        if (f == null) throw new Backend.Refused(404, "文件不存在");
        Req.Upload u = (Req.Upload) f.get("upload");
        return new Backend.Raw(u.type, u.bytes);
    }

    private Object headImage(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> f = files.get(r.lng("fileId", 0));
        if (f == null) throw new Backend.Refused("文件不存在");
        m.put("headImgUrl", f.get("url"));
        return Backend.ok(one("headImgUrl", f.get("url")));
    }

    private Object updateProfile(Req r) {
        Map<String, Object> m = r.member();
        String field = PROFILE.get(r.str("type"));
        if (field == null) throw new Backend.Refused("未知的修改类型");
        m.put(field, r.need("content", "请输入内容"));
        return Backend.ok(view(m));
    }

    private Object updateRole(Req r) {
        r.member().put("memberRole", roles(r.need("roleId", "请选择角色")));
        return Backend.done("修改成功");
    }

    private Object feedback(Req r) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("memberId", r.member().get("oid"));
        f.put("opinions", r.need("opinions", "请输入反馈内容"));
        f.put("email", r.str("email"));
        f.put("createTime", now());
        b.store("feedback").add(f);
        return Backend.done("提交成功");
    }

    private Object sign(Req r) {
        Map<String, Object> m = r.member();
        String today = now().substring(0, 10);
        for (Map<String, Object> p : mine(points, m)) {
            if ("签到".equals(p.get("tradeType")) && ((String) p.get("dealTime")).startsWith(today)) {
                throw new Backend.Refused("今天已经签到过了");
            }
        }
        record(m, "签到", 0, b.ref("settings").getAsJsonObject().get("signIntegral").getAsInt());
        return Backend.done("签到成功");
    }

    private Object order(Req r) {
        Map<String, Object> m = r.member();
        JsonObject gift = b.refFind("gifts", "oid", r.need("giftId", "请选择礼品"));
        if (gift == null) throw new Backend.Refused("礼品不存在");
        int cost = gift.get("integral").getAsInt();
        if (balance(m) < cost) throw new Backend.Refused("积分不足");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("memberId", m.get("oid"));
        o.put("giftId", gift.get("oid").getAsLong());
        o.put("giftName", gift.get("name").getAsString());
        o.put("price", gift.get("price").getAsDouble());
        o.put("integral", cost);
        o.put("receivedMan", r.need("receivedMan", "请输入收货人"));
        o.put("mobileTel", r.need("mobileTel", "请输入手机号"));
        o.put("region", r.str("region"));
        o.put("detailsAddress", r.str("detailsAddress"));
        o.put("state", 0);
        o.put("createTime", now());
        orders.add(o);
        record(m, "兑换" + o.get("giftName"), 1, cost);
        return Backend.done("兑换成功");
    }

    /** Adds a points record: dynamic 0 earned, 1 spent. */
    private void record(Map<String, Object> m, String tradeType, int dynamic, int integrals) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("memberId", m.get("oid"));
        p.put("tradeType", tradeType);
        p.put("dealTime", now());
        p.put("dynamic", dynamic);
        p.put("integrals", integrals);
        points.add(p);
    }

    private int balance(Map<String, Object> m) {
        int sum = 0;
        for (Map<String, Object> p : mine(points, m)) {
            sum += ((Integer) p.get("dynamic") == 0 ? 1 : -1) * (Integer) p.get("integrals");
        }
        return sum;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Backend.Refused("验证码错误");
        codes.remove(phone);
    }

    /** The roles of the data file named by a comma-joined id list, as LoginModel's memberRole. */
    private List<JsonElement> roles(String ids) {
        List<JsonElement> out = new ArrayList<>();
        if (ids == null) return out;
        for (String id : ids.split(",")) {
            JsonObject role = b.refFind("roles", "roleId", id.trim());
            if (role == null) throw new Backend.Refused("角色不存在");
            out.add(role);
        }
        return out;
    }

    /** The records of a store that belong to member m, newest first. */
    private static List<Map<String, Object>> mine(Store s, Map<String, Object> m) {
        return s.find(x -> m.get("oid").equals(x.get("memberId")));
    }

    /** A member as LoginModel / PersonInfoModel read it (no password). */
    private static Map<String, Object> view(Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.remove("password");
        return v;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
