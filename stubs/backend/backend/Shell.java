/*
 * Part of the stand-in for the app's backend (see Backend): the start and the shell. The pages of the home and shop
 * banners and of a gift, the chat rooms and who joined them, and the member's system messages.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Shell {

    Shell(Backend b) {
        Store joined = b.store("chatMember");
        Store news = b.store("systemNews");
        b.api("banner/bannerDetails.ns", r -> page(b, "banners", r));
        b.api("shopping/bannerDetails.ns", r -> page(b, "shopBanners", r));
        b.on("shop.example/api/shopping/exchange/exchangeDetails.ns", r -> page(b, "gifts", r));
        b.on("shipping-api.example/chatGroup/findAllGroup.ns", r -> Backend.ok(b.ref("chatGroups")));
        b.on("shipping-api.example/chatGroup/joinGroup.ns", r -> {
            long group = r.lng("groupId", 0);
            if (b.refFind("chatGroups", "oid", String.valueOf(group)) == null) throw new Backend.Refused("没有这个聊天室");
            Object member = r.member().get("oid");
            if (joined.find(j -> member.equals(j.get("memberId")) && j.get("groupId").equals(group)).isEmpty()) {
                Map<String, Object> j = new LinkedHashMap<>();
                j.put("groupId", group);
                j.put("memberId", member);
                joined.add(j);
            }
            return Backend.done("加入成功");
        });
        b.api("misdeeds/findSystemNews.ns", r -> {
            Object member = r.member().get("oid");
            return Backend.ok(Backend.page(news.find(n -> member.equals(n.get("memberId"))), r));
        });
        b.api("misdeeds/deleteSystemNews.ns", r -> {
            Map<String, Object> n = news.get(r.lng("oid", 0));
            if (n == null || !n.get("memberId").equals(r.member().get("oid"))) throw new Backend.Refused("没有这条消息");
            news.remove(r.lng("oid", 0));
            return Backend.done("删除成功");
        });
    }

    /** The page a banner or gift opens: its title and text from the data file. */
    private static Object page(Backend b, String list, Req r) {
        JsonObject e = b.refFind(list, "oid", r.need("oid", "缺少oid"));
        if (e == null) throw new Backend.Refused(404, "没有这个页面");
        return Backend.Raw.html(e.get("name").getAsString(), e.has("content") ? e.get("content").getAsString() : "");
    }
}
