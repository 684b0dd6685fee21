/*
 * Detail screen for one exchangeable gift. It reads the gift passed as a Parcelable extra and
 * shows its picture, name and point cost. It loads the gift's description page into a WebView with
 * the stored token in the request headers, and it opens ExchangeIntergralAct when the exchange
 * text is tapped. The point cost and oid are forwarded under the extra keys ExchangeIntergralAct
 * reads, so both screens must use the same key names. Each time the window regains focus, it
 * reapplies an immersive full-screen mode.
 */
package melraria.haiyunyihao.features.intergral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.ShopGiftListModel;

import java.util.HashMap;
import java.util.Map;

import util.SPUtils;

public class IntergrailDetailAct extends BaseActivity {
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    /**
     * Set from the intent in initEvent; all later steps read the gift from here.
     */
    private ShopGiftListModel.DataBean dataBean;

    @Override
    protected int getViewId() {
        return R.layout.act_intergrail_detail;
    }


    @Override
    protected void initEvent() {
        dataBean = (ShopGiftListModel.DataBean) getIntent().getParcelableExtra("intergral_details_position");

        // The same drawable is used while loading and on failure, so the header image is never
        // left empty.
        Picasso.with(mContext).load(dataBean.getPicURL())
                .placeholder(R.mipmap.jifen_detail)
                .error(R.mipmap.jifen_detail)
                .into(topImg);

        // The WebView sends these as extra HTTP headers on this load, and the page is requested
        // with the gift's oid as a query parameter.
        Map<String, String> headerMap = new HashMap<>();
        String token = (String) SPUtils.get(mContext, "token", "");
        headerMap.put("token", token);
        headerMap.put("platform", "1");
        webview.loadUrl("http://shop.example/api/shopping/exchange/exchangeDetails.ns?oid=" + dataBean.getOid(), headerMap);

        //toolbar监听
        toolbar.setNavigationIcon(R.mipmap.back_detail);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textView2.setText(dataBean.getName());
        value.setText(dataBean.getIntegral() + "");
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntergrailDetailAct.this, ExchangeIntergralAct.class);
                // These become ExchangeIntergralAct's needed points and giftId; that screen reads
                // the oid with getLongExtra, which returns 0 unless the value was put as a long.
                intent.putExtra("exchang_gift", dataBean.getIntegral());
                intent.putExtra("exchang_gift_oid", dataBean.getOid());
                startActivity(intent);
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, so the full-screen state returns after
        // anything that brought the bars back; the KITKAT check is needed because
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY only exists from that version on.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
        }
    }
}
