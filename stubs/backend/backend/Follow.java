/*
 * Part of the stand-in for the app's backend (see Backend): follows ("关注") of any kind of post, kept in the store
 * "follow" as {memberId, relationId (the post's oid), relationType (SHIP_WANTED, SHIP_LEASE, ...), createTime}.
 * Each area registers its follow endpoint with on(...) and reads the flag a detail shows with isFollow(...);
 * projectFollow/cancelFollowProduct.ns (modelId, type) removes a follow of any kind. My follows list the followed
 * businesses (relationType BUSINESS, relationId a member's oid) and the followed posts, each post as a row of its kind.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Follow {

    /** A followed post's kind: {relationType, store of the posts, "field of the my-follows row=field of the post", ...}. */
    private static final String[][] ROWS = {
            {"SHIP_WANTED", "shipWanted", "type=shipType", "priceStart=priceStart", "priceEnd=priceEnd",
                    "tonnageStart=shipTonnageStart", "tonnageEnd=shipTonnageEnd"},
            {"SHIP_BUY", "shipBuy", "type=shipType", "priceStart=priceStart", "priceEnd=priceEnd",
                    "tonnageStart=shipTonnageStart", "tonnageEnd=shipTonnageEnd"},
            {"SHIP_LEASE", "shipLease", "type=shipType", "price=shipPrice", "shipTonnage=shipTonnage"},
            {"SHIP_SELL", "shipSell", "type=shipType", "price=shipPrice", "shipTonnage=shipTonnage"},
            {"SHIP_AUCTION", "auction", "logoURL=previewURL", "type=shipType", "name=auctionCompany", "shipTonnage=shipTonnage"},
            {"SHIP_PARTS", "parts", "logoURL=businessLogoURL", "name=businessName", "mainProduct=mainProduct"},
            {"PROJECT_ITEM", "project", "logoURL=previewURL", "name=projectName", "type=shipType", "address=projectCompany",
                    "numbers=needNumber"},
            {"PROJECT_SHIP", "projectShip", "type=shipType", "contacts=contacts", "shipTonnage=shipTonnage",
                    "contactNumber=contactNumber"},
            {"GAS_SHIP", "gasShip", "name=company", "mainProduct=servicePort", "gasTypeViews=gasTypeViews"},
            {"PORT_SERVICE", "portService", "name=sellerName", "contacts=contacts", "contactNumber=contactNumber",
                    "address=sellerAddress"},
            {"SHIP_MAINTAIN", "shipMaintain", "logoURL=businessLogoURL", "name=businessName", "contacts=contact",
                    "contactNumber=contactNumber", "address=businessAddress"},
    };

    Follow(Backend b) {
        b.api("projectFollow/findAllMyFollow.ns", r -> {
            Object me = r.member().get("oid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : b.store("follow").find(x -> me.equals(x.get("memberId")))) {
                for (String[] kind : ROWS) {
                    Map<String, Object> p = kind[0].equals(f.get("relationType")) ? b.store(kind[1]).get((Long) f.get("relationId")) : null;
                    if (p == null) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("relationId", f.get("relationId"));
                    row.put("relationType", kind[0]);
                    for (int i = 2; i < kind.length; i++) row.put(kind[i].split("=")[0], p.get(kind[i].split("=")[1]));
                    rows.add(row);
                }
            }
            return Backend.ok(Backend.page(rows, r));
        });
        b.api("myFollow/findMyFollowBusiness.ns", r -> {
            Object me = r.member().get("oid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : b.store("follow").find(x -> me.equals(x.get("memberId")) && "BUSINESS".equals(x.get("relationType")))) {
                Map<String, Object> m = b.store("member").get((Long) f.get("relationId"));
                if (m != null) rows.add(pick(m, "oid", "company", "headImgUrl", "nickName"));
            }
            return Backend.ok(Backend.page(rows, r));
        });
        b.api("myFollow/findBusinessMessage.ns", r -> {
            Map<String, Object> m = b.store("member").get(r.lng("oid", 0));
            if (m == null) throw new Backend.Refused("商家不存在");
            Map<String, Object> v = pick(m, "headImgUrl", "company", "mobileTel", "address", "nickName");
            v.put("isFollow", isFollow(b, r, "BUSINESS", (Long) m.get("oid")));
            return Backend.ok(v);
        });
        b.api("projectFollow/cancelFollowProduct.ns", r -> {
            List<Map<String, Object>> mine = find(b, r.member(), r.need("type", "缺少type"), r.lng("modelId", 0));
            if (mine.isEmpty()) throw new Backend.Refused("没有关注");
            for (Map<String, Object> f : mine) b.store("follow").remove((Long) f.get("oid"));
            return Backend.done("取消关注");
        });
    }

    /** A follow endpoint (GET path?modelId=) for the posts of one store, recorded with relationType type. */
    static void on(Backend b, String path, String type, String store) {
        b.api(path, r -> {
            Map<String, Object> m = r.member();
            long modelId = r.lng("modelId", 0);
            if (b.store(store).get(modelId) == null) throw new Backend.Refused("信息不存在");
            if (find(b, m, type, modelId).isEmpty()) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("memberId", m.get("oid"));
                f.put("relationId", modelId);
                f.put("relationType", type);
                f.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                b.store("follow").add(f);
            }
            return Backend.done("已关注");
        });
    }

    /** 1 when the caller of r (if logged in) follows post modelId of relationType type, else 0. */
    static int isFollow(Backend b, Req r, String type, long modelId) {
        Map<String, Object> m = b.memberOf(r.token);
        return m != null && !find(b, m, type, modelId).isEmpty() ? 1 : 0;
    }

    private static List<Map<String, Object>> find(Backend b, Map<String, Object> m, String type, long modelId) {
        return b.store("follow").find(f -> m.get("oid").equals(f.get("memberId")) && type.equals(f.get("relationType"))
                && Long.valueOf(modelId).equals(f.get("relationId")));
    }

    private static Map<String, Object> pick(Map<String, Object> m, String... fields) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String f : fields) v.put(f, m.get(f));
        return v;
    }
}
