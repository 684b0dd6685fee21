/*
 * Part of the stand-in for the app's backend (see Backend): the endpoints that serve the lists and settings of the
 * data file reference.json (pickers' reference lists, service contacts, usage instructions, gifts, version).
 * A list is paged when the request has pageNo.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Reference {

    /** Endpoint under http://app.example/api/ -> entry of reference.json. */
    private static final String[][] SERVED = {
            {"ship/information/getAllRole.ns", "roles"},
            {"ship/information/getAllProvince.ns", "provinces"},
            {"ship/information/getAllRoute.ns", "routes"},
            {"ship/information/getAllTonnage.ns", "tonnages"},
            {"ship/information/getAllCrewGrade.ns", "crewGrades"},
            {"ship/information/getAllPost.ns", "posts"},
            {"ship/information/getAllShipGrade.ns", "shipGrades"},
            {"ship/information/getAllShipType.ns", "shipTypes"},
            {"ship/information/getAllProjectType.ns", "projectTypes"},
            {"ship/information/getAllService.ns", "portServices"},
            {"ship/information/getAllShipPartsService.ns", "partsServices"},
            {"ship/information/getAllMaintainService.ns", "maintainServices"},
            {"service/findLegalAdvice.ns", "legalAdvice"},
            {"service/findInsurance.ns", "insurance"},
            {"service/findFastRepair.ns", "fastRepair"},
            {"otherService/findAllOtherService.ns", "otherServices"},
            {"otherService/findCustomer.ns", "customer"},
            {"feedback/findFeedbackMobileTel.ns", "feedbackPhones"},
            {"instruction/findAllInstructions.ns", "instructions"},
            {"shopping/findAllGift.ns", "gifts"},
            {"banner/findAllBannerN.ns", "banners"},
            {"shopping/findAllShoppingBannerN.ns", "shopBanners"},
            {"service/findEdition.ns", "edition"},
            {"service/shareUrl.ns", "appUrl"},
    };

    static void install(Backend b) {
        for (String[] s : SERVED) {
            b.api(s[0], r -> {
                JsonElement e = b.ref(s[1]);
                return Backend.ok(e.isJsonArray() && r.str("pageNo") != null ? Backend.page(list(e), r) : e);
            });
        }
        // ports of one province (oid), all ports without it
        b.api("ship/information/getAllPort.ns", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : list(b.ref("ports"))) {
                String province = e.getAsJsonObject().get("provinceId").getAsString();
                if (r.str("oid") == null || province.equals(r.str("oid"))) out.add(e);
            }
            return Backend.ok(out);
        });
        // the page ExplainDetailsAct's WebView loads
        b.on("app-server.example/api/instruction/instructionsDetails.ns", r -> {
            JsonObject e = b.refFind("instructions", "oid", r.need("oid", "缺少oid"));
            if (e == null) throw new Backend.Refused(404, "没有这条说明");
            return Backend.Raw.html(e.get("title").getAsString(), e.get("content").getAsString());
        });
    }

    private static List<JsonElement> list(JsonElement array) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : (JsonArray) array) l.add(e);
        return l;
    }
}
