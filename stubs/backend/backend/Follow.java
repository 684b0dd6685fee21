/*
 * Part of the stand-in for the app's backend (see Backend): follows shared by every area. An area's own follow
 * endpoint stores {modelId, type, member} in the "follow" store; here a member drops one again.
 */
package backend;

import java.util.List;
import java.util.Map;

final class Follow {

    Follow(Backend b) {
        Store follows = b.store("follow");
        b.api("projectFollow/cancelFollowProduct.ns", r -> {
            Object member = r.member().get("oid");
            long modelId = r.lng("modelId", 0);
            String type = r.need("type", "缺少type");
            List<Map<String, Object>> f = follows.find(x -> type.equals(x.get("type"))
                    && x.get("modelId").equals(modelId) && x.get("member").equals(member));
            if (f.isEmpty()) throw new Backend.Refused("未关注");
            follows.remove((Long) f.get(0).get("oid"));
            return Backend.done("取消关注成功");
        });
    }
}
