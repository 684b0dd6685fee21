/*
 * Hosts the ship-lease screen: a back button, a publish shortcut that opens PublishLeaseAct, and a
 * two-tab bar that swaps fragments inside the framelayout container. initEvent wires the
 * listeners, then hands the tab bar its titles, the fragment manager, the container id and the
 * fragments, which pair up by position.
 */
package melraria.haiyunyihao.features.shiplease;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

public class ShipLeaseAct extends BaseActivity {
    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tl_5)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    private ArrayList<Fragment> list;

    @Override
    protected int getViewId() {
        return R.layout.act_ship_lease;
    }

    @Override
    protected void initEvent() {
        /**
         * 返回键
         */
        ibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //TabLayout填充数据
        mCommonTabLayout.setTabData(genTabEntity(), getSupportFragmentManager(), R.id.framelayout, genFragmnet());

        //我要发布点击事件
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShipLeaseAct.this,PublishLeaseAct.class));
            }
        });
    }

    /**
     * 添加Framment
     */
    private ArrayList<Fragment> genFragmnet() {
        // Each call builds a new list and new fragment instances, and also stores that list in the
        // field list.
        list = new ArrayList<>();
        list.add(new ShipWantedFrag());
        list.add(new ShipRentFrag());
        return list;
    }

    /**
     * 填充数据集合
     */
    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.ship_lease);
        for (int i = 0; i < mTitles.length; i++) {
            // Adds one entry per title in the string array, passing 0 for both int arguments.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        return mTabEntities;
    }
}
