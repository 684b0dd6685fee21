/*
 * Shows a vertical list of ten identical ship-movement entries built locally, with no request, and
 * a title row that opens a PublicPop. initEvent sets the title text, fills and attaches the
 * adapter, and registers the row's click. onClick routes that tap to showPopwindow, whose
 * selection callback writes the chosen int into the title.
 */
package melraria.haiyunyihao.features.mypublic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.mypublic.adapter.ShipMovementAdp;
import melraria.haiyunyihao.features.mypublic.bean.ShipMovementBean;
import melraria.haiyunyihao.features.publicgoods.pop.PublicPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 船舶动态页面
 */
public class ShipMovementAct extends BaseActivity implements View.OnClickListener {

    private List<String> mPalletList;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.rv_ship_movement)
    RecyclerView rvShipMovement;
    @BindView(R.id.rl_pallet_title)
    RelativeLayout rlPalletTitle;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_movement;
    }

    @Override
    protected void initEvent() {
        title.setText("船舶动态");

        List<ShipMovementBean> mList = new ArrayList<ShipMovementBean>();
        // Every entry gets the same three fixed strings.
        for (int i = 0; i < 10; i++) {
            ShipMovementBean shipMovementBean = new ShipMovementBean("空船港：大连", "船舶吨位 2500盾", "空船日期 05月23号");
            mList.add(shipMovementBean);
        }

        ShipMovementAdp shipMovementAdp = new ShipMovementAdp();
        // A vertical, non-reversed linear layout is set before the adapter is attached.
        rvShipMovement.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvShipMovement.setAdapter(shipMovementAdp);
        shipMovementAdp.addItems(mList);

        rlPalletTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pallet_title:
                showPopwindow(v);
                break;
        }
    }

    private void showPopwindow(View v) {
        PublicPop sexPopwindow = null;
        // The variable is local and starts null, so every tap builds a new PublicPop.
        if (sexPopwindow == null) {
            sexPopwindow = new PublicPop(mContext);
        }
        sexPopwindow.show(v);
        // The listener is set after show. The selected int is written as text, so a selection of 1
        // shows "1" in the title.
        sexPopwindow.setListener(new PublicPop.OnSelectSexListener() {
            @Override
            public void onSelectSex(int sex) {
                title.setText(String.valueOf(sex));
            }
        });
    }
}
