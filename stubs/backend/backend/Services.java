/*
 * Part of the stand-in for the app's backend (see Backend): the service posts. Refuelling ships with their fuel
 * rows (store "gasShip"), port services by port and category (store "portService") and ship maintenance businesses
 * with their products (store "shipMaintain"): publish, list, filter, search, details and follow. Ports and
 * categories are looked up in reference.json; photos are the files of files/upload.ns.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Services {

    private final Backend b;
    private final Store gas, port, maintain, files;

    Services(Backend b) {
        this.b = b;
        gas = b.store("gasShip");
        port = b.store("portService");
        maintain = b.store("shipMaintain");
        files = b.store("file");
        b.api("ship/gas/post/createGasShip.ns", this::publishGas);
        b.api("ship/gas/findAllGasShip.ns", r -> Backend.ok(rows(Backend.page(gas.find(x -> matches(x, r.str("key"),
                "servicePort", "company", "shipName")), r), this::gasRow)));
        b.api("ship/gas/findGasShipDetails.ns", r -> Backend.ok(gasDetail(b, r, seen(gas, r))));
        Follow.on(b, "ship/gas/addGasShipFollow.ns", "GAS_SHIP", "gasShip");
        b.api("port/service/releasePortService.ns", this::publishPort);
        b.api("port/service/ServiceByPortAndService.ns", r -> Backend.ok(rows(Backend.page(port.find(x ->
                same(x.get("portId"), r.str("oid")) && same(x.get("serviceTypeId"), r.str("serviceId"))), r), this::portRow)));
        b.api("port/service/findSellerDetails.ns", r -> Backend.ok(portDetail(b, r, seen(port, r))));
        Follow.on(b, "port/service/addPortServiceFollow.ns", "PORT_SERVICE", "portService");
        b.api("shipMaintain/post/addShipMaintain.ns", this::publishMaintain);
        b.api("shipMaintain/findAllByServiceType.ns", r -> Backend.ok(rows(Backend.page(maintain.find(x ->
                same(x.get("maintainTypeId"), r.str("oid")) && same(x.get("portId"), r.str("portId"))), r), this::maintainRow)));
        b.api("shipMaintain/get/getShipMaintainList.ns", r -> Backend.ok(rows(Backend.page(maintain.find(x -> matches(x,
                r.str("key"), "businessName", "businessAddress", "maintainType", "portName", "contact")), r), this::maintainRow)));
        b.api("shipMaintain/get/getShipMaintainDetail.ns", r -> Backend.ok(maintainDetail(b, r, seen(maintain, r))));
        Follow.on(b, "shipMaintain/addShipMaintainFollow.ns", "SHIP_MAINTAIN", "shipMaintain");
    }

    private Object publishGas(Req r) {
        Map<String, Object> row = draft(gas, r);
        row.put("shipName", r.need("shipName", "请输入船名"));
        row.put("shipTonnage", r.str("shipTonnage"));
        row.put("company", r.str("company"));
        row.put("servicePort", r.need("servicePort", "请选择服务港区"));
        row.put("contacts", r.str("contacts"));
        row.put("contactNumber", r.need("contactNumber", "请输入联系电话"));
        row.put("remarks", r.str("remarks"));
        List<Map<String, Object>> fuels = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(r.need("gasTypeList", "请输入油种和油价")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> fuel = new LinkedHashMap<>();
            fuel.put("oid", (long) fuels.size() + 1);
            fuel.put("gasType", o.get("gasType").getAsString());
            fuel.put("gasPrice", o.get("gasPrice").getAsDouble());
            fuels.add(fuel);
        }
        row.put("gasTypeViews", fuels);
        row.put("fileIds", ids(r.str("fileIds") == null ? new ArrayList<>() : Arrays.asList(r.str("fileIds").split(","))));
        return save(gas, row);
    }

    private Map<String, Object> gasRow(Map<String, Object> x) {
        Map<String, Object> v = pick(x, "company", "servicePort", "isTop");
        v.put("shipId", x.get("oid"));
        v.put("gasList", x.get("gasTypeViews"));
        return v;
    }

    private static Map<String, Object> gasDetail(Backend b, Req r, Map<String, Object> x) {
        Map<String, Object> v = pick(x, "browseRecord", "shipName", "shipTonnage", "servicePort", "company",
                "gasTypeViews", "contactNumber", "contacts", "remarks");
        v.put("isFollow", Follow.isFollow(b, r, "GAS_SHIP", (Long) x.get("oid")));
        v.put("picList", pictures(b, x));
        return v;
    }

    private Object publishPort(Req r) {
        Map<String, Object> row = draft(port, r);
        JsonObject p = ref("ports", r.need("portId", "港口还未选择"), "港口不存在");
        JsonObject category = ref("portServices", r.need("serviceTypeId", "分类还未选择"), "分类不存在");
        row.put("portId", p.get("oid").getAsLong());
        row.put("portName", p.get("name").getAsString());
        row.put("serviceTypeId", category.get("oid").getAsLong());
        row.put("serviceType", category.get("name").getAsString());
        row.put("sellerName", r.need("sellerName", "商家名称不能为空"));
        row.put("sellerAddress", r.need("sellerAddress", "商家地址不能为空"));
        row.put("contacts", r.str("contacts"));
        row.put("contactNumber", r.need("contactNumber", "联系方式不能为空"));
        row.put("remarks", r.str("remarks"));
        List<Long> fileIds = ids(r.all("fileIds"));
        if (fileIds.isEmpty()) throw new Backend.Refused("请上传图片");
        row.put("fileIds", fileIds);
        return save(port, row);
    }

    private Map<String, Object> portRow(Map<String, Object> x) {
        Map<String, Object> v = pick(x, "oid", "sellerName", "contacts", "contactNumber", "sellerAddress", "isTop");
        List<Map<String, Object>> pics = pictures(b, x);
        v.put("previewURL", pics.isEmpty() ? null : pics.get(0).get("url"));
        return v;
    }

    private static Map<String, Object> portDetail(Backend b, Req r, Map<String, Object> x) {
        Map<String, Object> v = pick(x, "portName", "serviceType", "sellerName", "sellerAddress", "contacts",
                "contactNumber", "remarks", "portId", "serviceTypeId", "browseRecord");
        v.put("picList", pictures(b, x));
        v.put("isFollow", Follow.isFollow(b, r, "PORT_SERVICE", (Long) x.get("oid")));
        return v;
    }

    private Object publishMaintain(Req r) {
        Map<String, Object> row = draft(maintain, r);
        JsonObject p = ref("ports", r.need("portId", "请选择港口"), "港口不存在");
        JsonObject type = ref("maintainServices", r.need("serviceTypeId", "请选择主要服务"), "服务不存在");
        row.put("portId", p.get("oid").getAsLong());
        row.put("portName", p.get("name").getAsString());
        row.put("maintainTypeId", type.get("oid").getAsLong());
        row.put("maintainType", type.get("name").getAsString());
        row.put("businessName", r.need("businessName", "商家名称不能为空"));
        row.put("businessAddress", r.need("businessAddress", "商家地址不能为空"));
        row.put("contact", r.need("contact", "联系人不能为空"));
        row.put("contactNumber", r.need("contactNumber", "请输入正确的电话号码"));
        row.put("reamrk", r.str("reamrk"));
        Map<String, Object> logo = file(r.lng("businessLogoFileId", 0));
        if (logo == null) throw new Backend.Refused("请上传企业封面");
        row.put("businessLogoId", logo.get("oid"));
        row.put("businessLogoURL", logo.get("url"));
        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(r.need("productList", "请上传图片")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> picture = o.has("productPictureId") ? file(o.get("productPictureId").getAsLong()) : null;
            if (picture == null || !o.has("productExplain")) throw new Backend.Refused("请上传图片，所有条目均不为空");
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("oid", (long) products.size() + 1);
            product.put("productPictureId", picture.get("oid"));
            product.put("productPictureURL", picture.get("url"));
            product.put("productExplain", o.get("productExplain").getAsString());
            products.add(product);
        }
        row.put("products", products);
        return save(maintain, row);
    }

    private Map<String, Object> maintainRow(Map<String, Object> x) {
        return pick(x, "oid", "businessLogoURL", "businessName", "businessAddress", "contact", "contactNumber", "isTop");
    }

    private static Map<String, Object> maintainDetail(Backend b, Req r, Map<String, Object> x) {
        Map<String, Object> view = pick(x, "oid", "businessName", "businessAddress", "contact", "contactNumber",
                "businessLogoURL", "businessLogoId", "maintainType", "reamrk", "browseRecord", "portId", "portName", "maintainTypeId");
        view.put("isFollow", Follow.isFollow(b, r, "SHIP_MAINTAIN", (Long) x.get("oid")));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("view", view);
        v.put("MaintainProductList", x.get("products"));
        return v;
    }

    private JsonObject ref(String list, String oid, String missing) {
        JsonObject o = b.refFind(list, "oid", oid);
        if (o == null) throw new Backend.Refused(missing);
        return o;
    }

    private Map<String, Object> file(long oid) {
        return files.get(oid);
    }

    /** The uploaded files named by ids, refused when one is unknown. */
    private List<Long> ids(List<String> ids) {
        List<Long> out = new ArrayList<>();
        for (String id : ids) {
            if (id.trim().isEmpty()) continue;
            if (file(Long.parseLong(id.trim())) == null) throw new Backend.Refused("图片不存在");
            out.add(Long.parseLong(id.trim()));
        }
        return out;
    }

    // ---- shared by the area's other classes (Pallets) ----

    /** The record a publish form fills: the caller's own record named by a non-zero oid (an edit), else a new one. */
    static Map<String, Object> draft(Store s, Req r) {
        Object member = r.member().get("oid");
        long oid = r.lng("oid", 0);
        if (oid == 0) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", member);
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("isTop", 0);
            row.put("browseRecord", 0);
            return row;
        }
        Map<String, Object> row = s.get(oid);
        if (row == null || !member.equals(row.get("memberId"))) throw new Backend.Refused("没有这条信息");
        return row;
    }

    static Object save(Store s, Map<String, Object> row) {
        if (!row.containsKey("oid")) s.add(row);
        return Backend.done("发布成功");
    }

    /** The record named by oid, its browse count raised by one. */
    static Map<String, Object> seen(Store s, Req r) {
        Map<String, Object> x = s.get(r.lng("oid", 0));
        if (x == null) throw new Backend.Refused("信息不存在");
        x.put("browseRecord", (Integer) x.get("browseRecord") + 1);
        return x;
    }

    /** True when key is empty or one of the fields contains it. */
    static boolean matches(Map<String, Object> x, String key, String... fields) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String f : fields) if (x.get(f) != null && String.valueOf(x.get(f)).contains(key.trim())) return true;
        return false;
    }

    /** True when the wanted id is empty or equals the value. */
    static boolean same(Object value, String wanted) {
        return wanted == null || wanted.trim().isEmpty() || String.valueOf(value).equals(wanted.trim());
    }

    static Map<String, Object> pick(Map<String, Object> x, String... fields) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String f : fields) v.put(f, x.get(f));
        return v;
    }

    static List<Map<String, Object>> rows(List<Map<String, Object>> records, Function<Map<String, Object>, Map<String, Object>> view) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : records) out.add(view.apply(x));
        return out;
    }

    /** The photos of record x (its fileIds) as {url, pid}. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> pictures(Backend b, Map<String, Object> x) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : (List<Long>) x.get("fileIds")) {
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("url", b.store("file").get(id).get("url"));
            pic.put("pid", id);
            out.add(pic);
        }
        return out;
    }
}
