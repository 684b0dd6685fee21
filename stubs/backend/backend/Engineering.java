/*
 * Part of the stand-in for the app's backend (see Backend): engineering projects (store "project") and engineering
 * ships (store "projectShip"): publish (or edit, with oid), list newest first with keyword search, filter by
 * project type, details (each view counts in browseRecord), follow (see Follow). Types come from reference.json's projectTypes.
 * The helpers below are shared with Jobs.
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

final class Engineering {

    private final Backend b;
    private final Store projects, ships;

    Engineering(Backend b) {
        this.b = b;
        projects = b.store("project");
        ships = b.store("projectShip");
        b.api("project/createProject.ns", this::saveProject);
        b.api("project/findAllProject.ns", r -> Backend.ok(Backend.page(list(projects, keyed(r,
                "projectName", "shipType", "projectCompany", "companyAddress")), r)));
        b.api("project/findProjectByType.ns", r -> Backend.ok(Backend.page(list(projects, is("shipTypeId", r, "oid")), r)));
        b.api("project/findProjectById.ns", r -> Backend.ok(details(b, projects, r, "PROJECT_ITEM")));
        Follow.on(b, "project/addProjectFollow.ns", "PROJECT_ITEM", "project");
        b.api("ship/projectShip/createProjectShip.ns", this::saveShip);
        b.api("ship/projectShip/findAllProjectShip.ns", r -> Backend.ok(Backend.page(list(ships, keyed(r,
                "shipName", "shipType", "model", "contacts")), r)));
        b.api("ship/projectShip/findProjectShipByType.ns", r -> Backend.ok(Backend.page(list(ships, is("shipTypeId", r, "oid")), r)));
        b.api("ship/projectShip/findProjectShipById.ns", r -> Backend.ok(details(b, ships, r, "PROJECT_SHIP")));
        Follow.on(b, "ship/projectShip/addProjectShipFollow.ns", "PROJECT_SHIP", "projectShip");
    }

    private Object saveProject(Req r) {
        JsonObject type = named(b, "projectTypes", r.str("shipTypeId"), "请选择船舶类型");
        r.need("projectName", "请输入项目名称");
        r.need("contactNumber", "请输入联系电话");
        List<Map<String, Object>> pics = pics(b, r, true);
        Map<String, Object> p = save(projects, r, "projectName", "needNumber", "projectCompany", "companyAddress",
                "contacts", "contactNumber", "remarks");
        p.put("shipTypeId", type.get("oid").getAsLong());
        p.put("shipType", type.get("name").getAsString());
        p.put("picList", pics);
        p.put("previewURL", pics.get(0).get("url"));
        return Backend.done("发布成功");
    }

    private Object saveShip(Req r) {
        JsonObject type = named(b, "projectTypes", r.str("shipTypeId"), "请选择船舶类型");
        r.need("shipName", "请输入船名");
        r.need("contactNumber", "请输入联系电话");
        List<Map<String, Object>> pics = pics(b, r, true);
        Map<String, Object> s = save(ships, r, "shipName", "shipTonnage", "shipLife", "model", "shipLong", "shipWidth",
                "shipDeep", "shipDraft", "contacts", "contactNumber", "remarks");
        s.put("shipTypeId", type.get("oid").getAsLong());
        s.put("shipType", type.get("name").getAsString());
        s.put("picList", pics);
        return Backend.done("发布成功");
    }

    // ---- shared with Jobs ----

    /** A new record of the caller's, or (with oid) the caller's record to edit, with the named fields as posted. */
    static Map<String, Object> save(Store s, Req r, String... fields) {
        Object me = r.member().get("oid");
        Map<String, Object> row;
        if (r.str("oid") != null) {
            row = s.get(r.lng("oid", 0));
            if (row == null || !me.equals(row.get("memberId"))) throw new Backend.Refused("信息不存在");
        } else {
            row = new LinkedHashMap<>();
            row.put("memberId", me);
            row.put("createTime", today());
            row.put("browseRecord", 0);
            row.put("isTop", 0);
            s.add(row);
        }
        for (String f : fields) row.put(f, r.str(f));
        return row;
    }

    /** The entry of a reference list picked by the posted id; refused with msg when none is picked or it is unknown. */
    static JsonObject named(Backend b, String list, String id, String msg) {
        JsonObject e = id == null || id.trim().isEmpty() ? null : b.refFind(list, "oid", id.trim());
        if (e == null) throw new Backend.Refused(msg);
        return e;
    }

    /** The uploaded files named by fileIds ("3,7") as picList entries {url, pid}. */
    static List<Map<String, Object>> pics(Backend b, Req r, boolean required) {
        List<Map<String, Object>> out = new ArrayList<>();
        String ids = r.str("fileIds");
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> f = b.store("file").get(Long.parseLong(id.trim()));
                if (f == null) throw new Backend.Refused("图片不存在");
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("url", f.get("url"));
                pic.put("pid", f.get("oid"));
                out.add(pic);
            }
        }
        if (required && out.isEmpty()) throw new Backend.Refused("请上传图片");
        return out;
    }

    /** Matching records, the ones put on top first, then newest first. */
    static List<Map<String, Object>> list(Store s, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> rows = s.find(p);
        rows.sort((x, y) -> Integer.compare(((Number) y.get("isTop")).intValue(), ((Number) x.get("isTop")).intValue()));
        return rows;
    }

    /** Records whose fields contain the parameter key (all when it is blank). */
    static Predicate<Map<String, Object>> keyed(Req r, String... fields) {
        String key = r.str("key") == null ? "" : r.str("key").trim();
        return row -> {
            if (key.isEmpty()) return true;
            for (String f : fields) if (row.get(f) != null && row.get(f).toString().contains(key)) return true;
            return false;
        };
    }

    /** Records whose field equals the id in parameter param (any record when it is not sent). */
    static Predicate<Map<String, Object>> is(String field, Req r, String param) {
        Long id = r.str(param) == null || r.str(param).isEmpty() ? null : r.lng(param, 0);
        return row -> id == null || id.equals(row.get(field));
    }

    /** One record as its detail screen reads it, with isFollow for the caller; counts the view. */
    static Map<String, Object> details(Backend b, Store s, Req r, String type) {
        Map<String, Object> row = s.get(r.lng("oid", 0));
        if (row == null) throw new Backend.Refused("信息不存在");
        row.put("browseRecord", ((Number) row.get("browseRecord")).intValue() + 1);
        Map<String, Object> v = new LinkedHashMap<>(row);
        if (type != null) v.put("isFollow", Follow.isFollow(b, r, type, (Long) row.get("oid")));
        return v;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
