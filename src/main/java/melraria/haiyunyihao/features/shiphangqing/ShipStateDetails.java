/*
 * Activity that shows a ship dynamic detail page in a WebView for the oid passed in the intent.
 * The request carries the saved token and a platform header.
 */
package melraria.haiyunyihao.features.shiphangqing;

import android.webkit.WebView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import util.SPUtils;
import util.ToolbarHelper;

public class ShipStateDetails extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_state_details;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this,"详情页");
        // If the ship_state_details extra is missing, oid is 0, and that value is still sent in
        // the query string.
        long oid = getIntent().getLongExtra("ship_state_details", 0L);
        // The token is read through mContext, a field this class uses from BaseActivity, with an
        // empty string as the default.
        String token = (String) SPUtils.get(mContext,"token","");
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("token" ,token);
        headerMap.put("platform" ,"1");
        webview.loadUrl("http://shipping.example/api/quotation/findDynamicDetails.ns?oid="+oid,headerMap);

    }
}
