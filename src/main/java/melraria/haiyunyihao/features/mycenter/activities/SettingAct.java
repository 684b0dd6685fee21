/*
 * Settings screen that shows the cache size and reacts to three rows. initEvent runs with the
 * layout from getViewId; it sets the toolbar title, fills the cache text and routes all three
 * clicks to onClick. onClick opens password change, clears the cache and refreshes its size, or
 * removes the saved login values and closes the screen.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import util.SPUtils;
import util.ToolbarHelper;

/*
* 设置界面
 */

public class SettingAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_login_pwd)
    RelativeLayout rlLoginPwd;
    @BindView(R.id.rl_wipeCache)
    RelativeLayout rlWipeCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected int getViewId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, getString(R.string.setting));

        // If reading the cache size throws, the trace is printed and the text keeps what the
        // layout gave it; the screen still opens with its listeners set.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlLoginPwd.setOnClickListener(this);
        rlWipeCache.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_login_pwd://修改密码
                Intent intent = new Intent(this, ChangePwdAct.class);
                startActivity(intent);
                break;
            case R.id.rl_wipeCache://清理缓存
                try {
                    // The size is read again after clearing so the row shows the new total; a
                    // failure in either call skips the refresh.
                    DataCleanManager.clearAllCache(this);
                    tvCache.setText(DataCleanManager.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_logout://退出登录
                // Nine keys are removed, dropping the session values stored under them. finish
                // then closes only this screen.
                SPUtils.remove(getApplicationContext(), "token");
                SPUtils.remove(getApplicationContext(), "rongCloudToken");
                SPUtils.remove(getApplicationContext(), "headimage");
                SPUtils.remove(getApplicationContext(), "username");
                SPUtils.remove(getApplicationContext(), "choose_street");
                SPUtils.remove(getApplicationContext(), "company");
                SPUtils.remove(getApplicationContext(), "nick_name");
                SPUtils.remove(getApplicationContext(), "choose_phone");//选择手机
                SPUtils.remove(getApplicationContext(), "choose_city");//用户选择的城市
                finish();
                break;
        }
    }
}
