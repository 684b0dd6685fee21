/*
 * Part of the stand-in for the app's backend (see Backend): follows ("关注") of any kind of post, kept in the store
 * "follow" as {memberId, relationId (the post's oid), relationType (SHIP_WANTED, SHIP_LEASE, ...), createTime}.
 * Each area registers its follow endpoint with on(...) and reads the flag a detail shows with isFollow(...);
 * projectFollow/cancelFollowProduct.ns (modelId, type) removes a follow of any kind.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Follow {

    Follow(Backend b) {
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
}
