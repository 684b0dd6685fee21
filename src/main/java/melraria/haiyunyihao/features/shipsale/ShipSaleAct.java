/*
 * Shows a screen with a back button, a two-tab bar over a FrameLayout, and a publish button that
 * opens PublishSaleAct. initEvent pairs the tab titles from the ship_sale string array with a
 * ShipBuyFrag and a ShipSaledFrag. It hands both lists, the fragment manager and the FrameLayout
 * id to CommonTabLayout.setTabData. The views come from the layout returned by getViewId and are
 * bound by ButterKnife in onCreate.
 */
package melraria.haiyunyihao.features.shipsale;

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
import melraria.haiyunyihao.features.shipsale.fragment.ShipBuyFrag;
import melraria.haiyunyihao.features.shipsale.fragment.ShipSaledFrag;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

/**
 * @des 船舶买卖界面
 */
public class ShipSaleAct extends BaseActivity {

    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tl_5)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    Intent intent;

    @Override
    protected int getViewId() {
        return R.layout.act_ship_sale;
    }

    @Override
    protected void initEvent() {
        //返回键
        ibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //设置标签和对应的fragment
        mCommonTabLayout.setTabData(genTabEntity(), ShipSaleAct.this.getSupportFragmentManager(), R.id.framelayout, genFragmnet());
        //发布点击事件
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(ShipSaleAct.this, PublishSaleAct.class));
            }
        });
    }

    /**
     * 创建fragment
     *
     * @return
     */
    private ArrayList<Fragment> genFragmnet() {
        // The order of the adds is the tab order, and each call builds new fragment instances.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new ShipBuyFrag());
        list.add(new ShipSaledFrag());
        return list;
    }

    /**
     * 创建tabBar数据源
     *
     * @return
     */
    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.ship_sale);
        for (int i = 0; i < mTitles.length; i++) {
            // There is one entry per string in the array, with 0 for both other arguments, so an
            // empty array gives no entries.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        return mTabEntities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
