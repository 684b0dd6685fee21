/*
 * Part of the stand-in for the app's backend (see Backend): ship monitoring ("船东眼") under
 * shipping-api.example/V2/shipInfo/. A member binds a monitored ship of the data file (monitorShips) by the ship's
 * account and password hash, then registers the ship's cameras (account, password, serial number). The app sends
 * both as `_data`, a JSON object encrypted with the monitor cipher (AES/ECB/PKCS5Padding, ASCII key
 * "hyyh.monitor.key", Base64), and gets a ship's camera list back encrypted the same way. Photos and recordings
 * stay on the device. Also the technical support page the app shows in a WebView.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Monitor {
    private static final String PATH = "shipping-api.example/V2/shipInfo/";
    private static final byte[] KEY = "hyyh.monitor.key".getBytes(StandardCharsets.US_ASCII);

    private final Backend b;
    /** A member's bound ships (memberId, shipId, shipName) and the cameras registered under them. */
    private final Store ships, monitors;

    Monitor(Backend b) {
        this.b = b;
        ships = b.store("memberShip");
        monitors = b.store("monitor");
        b.on(PATH + "findShipInfo.ns", this::bindShip);
        b.on(PATH + "findMemberShipList.ns", r -> {
            Object member = r.member().get("oid");
            return Backend.ok(Backend.page(ships.find(s -> member.equals(s.get("memberId"))), r));
        });
        b.on(PATH + "deleteShipInfo.ns", this::unbindShip);
        b.on(PATH + "findShipMonitor.ns", this::addMonitor);
        b.on(PATH + "findMemberMonitorList.ns", r -> {
            List<Map<String, Object>> list = cameras(r.member(), r.lng("shipId", 0));
            Collections.reverse(list);
            return Backend.ok(seal(new Gson().toJson(list)));
        });
        b.on("shipservice.example/api/otherService/findSkillSupport.ns", r -> {
            JsonObject page = b.ref("skillSupport").getAsJsonObject();
            return Backend.Raw.html(page.get("title").getAsString(), page.get("content").getAsString());
        });
    }

    private Object bindShip(Req r) {
        Map<String, Object> m = r.member();
        JsonObject data = open(r);
        JsonObject ship = b.refFind("monitorShips", "account", text(data, "account"));
        if (ship == null) throw new Backend.Refused("船舶账号不存在");
        if (!ship.get("password").getAsString().equals(text(data, "password"))) throw new Backend.Refused("密码错误");
        long shipId = ship.get("shipId").getAsLong();
        if (bound(m, shipId) != null) throw new Backend.Refused("该船舶已添加");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("memberId", m.get("oid"));
        s.put("shipId", shipId);
        s.put("shipName", ship.get("shipName").getAsString());
        ships.add(s);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("shipId", shipId);
        return Backend.ok(out);
    }

    /** Unbinds a ship (oid of the binding) and drops the cameras the member registered under it. */
    private Object unbindShip(Req r) {
        Map<String, Object> m = r.member();
        Map<String, Object> s = ships.get(r.lng("oid", 0));
        if (s == null || !m.get("oid").equals(s.get("memberId"))) throw new Backend.Refused("船舶不存在");
        for (Map<String, Object> c : cameras(m, (Long) s.get("shipId"))) monitors.remove((Long) c.get("oid"));
        ships.remove((Long) s.get("oid"));
        return Backend.done("删除成功");
    }

    private Object addMonitor(Req r) {
        Map<String, Object> m = r.member();
        JsonObject data = open(r);
        long shipId = data.has("shipId") ? data.get("shipId").getAsLong() : 0;
        String serialNum = text(data, "serialNum");
        if (serialNum == null || text(data, "account") == null || text(data, "password") == null) {
            throw new Backend.Refused("请填写账号、密码和序列号");
        }
        List<Map<String, Object>> present = cameras(m, shipId);
        for (Map<String, Object> c : present) {
            if (c.get("serialNum").equals(serialNum)) throw new Backend.Refused("该摄像头已添加");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("memberId", m.get("oid"));
        c.put("shipId", shipId);
        c.put("account", text(data, "account"));
        c.put("password", text(data, "password"));
        c.put("serialNum", serialNum);
        c.put("monitorName", "摄像头" + (present.size() + 1));
        monitors.add(c);
        c.put("monitorId", c.get("oid"));
        return Backend.ok(c);
    }

    /** The cameras member m registered under a ship it has bound, newest first; refused for a ship not bound. */
    private List<Map<String, Object>> cameras(Map<String, Object> m, long shipId) {
        if (bound(m, shipId) == null) throw new Backend.Refused("船舶不存在");
        return monitors.find(c -> m.get("oid").equals(c.get("memberId")) && Long.valueOf(shipId).equals(c.get("shipId")));
    }

    private Map<String, Object> bound(Map<String, Object> m, long shipId) {
        List<Map<String, Object>> found = ships.find(s -> m.get("oid").equals(s.get("memberId"))
                && Long.valueOf(shipId).equals(s.get("shipId")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().trim().isEmpty() ? null : e.getAsString();
    }

    /** The JSON object of the request's `_data`. */
    private static JsonObject open(Req r) {
        try {
            byte[] secret = Base64.getMimeDecoder().decode(r.need("_data", "缺少参数"));
            return new JsonParser().parse(new String(crypt(Cipher.DECRYPT_MODE, secret), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Backend.Refused e) {
            throw e;
        } catch (Exception e) {
            throw new Backend.Refused("数据错误");
        }
    }

    private static String seal(String text) throws Exception {
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] crypt(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(input);
    }
}
