/*
 * Part of the stand-in for the app's backend (see Backend): crew jobs. Job-wanted posts (store "jobWanted", crew
 * grade and post from reference.json) and recruitments (store "recruit", ship grade and post): publish (or edit, with
 * oid), list newest first with keyword search, filter by grade and post, details (each view counts in browseRecord).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class Jobs {

    private final Backend b;
    private final Store wanted, recruits;

    Jobs(Backend b) {
        this.b = b;
        wanted = b.store("jobWanted");
        recruits = b.store("recruit");
        b.api("jobWanted/createJobWanted.ns", this::saveWanted);
        b.api("jobWanted/findAllJobWanted.ns", r -> Backend.ok(Backend.page(Engineering.list(wanted,
                Engineering.keyed(r, "name", "origin", "crewGrade", "post", "workExperience")), r)));
        b.api("jobWanted/findJobWantedScreen.ns", r -> Backend.ok(Backend.page(Engineering.list(wanted,
                Engineering.is("crewGradeId", r, "crewGradeId").and(Engineering.is("postId", r, "postId"))), r)));
        b.api("jobWanted/findJobWantedDetails.ns", r -> Backend.ok(Engineering.details(b, wanted, r, null)));
        b.api("recruit/createRecruit.ns", this::saveRecruit);
        b.api("recruit/findAllRecruit.ns", r -> Backend.ok(Backend.page(Engineering.list(recruits,
                Engineering.keyed(r, "company", "shipName", "shipHarbor", "shipGrade", "post", "workPlace")), r)));
        b.api("recruit/findByGradeOrPost.ns", r -> Backend.ok(Backend.page(Engineering.list(recruits,
                Engineering.is("shipGradeId", r, "gradeId").and(Engineering.is("postId", r, "postId"))), r)));
        b.api("recruit/findRecruitById.ns", r -> Backend.ok(Engineering.details(b, recruits, r, null)));
    }

    private Object saveWanted(Req r) {
        r.need("name", "姓名不能为空");
        JsonObject grade = Engineering.named(b, "crewGrades", r.str("crewGradeId"), "船员等级不能为空");
        JsonObject post = Engineering.named(b, "posts", r.str("postId"), "岗位不能为空");
        r.need("contactNumber", "请输入联系电话");
        List<Map<String, Object>> pics = Engineering.pics(b, r, true);
        Map<String, Object> w = Engineering.save(wanted, r, "name", "origin", "age", "salary", "contactNumber",
                "workExperience", "remarks");
        w.put("crewGradeId", grade.get("oid").getAsLong());
        w.put("crewGrade", grade.get("name").getAsString());
        w.put("postId", post.get("oid").getAsLong());
        w.put("post", post.get("name").getAsString());
        w.put("picList", pics);
        return Backend.done("发布成功");
    }

    private Object saveRecruit(Req r) {
        r.need("company", "公司不能为空");
        JsonObject grade = Engineering.named(b, "shipGrades", r.str("shipGradeId"), "船舶等级不能为空");
        JsonObject post = Engineering.named(b, "posts", r.str("postId"), "岗位不能为空");
        r.need("workPlace", "工作地点不能为空");
        r.need("contactNumber", "请输入联系电话");
        Map<String, Object> c = Engineering.save(recruits, r, "company", "shipName", "shipHarbor", "shipTonnage",
                "workPlace", "salary", "contacts", "contactNumber", "remarks");
        c.put("shipGradeId", grade.get("oid").getAsLong());
        c.put("shipGrade", grade.get("name").getAsString());
        c.put("postId", post.get("oid").getAsLong());
        c.put("post", post.get("name").getAsString());
        return Backend.done("发布成功");
    }
}
