/*
 * Part of the stand-in for the app's backend (see Backend): "my posts". The caller's own posts of the fifteen kinds
 * that the other areas publish, read from their stores (the edits go through those areas' publish endpoints with an
 * oid): listed by kind and page, pinned (the post is put on top and a "top" system message tells the member),
 * published again (it becomes the newest), deleted, a fuel or product row taken out of one, and the matching of
 * ship dynamics and pallets (same route, the ship's tonnage carries the cargo).
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MyPosts {

    /** A kind of post: its type code (as applyTop / releaseAgain / deleteProduct name it), store and name. */
    private static final class Kind {
        final String store, name;

        Kind(String store, String name) {
            this.store = store;
            this.name = name;
        }
    }

    private final Backend b;
    private final Map<String, Kind> kinds = new HashMap<>();

    MyPosts(Backend b) {
        this.b = b;
        kind("PUBLIC_PALLET", "pallet", "公共货盘", "product/memberAllProduct.ns", "product/deleteMyReleaseProduct.ns");
        kind("SHIP_DYNAMIC", "dynamic", "船舶动态", "ship/memberShipDynamic.ns", "ship/deleteMyReleaseShipDynamic.ns");
        kind("JOB_WANTED", "jobWanted", "求职信息", "jobWanted/memberAllWanted.ns", "jobWanted/deleteMyReleaseWanted.ns");
        kind("JOB_RECRUIT", "recruit", "招聘信息", "recruit/findAllRecruitByMember.ns", "recruit/deleteMyReleaseRecruit.ns");
        kind("PORT_SERVICE", "portService", "港口服务", "port/service/memberAllPortService.ns",
                "port/service/deleteMyReleasePortService.ns");
        kind("SHIP_PARTS", "parts", "船舶配件", "ship/parts/memberAllShipParts.ns", "ship/parts/deleteMyReleaseShipParts.ns");
        kind("SHIP_MAINTAIN", "shipMaintain", "船舶保养", "shipMaintain/memberAllShipMaintain.ns",
                "shipMaintain/deleteMyReleaseShipMaintain.ns");
        kind("SHIP_BUY", "shipBuy", "船舶求购", "ship/buy/memberAllShipBuy.ns", "ship/buy/deleteMyReleaseShipBuy.ns");
        kind("SHIP_SELL", "shipSell", "船舶出售", "ship/sell/memberAllShipSell.ns", "ship/sell/deleteMyReleaseShipSell.ns");
        kind("SHIP_WANTED", "shipWanted", "船舶求租", "ship/wanted/memberAllWanted.ns", "ship/wanted/deleteMyReleaseShipWanted.ns");
        kind("SHIP_LEASE", "shipLease", "船舶出租", "ship/lease/memberAllLease.ns", "ship/lease/deleteMyReleaseShipLease.ns");
        kind("SHIP_AUCTION", "auction", "船舶拍卖", "ship/auction/memberAllAuction.ns", "ship/auction/deleteMyReleaseShipAuction.ns");
        kind("PROJECT_ITEM", "project", "工程项目", "project/memberAllProject.ns", "project/deleteMyReleaseProject.ns");
        kind("PROJECT_SHIP", "projectShip", "工程船舶", "ship/projectShip/memberAllProjectShip.ns",
                "ship/projectShip/deleteMyReleaseProjectShip.ns");
        kind("GAS_SHIP", "gasShip", "加油船服务", "ship/gas/memberAllGasShip.ns", "ship/gas/deleteMyReleaseGasShip.ns");
        b.api("topManager/applyTop.ns", this::applyTop);
        b.api("projectFollow/releaseAgain.ns", r -> {
            Kind k = kind(r.need("type", "缺少type"));
            Map<String, Object> post = mine(k, r);
            post.put("createTime", now());
            b.store(k.store).renew((Long) post.get("oid"));
            return Backend.done("再次发布成功");
        });
        b.api("projectFollow/deleteProduct.ns", this::deleteRow);
        b.api("ship/productMatching.ns", r -> {
            Map<String, Object> pallet = found(b.store("pallet"), r);
            return Backend.ok(Backend.page(b.store("dynamic").find(d -> matches(pallet, d)), r));
        });
        b.api("product/shipDynamicMatching.ns", r -> {
            Map<String, Object> dynamic = found(b.store("dynamic"), r);
            return Backend.ok(Backend.page(b.store("pallet").find(p -> matches(p, dynamic)), r));
        });
    }

    private void kind(String type, String store, String name, String list, String delete) {
        Kind k = new Kind(store, name);
        kinds.put(type, k);
        b.api(list, r -> {
            Object me = r.member().get("oid");
            List<Map<String, Object>> rows = Backend.page(b.store(store).find(x -> me.equals(x.get("memberId"))), r);
            rows.replaceAll(this::withPreview);
            return Backend.ok(rows);
        });
        b.api(delete, r -> {
            b.store(store).remove((Long) mine(k, r).get("oid"));
            return Backend.done("删除成功");
        });
    }

    private Kind kind(String type) {
        Kind k = kinds.get(type);
        if (k == null) throw new Backend.Refused("未知的类型");
        return k;
    }

    /** The caller's post of kind k named by modelId; refused when it is missing or someone else's. */
    private Map<String, Object> mine(Kind k, Req r) {
        Map<String, Object> post = b.store(k.store).get(r.lng("modelId", 0));
        if (post == null || !post.get("memberId").equals(r.member().get("oid"))) throw new Backend.Refused("信息不存在");
        return post;
    }

    private Object applyTop(Req r) {
        Kind k = kind(r.need("model", "缺少model"));
        Map<String, Object> post = mine(k, r);
        if (((Number) post.get("isTop")).intValue() == 1) throw new Backend.Refused("已经置顶");
        post.put("isTop", 1);
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("memberId", post.get("memberId"));
        news.put("type", "top");
        news.put("modelName", k.name);
        news.put("createTime", now());
        b.store("systemNews").add(news);
        return Backend.done("申请成功");
    }

    /** Takes the row oid (a fuel price or a product) out of the caller's post modelId of the given type. */
    @SuppressWarnings("unchecked")
    private Object deleteRow(Req r) {
        Map<String, Object> post = mine(kind(r.need("type", "缺少type")), r);
        long oid = r.lng("oid", 0);
        for (Object v : post.values()) {
            if (!(v instanceof List)) continue;
            for (Object row : (List<Object>) v) {
                if (row instanceof Map && ((Map<String, Object>) row).get("oid") instanceof Number
                        && ((Number) ((Map<String, Object>) row).get("oid")).longValue() == oid) {
                    ((List<Object>) v).remove(row);
                    return Backend.done("删除成功");
                }
            }
        }
        throw new Backend.Refused("信息不存在");
    }

    /** A post as its row shows it: with previewURL, the first of its photos, when the record has none. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> withPreview(Map<String, Object> x) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        if (v.get("previewURL") == null && x.get("fileIds") instanceof List && !((List<Object>) x.get("fileIds")).isEmpty()) {
            Object id = ((List<Object>) x.get("fileIds")).get(0);
            Map<String, Object> file = b.store("file").get(Long.parseLong(String.valueOf(id).trim()));
            v.put("previewURL", file == null ? null : file.get("url"));
        }
        return v;
    }

    private static Map<String, Object> found(Store s, Req r) {
        Map<String, Object> x = s.get(r.lng("oid", 0));
        if (x == null) throw new Backend.Refused("信息不存在");
        return x;
    }

    /** A ship dynamic suits a pallet on the same route when the ship carries at least the cargo less its float. */
    private static boolean matches(Map<String, Object> pallet, Map<String, Object> dynamic) {
        return String.valueOf(pallet.get("routeId")).equals(String.valueOf(dynamic.get("routeId")))
                && number(dynamic.get("tonnage")) >= number(pallet.get("tonnage")) - number(pallet.get("floatTonnage"));
    }

    private static double number(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
