/*
 * Shows a web page in an embedded WebView with a progress bar on top. newIntent puts the URL in
 * the intent; initEvent, after setting the toolbar title, turns on JavaScript and fit-to-screen
 * scaling, loads that URL and attaches a WebChromeClient that drives the bar from load progress.
 * The views come from ButterKnife.bind in onCreate.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import util.ToolbarHelper;

public class HubDetailH5Activity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.myProgressBar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.activity_video_detail)
    LinearLayout activityVideoDetail;
    private static final String URL = "url";
    WebSettings mWebSettings;
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, HubDetailH5Activity.class);
        intent.putExtra(URL, url);
        return intent;
    }

    @Override
    protected int getViewId() {
        // The layout used here is activity_news_detail; the binder still needs it to contain every
        // id it looks up, activity_video_detail included.
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, "技术支持");
        mWebSettings = mWeb.getSettings();
        mWebSettings.setJavaScriptEnabled(true);  //允许JavaScript
        //web设置当缩小到适合屏幕的大小
        mWebSettings.setLoadWithOverviewMode(true);
        //设置推荐使用wide Viewport
        mWebSettings.setUseWideViewPort(true);
        String url = getIntent().getStringExtra(URL);
        mWeb.loadUrl(url);
        //监听网页加载进度，同步更新进度条
        mWeb.setWebChromeClient(new WebChromeClient() {
            //在进度改变时调用
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Visibility changes only at exactly 0 and 100; values in between just move the
                // bar, so for a load reported as 0, 40, 100 the bar appears, fills to 40, then is
                // hidden.
                if (newProgress == 0) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }
                //把进度的更新显示在进度条上
                mMyProgressBar.setProgress(newProgress);
                // postInvalidate queues a redraw and may be called from any thread.
                mMyProgressBar.postInvalidate();
                //如果进度达到100的时候，就让进度条消失
                if (newProgress == 100) {
                    mMyProgressBar.setVisibility(View.GONE);
                }

            }

        });

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
