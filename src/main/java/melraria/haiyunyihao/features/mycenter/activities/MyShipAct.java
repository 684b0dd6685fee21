/*
 * Shows the my-ship screen with ship name and number inputs and a search button. initEvent only
 * sets the toolbar title, and onCreate binds the three view fields after super.onCreate. This
 * class attaches no listener to the button.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import util.ToolbarHelper;

/**
 * 我的船舶
 */
public class MyShipAct extends BaseActivity {
    /**
     * 船舶名称
     */
    @BindView(R.id.edit_ship_name)
    EditText editShipName;
    /**
     * 船舶编号
     */
    @BindView(R.id.edit_ship_no)
    EditText editShipNo;
    /**
     * 搜索
     */
    @BindView(R.id.btn_pwd)
    Button btnPwd;

    @Override
    protected int getViewId() {
        return R.layout.act_my_ship;
    }

    @Override
    protected void initEvent() {
        //设置toolbar
        ToolbarHelper.setToolBar(this, "我的船舶");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
