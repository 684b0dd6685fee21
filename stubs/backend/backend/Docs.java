/*
 * Part of the stand-in for the app's backend (see Backend): the ship-owner assistant's documents (type "1") and
 * business cards (type "2") on http://shipping-api.example/api/files/. An image is uploaded (the same upload as
 * Account's), then registered under a type by its file id; the member's records of a type are listed by page and
 * deleted by file id.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Docs {
    private static final String FILES = "shipping-api.example/api/files/";

    private final Store docs, files;

    Docs(Backend b) {
        docs = b.store("doc");
        files = b.store("file");
        b.on(FILES + "upload.ns", b.account::upload);
        b.on(FILES + "save.ns", this::save);
        b.on(FILES + "list.ns", this::list);
        b.on(FILES + "delete.ns", this::delete);
    }

    private Object save(Req r) {
        Object member = r.member().get("oid");
        String type = type(r);
        List<String> ids = r.all("fileIds");
        if (ids.isEmpty()) throw new Backend.Refused("请选择文件");
        for (String id : ids) {
            Map<String, Object> f = files.get(Long.parseLong(id.trim()));
            if (f == null || !member.equals(f.get("memberId"))) throw new Backend.Refused("文件不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("memberId", member);
            d.put("type", type);
            d.put("fileId", f.get("oid"));
            d.put("url", f.get("url"));
            d.put("oldFileName", ((Req.Upload) f.get("upload")).name);
            d.put("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            docs.add(d);
        }
        return Backend.done("保存成功");
    }

    private Object list(Req r) {
        List<Map<String, Object>> mine = mine(r, type(r));
        long limit = r.lng("limit", 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", Backend.page(mine, r));
        data.put("maxPage", (mine.size() + limit - 1) / limit);
        return Backend.ok(data);
    }

    private Object delete(Req r) {
        List<Map<String, Object>> mine = mine(r, type(r));
        List<String> ids = r.all("fileIds");
        int removed = 0;
        for (Map<String, Object> d : mine) {
            if (ids.contains(String.valueOf(d.get("fileId")))) {
                docs.remove((Long) d.get("oid"));
                removed++;
            }
        }
        if (removed == 0) throw new Backend.Refused("文件不存在");
        return Backend.done("删除成功");
    }

    /** The caller's records of one type, newest first. */
    private List<Map<String, Object>> mine(Req r, String type) {
        Object member = r.member().get("oid");
        return docs.find(d -> member.equals(d.get("memberId")) && type.equals(d.get("type")));
    }

    private static String type(Req r) {
        String type = r.need("type", "缺少类型");
        if (!type.equals("1") && !type.equals("2")) throw new Backend.Refused("类型错误");
        return type;
    }
}
