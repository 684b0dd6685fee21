/*
 * Part of the stand-in for the app's backend (see Backend): the follows members keep, one record of kind "follow"
 * per (modelId, type, member). The areas' addXxxFollow endpoints add them; unfollowing any item removes them here.
 */
package backend;

import java.util.Map;

final class Follow {

    Follow(Backend b) {
        Store follows = b.store("follow");
        b.api("projectFollow/cancelFollowProduct.ns", r -> {
            Object member = r.member().get("oid");
            long modelId = r.lng("modelId", 0);
            String type = r.need("type", "缺少type");
            for (Map<String, Object> f : follows.find(x -> member.equals(x.get("member"))
                    && type.equals(x.get("type")) && Long.valueOf(modelId).equals(x.get("modelId")))) {
                follows.remove((Long) f.get("oid"));
            }
            return Backend.done("取消关注成功");
        });
    }
}
