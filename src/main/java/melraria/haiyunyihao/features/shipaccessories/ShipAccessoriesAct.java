/*
 * A screen with two tabs whose fragments are swapped into one FrameLayout by the CommonTabLayout.
 * Tab 0 hosts NewAccessoriesFrg and tab 1 hosts UsedAccessoriesFrg, with titles from the
 * ship_accessories string array paired by position. The toolbar arrow goes back, and the
 * add_address text opens AccessoriesPulishAct. Views are injected through the BindView fields
 * before initEvent uses them.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.shipaccessories.fragment.NewAccessoriesFrg;
import melraria.haiyunyihao.features.shipaccessories.fragment.UsedAccessoriesFrg;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.OnTabSelectListener;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

public class ShipAccessoriesAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_address)
    TextView right;
    @BindView(R.id.tl_5)
    CommonTabLayout tl5;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    /**
     * Holds the index of the last tab selected through the listener.
     */
    private int location;

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_project;
    }

    @Override
    protected void initEvent() {

        // The navigation arrow routes through onBackPressed, so it behaves like the system back
        // key.
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Titles and fragments are matched by index, so title i shows fragment i inside
        // R.id.framelayout.
        tl5.setTabData(genTabEntity(), getSupportFragmentManager(), R.id.framelayout, genFragmnet());
        tl5.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                location=position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the first tab, the NewAccessoriesFrg.
        tl5.setCurrentTab(0);

        right.setOnClickListener(this);
    }

    private ArrayList<Fragment> genFragmnet() {
        ArrayList<Fragment> list=new ArrayList<>();
        list.add(new NewAccessoriesFrg());
        list.add(new UsedAccessoriesFrg());
        return list;
    }

    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // One tab is made per string in the array, in array order.
        String[] mTitles=getResources().getStringArray(R.array.ship_accessories);
        for (int i = 0, len = mTitles.length; i < len; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],0, 0));
        }
        return mTabEntities;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_address:
                // Opens the publish screen; this activity stays on the back stack.
                startActivity(new Intent(mContext,AccessoriesPulishAct.class));
                break;
        }
    }


}
