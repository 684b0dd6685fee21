/*
 * Shows the lottery page in a web view with JavaScript turned on. initEvent sets the toolbar,
 * enables scripts and lets them open windows, and installs a chrome client that turns script
 * alerts into native dialogs. It then loads the page with the stored login token and a platform
 * header.
 */
package melraria.haiyunyihao.features.fragment.main.activity;

import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import util.SPUtils;
import util.ToolbarHelper;

/**
 * @Description 幸运大抽奖
 */

public class LotteryAct extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected int getViewId() {
        return R.layout.activity_lottery;
    }


    /**
     * WebView 加载网页
     */
    @Override
    protected void initEvent() {
        //初始化toolbar
        ToolbarHelper.setToolBar(this,"欢乐大抽奖");
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        WebSettings webSettings = webview.getSettings();
        // 支持JS
        webSettings.setJavaScriptEnabled(true);
        //复写 WebChromeClient 处理 js 中的alert弹出框
        webview.setWebChromeClient(new MyWebChromeClient());
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With no stored token this is an empty string, so the token header is still sent, with an
        // empty value.
        String token = (String) SPUtils.get(mContext, "token", "");
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("token", token);
        headerMap.put("platform","1");
        webview.loadUrl("https://app.example/api/luckDraw/getIntoLottery.ns",headerMap);
    }

    /**
     * Script alert calls arrive here on a WebView that has this client set.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(true);
            AlertDialog dialog = b.create();
            dialog.show();
            // Confirming at once lets the script go on right after the dialog appears instead of
            // waiting for the user's tap. Returning true tells the WebView the alert is handled,
            // so it shows no dialog of its own.
            result.confirm();
            return true;
        }
    }
}
