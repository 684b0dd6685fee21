/*
 * Shows a vertical list that mixes one cargo-publish entry and one empty-ship entry, both built
 * from fixed sample text. initEvent creates the list, fills it, then hands it to AllAdp and the
 * RecyclerView.
 */
package melraria.haiyunyihao.features.mypublic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.mypublic.adapter.AllAdp;
import melraria.haiyunyihao.features.mypublic.bean.PublishBean;
import melraria.haiyunyihao.features.mypublic.bean.ShipMovementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示所有帖子
 */
public class AllAct extends BaseActivity {
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    private List<Object> mList;

    @Override
    protected int getViewId() {
        return R.layout.activity_all;
    }

    @Override
    protected void initEvent() {
        // The list must exist before initData adds to it, or the add calls would fail on null.
        mList=new ArrayList<>();
        initData();
        AllAdp allAdp=new AllAdp(this,mList,0);
        rvAll.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rvAll.setAdapter(allAdp);
    }

    /**
     * The entries are added in a fixed order, so the publish entry is at adapter position 0 and
     * the ship entry is at position 1.
     */
    private void initData() {
        PublishBean publishBean=new PublishBean("装货港：宁波舟山","卸货港：连云港","装货重量 2500+500",
                "装货日期 05月23+3号","户名：烧炭","110");
        mList.add(publishBean);
        ShipMovementBean shipMovementBean=new ShipMovementBean("空船港：大连","船舶吨位 2500盾","空船日期 05月23号");
        mList.add(shipMovementBean);
    }
}
