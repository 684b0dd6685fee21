/*
 * Tests the crew job screens: job-wanted posts on the first tab of JobFindAct and recruitments on
 * the second. Both tests follow the same path. They seed one record with post so the
 * form-published record gets id 2, then fill the publish form. Submitting at set points is
 * expected to meet the validation message for the next missing field, and the tests then list both
 * records, filter down to one, find it by search and check its detail screen. The form, popup and
 * activity helpers come from EngineeringJobsTest, and the After hook hands closing to its
 * closeAll.
 */
package melraria.haiyunyihao.features.job;

import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.addPhoto;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.clickRow;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.closeAll;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.open;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.pick;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.popup;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.post;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.settle;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.start;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.tab;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.tap;
import static melraria.haiyunyihao.features.engineerproject.EngineeringJobsTest.type;
import static melraria.haiyunyihao.testing.Screens.recycler;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.publicgoods.BusinessInformationAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job-wanted posts and recruitments are published, listed, filtered, searched and shown. */
@RunWith(RobolectricTestRunner.class)
public class CrewJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Holds this test's backend, set in the Before hook before any test body runs.
     */
    private Backend b;

    @Before
    public void logIn() {
        b = backend.backend();
        Session.logIn(b, "13800000001");
        // Read-storage permission is granted up front because publishing needs a photo, added with
        // addPhoto.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void aJobWantedPostIsPublishedListedFilteredFoundAndShown() {
        // The seeded post has a different grade and post, so it takes id 1 and gives the filter
        // something to exclude.
        post(b.store("jobWanted"), "crewGradeId", 2L, "crewGrade", "乙类", "postId", 4L, "post", "水手", "name", "赵六");
        JobFindAct home = open(JobFindAct.class, null);
        settle();
        home.findViewById(R.id.tv_publish).performClick();
        PublishJobAct form = start(home, PublishJobAct.class);
        type(form, R.id.edit_name, "张三");
        type(form, R.id.edit_place, "浙江舟山");
        type(form, R.id.edit_age, "35");
        type(form, R.id.edit_money, "12000");
        type(form, R.id.edit_phone, "13900000004");
        type(form, R.id.edit_experience, "远洋十年");
        // Submitting without a crew grade gets the grade message; after the picks, the next submit
        // asks for a photo, and only then does it succeed.
        tap(form, R.id.button, "船员等级不能为空");
        pick(form, R.id.rl_rank, "甲类");
        pick(form, R.id.rl_job, "船长");
        tap(form, R.id.button, "请上传图片");
        addPhoto(form, b);
        tap(form, R.id.button, "发布成功");
        // The seeded post took id 1, so the form's post is id 2.
        Map<String, Object> wanted = b.store("jobWanted").get(2);
        assertEquals("甲类", wanted.get("crewGrade"));
        assertEquals("船长", wanted.get("post"));

        // Tab 0 lists job-wanted posts, and both the seeded and the published post appear.
        View tab = tab(home, 0);
        RecyclerView rows = recycler(tab.findViewById(R.id.recyclerView));
        Wait.until("both posts listed", () -> ShipTradeSteps.rowsLoaded(rows.getAdapter()) == 2);
        // Filtering by the published post's grade and post must leave that post alone.
        popup(tab.findViewById(R.id.ll_filter), "船员等级", "甲类", "岗位", "船长");
        Wait.until("the captain alone", () -> ShipTradeSteps.rowsLoaded(rows.getAdapter()) == 1);

        tab.findViewById(R.id.ll_search).performClick();
        PublishJobSearchAct search = start(home, PublishJobSearchAct.class);
        // The search word is part of the published post's place.
        type(search, R.id.et_search_word, "舟山");
        RecyclerView found = recycler(search.findViewById(R.id.recyclerView));
        Wait.until("the post found", () -> ShipTradeSteps.rowsLoaded(found.getAdapter()) == 1);
        clickRow(found, "船长");
        JobDataAct details = start(search, JobDataAct.class);
        assertEquals("张三", text(details, R.id.tv_name));
        // The detail screen masks the middle four digits of the phone number, while the call
        // button dials the full number.
        assertEquals("139****0004", text(details, R.id.tv_phone_num));
        details.findViewById(R.id.button).performClick();
        assertEquals("tel:13900000004", shadowOf(details).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aRecruitmentIsPublishedListedFilteredFoundAndShown() {
        // The seeded recruitment has a different ship grade and post, so it takes id 1 and is
        // filtered out later.
        post(b.store("recruit"), "shipGradeId", 2L, "shipGrade", "二级", "postId", 4L, "post", "水手", "company", "舟山航运");
        JobFindAct home = open(JobFindAct.class, null);
        settle();
        ((ViewGroup) home.findViewById(R.id.tl_5)).getChildAt(1).performClick();
        // After switching to the second tab, the publish button opens the recruitment form instead
        // of the job-wanted one.
        home.findViewById(R.id.tv_publish).performClick();
        PublishRecruitAct form = start(home, PublishRecruitAct.class);
        type(form, R.id.edit_company, "宁波远洋");
        type(form, R.id.edit_ship_name, "远航9号");
        type(form, R.id.edit_ship_gang, "宁波港");
        type(form, R.id.edit_ship_tonnage, "5000");
        type(form, R.id.edit_money, "15000");
        type(form, R.id.edit_phone, "13900000005");
        type(form, R.id.edit_person, "陈经理");
        // The first refusal names the missing work place; the second, after the place is set,
        // names the missing post requirements.
        tap(form, R.id.button, "工作地点不能为空");
        form.findViewById(R.id.rl_work_place).performClick();
        // The city dialog is confirmed with whatever it has selected; the place written back is
        // read from the form and compared with the store instead of being fixed in the test.
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        cities.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        String place = text(form, R.id.ship_work_place);
        tap(form, R.id.button, "职位要求不能为空");
        pick(form, R.id.rl_crew_level, "一级");
        pick(form, R.id.rl_job, "船长");
        tap(form, R.id.button, "发布成功");
        // The seeded recruitment took id 1, so the published one is id 2.
        Map<String, Object> recruit = b.store("recruit").get(2);
        assertEquals(place, recruit.get("workPlace"));
        assertEquals("船长", recruit.get("post"));

        View tab = tab(home, 1);
        RecyclerView rows = recycler(tab.findViewById(R.id.recyclerView));
        Wait.until("both recruitments listed", () -> ShipTradeSteps.rowsLoaded(rows.getAdapter()) == 2);
        // Filtering by ship grade and post must leave only the published recruitment.
        popup(tab.findViewById(R.id.ll_filter), "船舶等级", "一级", "岗位", "船长");
        Wait.until("the captain's post alone", () -> ShipTradeSteps.rowsLoaded(rows.getAdapter()) == 1);

        tab.findViewById(R.id.ll_search).performClick();
        JobRecruitSearchAct search = start(home, JobRecruitSearchAct.class);
        // The search word appears only in the published company's name.
        type(search, R.id.et_search_word, "远洋");
        RecyclerView found = recycler(search.findViewById(R.id.recyclerView));
        Wait.until("the recruitment found", () -> ShipTradeSteps.rowsLoaded(found.getAdapter()) == 1);
        // A refresh reruns the same search and must still give exactly one row.
        search.onRefresh();
        settle();
        assertEquals(1, ShipTradeSteps.rowsLoaded(found.getAdapter()));
        clickRow(found, "船长");
        JobRecruitDataAct details = start(search, JobRecruitDataAct.class);
        Wait.until("details shown", () -> place.equals(text(details, R.id.tv_work_place)));
        // The tonnage is shown with a unit appended.
        assertEquals("5000吨", text(details, R.id.tv_tonnage));
        details.findViewById(R.id.button).performClick();
        assertEquals("tel:13900000005", shadowOf(details).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.add_address).performClick();
        Intent business = shadowOf(details).getNextStartedActivity();
        assertEquals(BusinessInformationAct.class.getName(), business.getComponent().getClassName());
        // The business-information screen gets the recruitment's id 2 and a tag naming the source
        // screen.
        assertEquals(2L, business.getLongExtra("bussiness_position", 0));
        assertEquals("JOB_RECRUIT", business.getStringExtra("bussiness_from_where"));
        // a record that did not load: the business link does nothing
        JobRecruitDataAct missing = open(JobRecruitDataAct.class, new Intent().putExtra("recruit_position", 99L));
        // An id with no record produces the not-found toast.
        Wait.until("the record refused", () -> ShadowToast.showedToast("信息不存在"));
        while (shadowOf(missing).getNextStartedActivity() != null) ;
        // Earlier launched intents are drained first, so the null check only sees what this click
        // starts.
        missing.findViewById(R.id.add_address).performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());
    }
}
