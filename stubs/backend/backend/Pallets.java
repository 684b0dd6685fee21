/*
 * Part of the stand-in for the app's backend (see Backend): public pallets (store "pallet") and the business pages.
 * A pallet is published, listed, searched by word, filtered by the tonnage ranges and routes of reference.json and
 * shown. A business page is the member who published a pallet, ship dynamic or recruitment (stores "pallet",
 * "dynamic", "recruit"): the profile, following the member (a "follow" record of relationType BUSINESS, see Follow)
 * and that member's posts in the three stores.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Pallets {

    /** bussiness_from_where -> the store of the post a business page is opened from. */
    private static final Map<String, String> POSTS = new HashMap<>();

    static {
        POSTS.put("PUBLIC_PALLET", "pallet");
        POSTS.put("SHIP_DYNAMIC", "dynamic");
        POSTS.put("JOB_RECRUIT", "recruit");
    }

    private final Backend b;
    private final Store pallets;

    Pallets(Backend b) {
        this.b = b;
        pallets = b.store("pallet");
        b.api("product/post/addProduct.ns", this::publish);
        b.api("product/get/getProductList.ns", r -> Backend.ok(Backend.page(pallets.find(x -> Services.matches(x,
                r.str("key"), "productName", "loadingPort", "dischargePort", "route", "contact")), r)));
        b.api("product/findProductByScreen.ns", r -> Backend.ok(Backend.page(pallets.find(x ->
                inTonnage(x, r.str("tonnageId")) && Services.same(x.get("routeId"), r.str("routeId"))), r)));
        b.api("product/get/getProductDetailById.ns", r -> Backend.ok(Services.seen(pallets, r)));
        b.api("myFollow/findMemberInfo.ns", this::business);
        b.api("myFollow/followOrCancel.ns", this::followOrCancel);
        b.api("myFollow/findAllPublicProduct.ns", r -> postsOf("PUBLIC_PALLET", r));
        b.api("myFollow/findShipDynamicByMember.ns", r -> postsOf("SHIP_DYNAMIC", r));
        b.api("myFollow/findAllRecruitByMember.ns", r -> postsOf("JOB_RECRUIT", r));
    }

    private Object publish(Req r) {
        Map<String, Object> row = Services.draft(pallets, r);
        JsonObject route = b.refFind("routes", "oid", r.need("routeId", "航线不能为空"));
        if (route == null) throw new Backend.Refused("航线不存在");
        row.put("productName", r.need("productName", "货名不能为空"));
        String day = r.need("loadingDate", "装载日期不能为空");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Backend.Refused("装载日期格式错误");
        row.put("loadingDate", day.substring(5));
        row.put("floatLoadingDate", r.str("floatLoadingDate"));
        row.put("tonnage", String.valueOf(r.lng("tonnage", 0)));
        row.put("floatTonnage", r.str("floatTonnage"));
        row.put("routeId", route.get("oid").getAsLong());
        row.put("route", route.get("name").getAsString());
        row.put("loadingPort", r.need("loadingPort", "装货港口不能为空"));
        row.put("dischargePort", r.need("dischargePort", "卸货港口不能为空"));
        row.put("price", r.need("price", "价格不能为空"));
        row.put("isPrice", r.str("isPrice"));
        row.put("contact", r.need("contact", "联系人不能为空"));
        row.put("moblie", r.need("moblie", "电话号码不正确"));
        row.put("weixin", r.str("weixin"));
        row.put("remark", r.str("remark"));
        return Services.save(pallets, row);
    }

    /** True when no tonnage range is asked for or the pallet's tonnage lies in it (min inclusive, max exclusive). */
    private boolean inTonnage(Map<String, Object> x, String tonnageId) {
        if (tonnageId == null || tonnageId.isEmpty()) return true;
        JsonObject range = b.refFind("tonnages", "oid", tonnageId);
        if (range == null) throw new Backend.Refused("吨位不存在");
        long t = Long.parseLong((String) x.get("tonnage"));
        return t >= range.get("min").getAsLong() && (!range.has("max") || t < range.get("max").getAsLong());
    }

    /** The member who published the post oid of the given type, as the business page shows it. */
    private Object business(Req r) {
        Map<String, Object> post = b.store(kind(r.need("type", "缺少type"))).get(r.lng("oid", 0));
        if (post == null) throw new Backend.Refused("信息不存在");
        Map<String, Object> m = b.store("member").get((Long) post.get("memberId"));
        Map<String, Object> v = Services.pick(m, "oid", "headImgUrl", "company", "mobileTel", "address", "nickName");
        v.put("isFollow", Follow.isFollow(b, r, "BUSINESS", (Long) m.get("oid")));
        return Backend.ok(v);
    }

    private Object followOrCancel(Req r) {
        Map<String, Object> m = b.store("member").get(r.lng("businessId", 0));
        if (m == null) throw new Backend.Refused("商家不存在");
        Object me = r.member().get("oid");
        Store follows = b.store("follow");
        for (Map<String, Object> f : follows.find(x -> me.equals(x.get("memberId")) && "BUSINESS".equals(x.get("relationType"))
                && m.get("oid").equals(x.get("relationId")))) {
            follows.remove((Long) f.get("oid"));
        }
        if (!"follow".equals(r.need("states", "缺少states"))) return Backend.done("已取消关注");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("memberId", me);
        f.put("relationId", m.get("oid"));
        f.put("relationType", "BUSINESS");
        f.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        follows.add(f);
        return Backend.done("已关注");
    }

    /** The posts of one kind published by the member oid, paged. */
    private Object postsOf(String type, Req r) {
        Long member = r.lng("oid", 0);
        return Backend.ok(Backend.page(b.store(kind(type)).find(x -> member.equals(x.get("memberId"))), r));
    }

    private static String kind(String type) {
        String kind = POSTS.get(type);
        if (kind == null) throw new Backend.Refused("未知的类型");
        return kind;
    }
}
