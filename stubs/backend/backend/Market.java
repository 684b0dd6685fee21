/*
 * Part of the stand-in for the app's backend (see Backend): the shipping market. Today's quotation picture, the
 * ship-state and expert-comment lists (reference.json: todayQuotations, shipStates, expertComments) and the detail
 * pages the app's WebViews load from http://shipping.example/api/quotation/..., for a logged-in member.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Market {

    Market(Backend b) {
        b.api("quotation/findAllTodayQuotation.ns", r -> Backend.ok(b.ref("todayQuotations")));
        b.api("quotation/findAllDynamic.ns", r -> Backend.ok(Backend.page(list(b.ref("shipStates")), r)));
        b.api("quotation/findAllComment.ns", r -> Backend.ok(Backend.page(list(b.ref("expertComments")), r)));
        b.on("shipping.example/api/quotation/findDynamicDetails.ns", r -> page(b, r, "shipStates"));
        b.on("shipping.example/api/quotation/findCommentDetails.ns", r -> page(b, r, "expertComments"));
        b.on("app.example/img/quotation.png", r -> new Backend.Raw("image/png", picture()));
    }

    private static Object page(Backend b, Req r, String list) {
        r.member();
        JsonObject e = b.refFind(list, "oid", r.need("oid", "缺少oid"));
        if (e == null) throw new Backend.Refused(404, "没有这条信息");
        return Backend.Raw.html(e.get("title").getAsString(),
                "<p>" + e.get("releaseTime").getAsString() + "</p>" + e.get("content").getAsString());
    }

    /** A small chart-like picture: a light ground with a rising bar line. */
    private static byte[] picture() throws IOException {
        BufferedImage img = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F5FA));
        g.fillRect(0, 0, 120, 60);
        g.setColor(new Color(0x3950CF));
        for (int i = 0; i < 6; i++) g.fillRect(8 + i * 18, 50 - i * 7, 12, 8 + i * 7);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static List<JsonElement> list(JsonElement array) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : (JsonArray) array) l.add(e);
        return l;
    }
}
