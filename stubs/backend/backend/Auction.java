/*
 * Part of the stand-in for the app's backend (see Backend): ship auctions, ship accessory sellers, ship dynamics and
 * the member's own ships, with their follows; and two outside services the map screens call: the ship position
 * search (api.shipxy.com) and the address geocoder (restapi.amap.com), answered from lists in reference.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Auction {

    private static final String[] AUCTION_FIELDS = {"shipName", "shipTonnage", "shipLife", "model", "shipLong", "shipWidth",
            "shipDeep", "shipDraft", "contacts", "auctionPrice", "contactNumber", "remarks", "auctionCompany", "auctionWebsite",
            "auctionAddress", "auctionSuggest", "horsepower", "manufacturer"};
    private static final String[] PARTS_FIELDS = {"businessName", "businessAddress", "contact", "contactNumber", "mainProduct", "reamrk"};
    private static final String[] DYNAMIC_FIELDS = {"tonnage", "companyName", "contact", "moblie", "weixin", "remark"};
    private static final String[] SHIP_FIELDS = {"shipName", "shipTonnage", "contact", "moblie", "weixin"};

    private final Backend b;
    private final Store auctions, parts, products, dynamics, ships, files;

    Auction(Backend b) {
        this.b = b;
        auctions = b.store("auction");
        parts = b.store("parts");
        products = b.store("product");
        dynamics = b.store("dynamic");
        ships = b.store("ship");
        files = b.store("file");

        b.api("ship/auction/createAuction.ns", this::saveAuction);
        b.api("ship/auction/findAllAuction.ns", r -> list(auctions, r, x -> matches(x, r.str("key"), "shipName", "shipType", "auctionCompany", "auctionAddress")));
        b.api("ship/auction/findByTypeId.ns", r -> list(auctions, r, x -> x.get("shipTypeId").equals(r.lng("typeId", 0))));
        b.api("ship/auction/findAuctionById.ns", r -> Backend.ok(show(auctions, r, "SHIP_AUCTION")));
        Follow.on(b, "ship/auction/addShipAuctionFollow.ns", "SHIP_AUCTION", "auction");

        b.api("ship/parts/post/addShipParts.ns", this::saveParts);
        b.api("ship/parts/get/getShipPartsList.ns", r -> list(parts, r, x -> usedAndNew(x, r) && matches(x, r.str("key"), "businessName", "mainProduct", "partsType", "businessAddress")));
        b.api("ship/parts/findAllPartsByType.ns", r -> list(parts, r, x -> usedAndNew(x, r) && x.get("partsTypeId").equals(r.lng("oid", 0))));
        b.api("ship/parts/get/getShipPartsDetails.ns", r -> {
            Map<String, Object> view = show(parts, r, "SHIP_PARTS");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("view", view);
            data.put("ProductList", view.get("productList"));
            return Backend.ok(data);
        });
        Follow.on(b, "ship/parts/addShipPartsFollow.ns", "SHIP_PARTS", "parts");

        b.api("ship/post/addShipDynamic.ns", this::saveDynamic);
        b.api("ship/get/getShipDynamicList.ns", r -> list(dynamics, r, x -> matches(x, r.str("key"), "emptyLoadPort", "route", "shipName", "companyName")));
        b.api("ship/get/getShipDynamicScreen.ns", r -> list(dynamics, r, x -> inTonnage(x, r.str("tonnageId"))
                && (r.str("routeId") == null || x.get("routeId").equals(r.lng("routeId", 0)))));
        b.api("ship/get/getShipDynamicDetail.ns", r -> Backend.ok(show(dynamics, r, "SHIP_DYNAMIC")));

        b.api("ship/get/getShipList.ns", r -> {
            List<Map<String, Object>> mine = mine(ships, r);
            Collections.reverse(mine);
            return Backend.ok(mine);
        });
        b.api("ship/post/addShip.ns", this::saveShip);
        b.api("ship/get/deleteShip.ns", r -> {
            ships.remove((Long) owned(ships, r, r.lng("shipId", 0)).get("oid"));
            return Backend.done("删除成功");
        });

        b.on("api.shipxy.com/apicall/SearchShip", this::searchShip);
        b.on("api.shipxy.com/apicall/GetSingleShip", this::singleShip);
        b.on("restapi.amap.com/v3/geocode/geo", this::geocode);
    }

    private Object saveAuction(Req r) {
        Map<String, Object> a = record(auctions, r);
        copy(r, a, AUCTION_FIELDS);
        need(a, "shipName", "请输入船舶名称", "contactNumber", "请输入联系电话");
        JsonObject type = refName("shipTypes", r.need("shipTypeId", "请选择船舶类型"), "船舶类型不存在");
        a.put("shipTypeId", type.get("oid").getAsLong());
        a.put("shipType", type.get("name").getAsString());
        try {
            String day = r.need("auctionTime", "请输入拍卖时间");
            a.put("auctionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd").parse(day)));
        } catch (ParseException e) {
            throw new Backend.Refused("拍卖时间格式错误");
        }
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String id : r.str("fileIds") == null ? new String[0] : r.str("fileIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("pid", Long.parseLong(id.trim()));
            pic.put("url", fileUrl(id));
            pics.add(pic);
        }
        a.put("picList", pics);
        a.put("previewURL", pics.isEmpty() ? null : pics.get(0).get("url"));
        return saved(auctions, a);
    }

    private Object saveParts(Req r) {
        Map<String, Object> p = record(parts, r);
        copy(r, p, PARTS_FIELDS);
        need(p, "businessName", "请输入商家名称", "contactNumber", "请输入联系电话");
        JsonObject service = refName("partsServices", r.need("partsTypeId", "请选择主要服务"), "主要服务不存在");
        p.put("partsTypeId", service.get("oid").getAsLong());
        p.put("partsType", service.get("name").getAsString());
        p.put("usedAndNew", (int) r.lng("usedAndNew", 1));
        p.put("businessLogoId", r.lng("businessLogoId", 0));
        p.put("businessLogoURL", fileUrl(r.need("businessLogoId", "请上传企业封面")));
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> posted = new Gson().fromJson(r.need("productList", "请添加产品"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> item : posted) {
            Map<String, Object> product = new LinkedHashMap<>();
            long picId = ((Number) item.get("productPictureId")).longValue();
            product.put("productPictureId", picId);
            product.put("productPicture", fileUrl("" + picId));
            product.put("productExplain", item.get("productExplain"));
            if (item.get("oid") != null) {
                product.put("oid", ((Number) item.get("oid")).longValue());
            } else {
                products.add(product);
            }
            list.add(product);
        }
        p.put("productList", list);
        return saved(parts, p);
    }

    private Object saveDynamic(Req r) {
        Map<String, Object> d = record(dynamics, r);
        copy(r, d, DYNAMIC_FIELDS);
        need(d, "tonnage", "请输入船舶吨位", "moblie", "请输入联系电话");
        Map<String, Object> ship = owned(ships, r, r.lng("shipId", 0));
        d.put("shipId", ship.get("oid"));
        d.put("shipName", ship.get("shipName"));
        JsonObject port = refName("ports", r.need("emptyLoadPortId", "请输入空载港"), "港口不存在");
        d.put("emptyLoadPortId", port.get("oid").getAsLong());
        d.put("emptyLoadPort", port.get("name").getAsString());
        JsonObject route = refName("routes", r.need("routeId", "请选择航线"), "航线不存在");
        d.put("routeId", route.get("oid").getAsLong());
        d.put("route", route.get("name").getAsString());
        String day = r.need("emptyLoadTime", "请选择空载日期");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Backend.Refused("空载日期格式错误");
        d.put("emptyLoadDate", day);
        d.put("emptyLoadTime", day.substring(5));
        return saved(dynamics, d);
    }

    private Object saveShip(Req r) {
        Map<String, Object> s = r.str("oid") == null ? new LinkedHashMap<>() : owned(ships, r, r.lng("oid", 0));
        copy(r, s, SHIP_FIELDS);
        need(s, "shipName", "请输入船名", "shipTonnage", "请输入吨位");
        if (s.get("oid") == null) {
            s.put("memberId", r.member().get("oid"));
            ships.add(s);
        }
        return Backend.done("操作成功");
    }

    /** A new record of the caller, or with "oid" the caller's record of that oid, to be filled and then saved. */
    private Map<String, Object> record(Store s, Req r) {
        if (r.str("oid") != null) return owned(s, r, r.lng("oid", 0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberId", r.member().get("oid"));
        m.put("isTop", 0);
        m.put("browseRecord", 0);
        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return m;
    }

    private static Object saved(Store s, Map<String, Object> m) {
        if (m.get("oid") == null) s.add(m);
        return Backend.done("发布成功");
    }

    private Map<String, Object> owned(Store s, Req r, long oid) {
        Map<String, Object> m = s.get(oid);
        if (m == null || !m.get("memberId").equals(r.member().get("oid"))) throw new Backend.Refused("没有这条记录");
        return m;
    }

    private static List<Map<String, Object>> mine(Store s, Req r) {
        Object member = r.member().get("oid");
        return s.find(x -> member.equals(x.get("memberId")));
    }

    private static Object list(Store s, Req r, Predicate<Map<String, Object>> p) {
        return Backend.ok(Backend.page(s.find(p), r));
    }

    /** One record by "oid", its browse count raised, with isFollow for the caller. */
    private Map<String, Object> show(Store s, Req r, String type) {
        Map<String, Object> m = s.get(r.lng("oid", 0));
        if (m == null) throw new Backend.Refused("信息不存在或已删除");
        m.put("browseRecord", (Integer) m.get("browseRecord") + 1);
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("isFollow", Follow.isFollow(b, r, type, (Long) m.get("oid")));
        return v;
    }

    private static boolean matches(Map<String, Object> m, String key, String... fields) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String f : fields) if (m.get(f) != null && String.valueOf(m.get(f)).contains(key.trim())) return true;
        return false;
    }

    private static boolean usedAndNew(Map<String, Object> m, Req r) {
        return r.str("usedAndNew") == null || m.get("usedAndNew").equals((int) r.lng("usedAndNew", 0));
    }

    /** Whether the tonnage falls in the bounds [min, max) of tonnage class id. */
    private boolean inTonnage(Map<String, Object> m, String id) {
        if (id == null) return true;
        JsonObject t = refName("tonnages", id, "吨位不存在");
        long tonnage = Long.parseLong(String.valueOf(m.get("tonnage")).trim());
        return tonnage >= t.get("min").getAsLong() && (!t.has("max") || tonnage < t.get("max").getAsLong());
    }

    private static void copy(Req r, Map<String, Object> m, String[] fields) {
        for (String f : fields) if (r.str(f) != null) m.put(f, r.str(f));
    }

    private static void need(Map<String, Object> m, String... fieldMsg) {
        for (int i = 0; i < fieldMsg.length; i += 2) {
            Object v = m.get(fieldMsg[i]);
            if (v == null || String.valueOf(v).trim().isEmpty()) throw new Backend.Refused(fieldMsg[i + 1]);
        }
    }

    private JsonObject refName(String list, String oid, String msg) {
        JsonObject e = b.refFind(list, "oid", oid.trim());
        if (e == null) throw new Backend.Refused(msg);
        return e;
    }

    private String fileUrl(String id) {
        Map<String, Object> f = files.get(Long.parseLong(id.trim()));
        if (f == null) throw new Backend.Refused("图片不存在");
        return (String) f.get("url");
    }

    /** Ships whose name holds kw: {status 0, data [{shipID}]}, or status 1 when none. */
    private Object searchShip(Req r) {
        String kw = r.need("kw", "缺少kw").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : (JsonArray) b.ref("aisShips")) {
            JsonObject s = e.getAsJsonObject();
            if (out.size() < r.lng("max", 20) && !kw.isEmpty() && s.get("name").getAsString().contains(kw)) {
                Map<String, Object> hit = new LinkedHashMap<>();
                hit.put("shipID", s.get("shipID").getAsLong());
                out.add(hit);
            }
        }
        return ais(out);
    }

    /** One ship's last position: {status 0, data [{name, lat, lon}]} in millionths of a degree. */
    private Object singleShip(Req r) {
        JsonObject s = b.refFind("aisShips", "shipID", r.need("id", "缺少id"));
        List<Object> out = new ArrayList<>();
        if (s != null) out.add(s);
        return ais(out);
    }

    private static Map<String, Object> ais(List<?> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", data.isEmpty() ? 1 : 0);
        m.put("data", data);
        return m;
    }

    /** The place of reference.json "places" named in the address (the longest such name): {status "1", geocodes [{formatted_address, location "lng,lat"}]}. */
    private Object geocode(Req r) {
        // No key parameter is read or checked here, so any request is answered, unlike the Amap
        // web service, which requires a key and refuses a request without a valid one.
        String address = r.need("address", "缺少address");
        JsonObject best = null;
        for (JsonElement e : (JsonArray) b.ref("places")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if (address.contains(name) && (best == null || name.length() > best.get("name").getAsString().length())) {
                best = e.getAsJsonObject();
            }
        }
        List<Object> geocodes = new ArrayList<>();
        if (best != null) {
            Map<String, Object> g = new LinkedHashMap<>();
            // The requested address is echoed back as formatted_address, unlike Amap, which
            // returns its own normalized address for the place it found.
            g.put("formatted_address", address);
            g.put("location", best.get("location").getAsString());
            geocodes.add(g);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        m.put("count", "" + geocodes.size());
        m.put("geocodes", geocodes);
        return m;
    }
}
