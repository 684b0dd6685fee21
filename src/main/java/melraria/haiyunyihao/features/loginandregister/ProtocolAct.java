/*
 * Shows the user registration agreement in a WebView loaded from a fixed address, with JavaScript
 * and zoom enabled. The nested WebViewClient, which extends WebChromeClient, feeds page-load
 * progress into the progress bar and hides the bar when loading reaches 100.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import util.ToolbarHelper;

public class ProtocolAct extends BaseActivity {
    @BindView(R.id.wv_protocol)
    WebView wvProtocol;
    @BindView(R.id.pb)
    ProgressBar pb;

    private String mUrl = "http://protocol.example/api/agreement/findAgreement.ns";
    @Override
    protected int getViewId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, "用户注册协议");
        WebSettings webSettings = wvProtocol.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Matches the 0 to 100 range that onProgressChanged reports, so progress values can be
        // applied to the bar unchanged.
        pb.setMax(100);//最大
        wvProtocol.getSettings().setSupportZoom(true);
        wvProtocol.getSettings().setBuiltInZoomControls(true);

        wvProtocol.loadUrl(mUrl);
        wvProtocol.setWebChromeClient(new WebViewClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public class WebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The null check covers progress callbacks that arrive after unbinding has set the bar
            // field to null.
            if (pb != null) {
                pb.setProgress(newProgress);
                // The bar is hidden only at exactly 100. For 40 it stays visible and shows 40 out
                // of 100.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            }
        }
    }
}
