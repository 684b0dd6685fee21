/*
 * Hosts two job list fragments under a tab layout and opens the publish screen that matches the
 * selected tab. initEvent takes the tab titles from the attention_job string array and the
 * fragments JobfindFrag and JobRecruitFrag, and shows them in the framelayout container. The tab
 * listener records the selected index in location, and onClick reads that index when the publish
 * label is tapped.
 */
package melraria.haiyunyihao.features.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.job.fragment.JobRecruitFrag;
import melraria.haiyunyihao.features.job.fragment.JobfindFrag;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.OnTabSelectListener;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

public class JobFindAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tl_5)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * False until a tab is selected; while it is false, initEvent resets location to 0, which
     * matches the first tab.
     */
    boolean isCheck;
    /**
     * Index of the selected tab: 0 for JobfindFrag and 1 for JobRecruitFrag, following the order
     * in genFragmnet.
     */
    int location;
    private Intent intent;

    @Override
    protected int getViewId() {
        return R.layout.act_job_find;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        ibtn.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        if (!isCheck) {
            location = 0;
        }
        // Titles and fragments line up by position, so entry 0 of attention_job labels JobfindFrag
        // and entry 1 labels JobRecruitFrag.
        mCommonTabLayout.setTabData(genTabEntity(), getSupportFragmentManager(), R.id.framelayout, genFragmnet());
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isCheck = true;
                if (isCheck) {
                    // Reselecting the current tab goes to onTabReselect, which leaves location
                    // unchanged.
                    location = position;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private ArrayList<Fragment> genFragmnet() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new JobfindFrag());
        list.add(new JobRecruitFrag());
        return list;
    }


    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.attention_job);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        return mTabEntities;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn:
                finish();
                break;
            case R.id.tv_publish:
                // Tab 0 opens PublishJobAct and tab 1 opens PublishRecruitAct. For any other
                // index, intent keeps whatever it held from the previous tap.
                if (location == 0) {
                    intent = new Intent(this, PublishJobAct.class);
                } else if (location == 1) {
                    intent = new Intent(this, PublishRecruitAct.class);
                }
                startActivity(intent);
                break;

        }
    }
}
