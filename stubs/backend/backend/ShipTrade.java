/*
 * Part of the stand-in for the app's backend (see Backend): ship lease and ship sale. Four kinds of post, each in its
 * own store: lease wanted (求租, "shipWanted") and buy requests (求购, "shipBuy") name a ship type with tonnage and price
 * ranges; ships for lease (出租, "shipLease") and for sale (出售, "shipSell") describe one ship with its photos
 * (fileIds of files/upload.ns, shown as picList). Each kind is published (an oid in the form edits the caller's own
 * post), listed newest first by pages, searched by keyword, filtered by ship type (and tonnage class for ships),
 * shown with its follow flag and view count, and followed (see Follow).
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ShipTrade {

    /** Fields of a request (wanted, buy) as the form posts them. */
    private static final String[] REQUEST = {"shipTonnageStart", "shipTonnageEnd", "shipLife", "model", "priceStart",
            "priceEnd", "contacts", "contactNumber", "remarks"};
    /** Fields of a ship offered (lease, sell) as the form posts them. */
    private static final String[] SHIP = {"shipName", "shipTonnage", "shipLife", "model", "shipLong", "shipWidth",
            "shipDeep", "shipDraft", "shipPrice", "contacts", "contactNumber", "remarks"};

    private final Backend b;

    ShipTrade(Backend b) {
        this.b = b;
        b.api("ship/wanted/createWanted.ns", r -> publish(r, "shipWanted", REQUEST, false));
        b.api("ship/wanted/findAllWanted.ns", r -> list(r, "shipWanted", null, null));
        b.api("ship/wanted/findAllByShipType.ns", r -> list(r, "shipWanted", "oid", null));
        b.api("ship/wanted/findWantedById.ns", r -> detail(r, "shipWanted", "SHIP_WANTED"));
        Follow.on(b, "ship/wanted/addShipWantedFollow.ns", "SHIP_WANTED", "shipWanted");

        b.api("ship/lease/releaseLease.ns", r -> publish(r, "shipLease", SHIP, false));
        b.api("ship/lease/findAllLease.ns", r -> list(r, "shipLease", null, null));
        b.api("ship/lease/findAllByShipType.ns", r -> list(r, "shipLease", "oid", "tonnageId"));
        b.api("ship/lease/findById.ns", r -> detail(r, "shipLease", "SHIP_LEASE"));
        Follow.on(b, "ship/lease/addShipLeaseFollow.ns", "SHIP_LEASE", "shipLease");

        b.api("ship/buy/createShipBuy.ns", r -> publish(r, "shipBuy", REQUEST, false));
        b.api("ship/buy/findAllBuyOrSearch.ns", r -> list(r, "shipBuy", null, null));
        b.api("ship/buy/findShipBuyByShipType.ns", r -> list(r, "shipBuy", "shipTypeId", null));
        b.api("ship/buy/findShipBuyById.ns", r -> detail(r, "shipBuy", "SHIP_BUY"));
        Follow.on(b, "ship/buy/addShipBuyFollow.ns", "SHIP_BUY", "shipBuy");

        b.api("ship/sell/createShipSell.ns", r -> publish(r, "shipSell", SHIP, true));
        b.api("ship/sell/findAllShipSellOrSearchShipSell.ns", r -> list(r, "shipSell", null, null));
        b.api("ship/sell/findShipSellByTypeOrTonnage.ns", r -> list(r, "shipSell", "shipTypeId", "tonnageId"));
        b.api("ship/sell/findShipSellById.ns", r -> detail(r, "shipSell", "SHIP_SELL"));
        Follow.on(b, "ship/sell/addShipSellFollow.ns", "SHIP_SELL", "shipSell");
    }

    private Object publish(Req r, String kind, String[] fields, boolean photosRequired) {
        Map<String, Object> m = r.member();
        JsonObject type = b.refFind("shipTypes", "oid", r.need("shipTypeId", "请选择船舶类型"));
        if (type == null) throw new Backend.Refused("请选择船舶类型");
        r.need("contactNumber", "请输入联系电话");
        Map<String, Object> p;
        if (r.str("oid") != null) {
            p = b.store(kind).get(r.lng("oid", 0));
            if (p == null || !m.get("oid").equals(p.get("memberId"))) throw new Backend.Refused("信息不存在");
        } else {
            p = new LinkedHashMap<>();
            p.put("memberId", m.get("oid"));
            p.put("isTop", 0);
            p.put("browseRecord", 0);
            p.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        p.put("shipTypeId", type.get("oid").getAsLong());
        p.put("shipType", type.get("name").getAsString());
        for (String f : fields) p.put(f, r.str(f));
        if (fields == SHIP) {
            List<Map<String, Object>> pics = new ArrayList<>();
            String ids = r.str("fileIds");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> file = b.store("file").get(Long.parseLong(id.trim()));
                if (file == null) throw new Backend.Refused("图片不存在");
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("url", file.get("url"));
                pic.put("pid", file.get("oid"));
                pics.add(pic);
            }
            if (photosRequired && pics.isEmpty()) throw new Backend.Refused("请上传图片");
            p.put("picList", pics);
        }
        if (p.get("oid") == null) b.store(kind).add(p);
        return Backend.done("发布成功");
    }

    /** A page of posts: by keyword (key), or by ship type (typeParam) and tonnage class (tonnageParam) when given. */
    private Object list(Req r, String kind, String typeParam, String tonnageParam) {
        String key = r.str("key");
        Long typeId = typeParam == null || r.str(typeParam) == null ? null : r.lng(typeParam, 0);
        JsonObject tonnage = tonnageParam == null || r.str(tonnageParam) == null ? null
                : b.refFind("tonnages", "oid", r.str(tonnageParam));
        if (tonnageParam != null && r.str(tonnageParam) != null && tonnage == null) throw new Backend.Refused("吨位不存在");
        Predicate<Map<String, Object>> match = p -> (key == null || key.trim().isEmpty() || mentions(p, key.trim()))
                && (typeId == null || typeId.equals(p.get("shipTypeId")))
                && (tonnage == null || inClass(p.get("shipTonnage"), tonnage));
        return Backend.ok(Backend.page(b.store(kind).find(match), r));
    }

    private Object detail(Req r, String kind, String followType) {
        Map<String, Object> p = b.store(kind).get(r.lng("oid", 0));
        if (p == null) throw new Backend.Refused("信息不存在");
        p.put("browseRecord", (Integer) p.get("browseRecord") + 1);
        Map<String, Object> shown = new LinkedHashMap<>(p);
        shown.put("isFollow", Follow.isFollow(b, r, followType, (Long) p.get("oid")));
        return Backend.ok(shown);
    }

    /** Whether a post's type, name, model, contact or remarks contain the keyword. */
    private static boolean mentions(Map<String, Object> p, String key) {
        for (String f : new String[]{"shipType", "shipName", "model", "contacts", "remarks"}) {
            Object v = p.get(f);
            if (v != null && v.toString().contains(key)) return true;
        }
        return false;
    }

    /** Whether a tonnage (as posted) lies in a tonnage class of the data file: min <= t < max (no max: open). */
    private static boolean inClass(Object shipTonnage, JsonObject c) {
        double t;
        try {
            t = Double.parseDouble(String.valueOf(shipTonnage).trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return t >= c.get("min").getAsDouble() && (!c.has("max") || t < c.get("max").getAsDouble());
    }
}
