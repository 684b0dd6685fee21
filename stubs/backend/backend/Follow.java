/*
 * Part of the stand-in for the app's backend (see Backend): unfollowing, shared by every detail screen
 * (BaseActivity.cancelFollow). Follows are records of the store "follow": modelId, type (PROJECT_ITEM, ...), member.
 */
package backend;

import java.util.List;
import java.util.Map;

final class Follow {

    Follow(Backend b) {
        b.api("projectFollow/cancelFollowProduct.ns", r -> {
            Object member = r.member().get("oid");
            long modelId = r.lng("modelId", 0);
            String type = r.need("type", "缺少类型");
            List<Map<String, Object>> mine = b.store("follow").find(f -> member.equals(f.get("member"))
                    && Long.valueOf(modelId).equals(f.get("modelId")) && type.equals(f.get("type")));
            if (mine.isEmpty()) throw new Backend.Refused("没有关注");
            for (Map<String, Object> f : mine) b.store("follow").remove((Long) f.get("oid"));
            return Backend.done("取消关注");
        });
    }
}
