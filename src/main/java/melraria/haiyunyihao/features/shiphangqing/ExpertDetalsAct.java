/*
 * Activity that opens an expert comment detail page in a WebView for the oid passed in its intent.
 * The saved login token and a platform value of "1" are sent as request headers.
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

public class ExpertDetalsAct extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    private String token;


    @Override
    protected int getViewId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this,"详情页");
        // When the expert_comment extra is absent, oid defaults to 0 and the page is still
        // requested with oid=0.
        long oid = getIntent().getLongExtra("expert_comment", 0L);
        // The token is read with an empty string as the default, and that value is sent as the
        // token header.
        token = (String) SPUtils.get(this,"token","");
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("token" ,token);
        headerMap.put("platform" ,"1");
        webview.loadUrl("http://shipping.example/api//quotation/findCommentDetails.ns?oid="+oid,headerMap);

    }


}
