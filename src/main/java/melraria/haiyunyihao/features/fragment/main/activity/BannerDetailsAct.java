/*
 * Shows a banner's details in a web view. initEvent sets the toolbar title, reads the banner id
 * and a home flag from the launching intent, and loads one of two detail pages with the id in the
 * query string and a platform header.
 */
package melraria.haiyunyihao.features.fragment.main.activity;

import android.webkit.WebView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import util.SPUtils;
import util.ToolbarHelper;

/**
 * @Description 轮播详情
 */

public class BannerDetailsAct extends BaseActivity {


    @BindView(R.id.webview)
    WebView webview;
    @Override
    protected int getViewId() {
        return R.layout.activity_banner_details;
    }

    @Override
    protected void initEvent() {
        //设置toolbar
        ToolbarHelper.setToolBar(this,"详情页");
        // A missing extra yields oid 0, and that 0 is still put in the query string.
        long oid = getIntent().getLongExtra("ship_state_details", 0L);
        boolean ishome = getIntent().getBooleanExtra("ishome",true);
        String token = (String) SPUtils.get(mContext, "token", "");
        // 加载需要显示的网页
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("platform","1");
        // The flag defaults to true, so an intent without it gets the banner path. For example,
        // oid 42 with ishome false loads the shopping path ending in ?oid=42.
        if (ishome){
            webview.loadUrl("http://app.example/api/banner/bannerDetails.ns?oid="+oid,headerMap);
        }else {
            webview.loadUrl("http://app.example/api/shopping/bannerDetails.ns?oid="+oid,headerMap);
        }
    }
}
