/*
 * Shows one usage description in a WebView. It loads a server page for the oid passed in the
 * explain_detail extra, and sends the stored token and a platform value as request headers.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.webkit.WebView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import util.SPUtils;
import util.ToolbarHelper;

//说明详情页
public class ExplainDetailsAct extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @Override
    protected int getViewId() {
        return R.layout.activity_explain_details;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this,"说明详情页");
        // A missing extra gives an oid of 0, which is still placed in the query.
        long oid = getIntent().getLongExtra("explain_detail", 0);
        String token = (String) SPUtils.get(mContext, "token", "");
        Map<String, String> headerMap = new HashMap<>();
        // The headers go with this initial load only. The token falls back to an empty string when
        // none is stored.
        headerMap.put("token", token);
        headerMap.put("platform", "1");
        webview.loadUrl("http://app-server.example/api/instruction/instructionsDetails.ns?oid="+oid,headerMap);
    }
}
