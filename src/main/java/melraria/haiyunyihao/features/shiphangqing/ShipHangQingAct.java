/*
 * Activity that hosts shipping market content as three tabs in one tab layout, with the fragments
 * placed in the framelayout container. Tab titles come from the ship_hangqing string array. The
 * fragments are created in the fixed order TodayHQFrag, ShipStateFrag, ExpertCommentFrag. Titles
 * and fragments are passed as parallel lists, so the array must list its titles in that same
 * order.
 */
package melraria.haiyunyihao.features.shiphangqing;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.shiphangqing.fragment.ExpertCommentFrag;
import melraria.haiyunyihao.features.shiphangqing.fragment.ShipStateFrag;
import melraria.haiyunyihao.features.shiphangqing.fragment.TodayHQFrag;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

import util.ToolbarHelper;

public class ShipHangQingAct extends BaseActivity {
    @BindView(R.id.tl_5)
    CommonTabLayout tl5;

    @Override
    protected int getViewId() {
           return R.layout.act_ship_hangqing;
    }

    @Override
    protected void initEvent() {

        ToolbarHelper.setToolBar(this,"海运行情");
        // Both lists are built fresh on each call, and the activity's support fragment manager
        // places the fragments into R.id.framelayout.
        tl5.setTabData(genTabEntity(), this.getSupportFragmentManager(), R.id.framelayout, genFragmnet());
        // Starts on index 0, which is TodayHQFrag in the fragment list.
        tl5.setCurrentTab(0);
    }

    private ArrayList<Fragment> genFragmnet() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new TodayHQFrag());
        list.add(new ShipStateFrag());
        list.add(new ExpertCommentFrag());
        return list;
    }

    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.ship_hangqing);
        // Each title becomes one TabEntity, with 0 passed for both remaining arguments.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        return mTabEntities;
    }

}
