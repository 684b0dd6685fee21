/*
 * Shows a screen with a toolbar title over a tab strip, where each tab swaps its own fragment into
 * the framelayout container. initEvent uses the views bound from the layout named by getViewId. It
 * hands the tab layout the tab entries, the fragment manager, the container id and the fragment
 * list, then selects the first tab.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.mycenter.activities.fragment.AttentionProjectFrag;
import melraria.haiyunyihao.features.mycenter.activities.fragment.AttentionShipFrag;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

import util.ToolbarHelper;

//我的关注页
public class AttentionAct extends BaseActivity{

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_5)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @Override
    protected int getViewId() {
        return R.layout.act_attention;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this,getString(R.string.my_attention));
        // Tabs and fragments are matched by position, so attention_array must hold one title per
        // fragment, in the same order as genFragmnet: ship first, then project.
        mCommonTabLayout.setTabData(genTabEntity(),getSupportFragmentManager(),R.id.framelayout,genFragmnet());
        // Tab 0 is selected explicitly so that its fragment is shown as soon as the screen opens.
        mCommonTabLayout.setCurrentTab(0);
    }



    private ArrayList<Fragment> genFragmnet() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new AttentionShipFrag());
        list.add(new AttentionProjectFrag());
        return list;
    }

    private ArrayList<CustomTabEntity> genTabEntity() {
        String[] mTitles ;
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTitles = getResources().getStringArray(R.array.attention_array);
        for (int i=0;i<mTitles.length;i++){
            // Each title becomes one entry, with both numeric arguments zero, kept in array order.
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        return mTabEntities;
    }
}
