/*
 * Port service screen: supplies its layout to BaseActivity and wires no views or events in
 * initEvent.
 */
package melraria.haiyunyihao.features.mypublic.activity;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

/**
 * 港口服务页面
 */
public class PortServiceAct extends BaseActivity {
    @Override
    protected int getViewId() {
        return R.layout.activity_port_service;
    }

    @Override
    protected void initEvent() {

    }
}
