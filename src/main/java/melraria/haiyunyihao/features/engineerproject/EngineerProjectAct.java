/*
 * Hosts two tabs, projects then ships, each backed by a fragment placed in the framelayout
 * container, plus a header button that opens a publish screen for the current tab. initEvent wires
 * the back arrow, gives the tab layout its titles and fragments, and records the selected index in
 * location, which the button click reads.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.engineerproject.fragment.EngineerProjectFrg;
import melraria.haiyunyihao.features.engineerproject.fragment.EngineerShipFrg;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.OnTabSelectListener;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

public class EngineerProjectAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_address)
    TextView right;
    @BindView(R.id.tl_5)
    CommonTabLayout tl5;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    /**
     * Selected tab index; it starts at 0 and only onTabSelect changes it.
     */
    private int location;
    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_project;
    }

    @Override
    protected void initEvent() {
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Titles and fragments are matched by position, so the string array must list the project
        // tab first and the ship tab second to line up with genFragmnet.
        tl5.setTabData(genTabEntity(), this.getSupportFragmentManager(),
                R.id.framelayout,genFragmnet());
        tl5.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                location = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tl5.setCurrentTab(0);
        right.setOnClickListener(this);
    }
    private ArrayList<Fragment> genFragmnet() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new EngineerProjectFrg());
        list.add(new EngineerShipFrg());
        return list;
    }

    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.engineer_project);
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }
        return mTabEntities;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                // Tab 0 opens project publishing and tab 1 ship publishing; any other index does
                // nothing.
                if(location == 0){
                    startActivity(new Intent(this, EngineerProjectPulishAct.class));
                } else  if(location == 1){
                    startActivity(new Intent(this,EngineerShipPulishAct.class));
                }

                break;
        }
    }

}
