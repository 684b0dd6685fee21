/*
 * Shows a personal center screen: the username and avatar from saved preferences, a points
 * balance, a customer hotline with working hours, and rows that open feature screens. The token
 * stored under "token" decides the state: an empty token means logged out. When logged out, every
 * row except the login row, and the toolbar menu item, shows a login prompt instead of opening its
 * screen. init wires the click listeners and requests the hotline. onResume reloads the profile
 * and token, then requests the points total and the share link. Each request shows the shared
 * loading dialog and, on failure, an error view whose retry repeats the same request. Avatar and
 * nickname updates also arrive as events in onEventMainThread.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.MainAty;
import melraria.haiyunyihao.features.fragment.main.activity.LotteryAct;
import melraria.haiyunyihao.features.loginandregister.LoginAct;
import melraria.haiyunyihao.features.mycenter.activities.AttentionAct;
import melraria.haiyunyihao.features.mycenter.activities.ExplainAct;
import melraria.haiyunyihao.features.mycenter.activities.FeedBackAct;
import melraria.haiyunyihao.features.mycenter.activities.IntegralAct;
import melraria.haiyunyihao.features.mycenter.activities.SettingAct;
import melraria.haiyunyihao.features.mycenter.activities.ShipsAct;
import melraria.haiyunyihao.features.personifno.PersonInfoAct;
import melraria.haiyunyihao.model.AppUrlModel;
import melraria.haiyunyihao.model.CurrentIntegralModel;
import melraria.haiyunyihao.model.CustomerPhoneModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class MyCenterFrag extends BaseFragment implements View.OnClickListener {

    /**
     * The fields annotated here are filled by MyCenterFrag$$ViewBinder when onCreateView binds the
     * root view; their names and types must stay in step with that binder.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_ships)
    ImageView ivShips;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.iv_lucky)
    ImageView ivLucky;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_ships)
    RelativeLayout rlShips;
    @BindView(R.id.rl_attention)
    RelativeLayout rlAttention;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_lucky)
    RelativeLayout rlLucky;
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopping;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_explain)
    RelativeLayout rlExplain;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_jifen_number)
    TextView tvJifenNumber;
    @BindView(R.id.iv_integrals)
    ImageView ivIntegrals;
    @BindView(R.id.wrok_time)
    TextView wrokTime;
    @BindView(R.id.ll_net)
    LinearLayout llNet;
    /**
     * Shared Intent slot reused by most onClick branches; the logged-in login branch declares its
     * own local Intent instead.
     */
    Intent intent;
    /**
     * An empty string means logged out; every gate below calls token.equals, so this must never be
     * null. SPUtils is always read with "" as the default.
     */
    private String token;
    /**
     * The host activity, cast in onAttach; attaching this fragment to any other activity type
     * throws ClassCastException.
     */
    private MainAty mainAty;
    /**
     * Last points total returned by the server, passed to IntegralAct; it stays 0 until the first
     * successful response.
     */
    private int totalIntegral;
    /**
     * Share link, set only by a successful downLoadAPP response and null before that.
     */
    private String url;//分享的URL
    /**
     * Avatar URL from the latest event, passed to PersonInfoAct; stays "" until an event with a
     * head image arrives.
     */
    private String urls = "";//头像图片地址
    @Override
    protected int getViewId() {
        return R.layout.fragment_mycenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainAty = (MainAty) activity;
    }

    /**
     * initInfo runs first so that token is loaded before getCustomerPhone(token) uses it and
     * before the menu listener can read it. The loading dialog shown here is dismissed by the
     * hotline callback.
     */
    @Override
    protected void init() {
        initInfo();
        initViewController(llNet);
        showDialog("正在加载");
        getCustomerPhone(token);
        titleTv.setText(getString(R.string.my_center));
        titleTv.setTextColor(Color.WHITE);
        toolbar.inflateMenu(R.menu.menu_setting);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Reads the token field at click time, so the value refreshed by the latest
                // onResume applies. Returning false leaves the click unconsumed.
                if (!token.equals("")) {
                    startActivity(new Intent(getContext(), SettingAct.class));
                } else {
                    showAlertDialoges();
                }
                return false;
            }
        });

        rlAttention.setOnClickListener(this);
        rlData.setOnClickListener(this);
        rlExplain.setOnClickListener(this);
        rlIntegral.setOnClickListener(this);
        rlLucky.setOnClickListener(this);
        rlShips.setOnClickListener(this);
        rlShopping.setOnClickListener(this);
        rlLogin.setOnClickListener(this);
    }


    /**
     * initInfo already reloads the token, and it is read again here through mContext before the
     * two requests. Both requests dismiss the same dialog, so the first response to arrive hides
     * it.
     */
    @Override
    public void onResume() {
        initInfo();
        super.onResume();
        token = (String) SPUtils.get(mContext, "token", "");
        // Logs only whether a user is logged in, never the token itself.
        Log.d("myCenter", token != null && !token.equals("") ? "logged in" : "not logged in");
        showDialog("正在加载");
        getCurrentIntegral(token);
        downLoadAPP();


    }

    /**
     * Resets the name and avatar to placeholders before anything else, so a logged-out state never
     * keeps the previous user's values. A stored avatar URL is loaded only when it is non-empty
     * and not the literal text "null", with center_frag_header as the placeholder and error image.
     */
    private void initInfo() {
        token = (String) SPUtils.get(getContext(), "token", "");
  
        tvUsername.setText(getResources().getString(R.string.iv_picture));
        ivPicture.setImageResource(R.mipmap.holder);
        if (!token.equals("")) {
            String imageUrl = (String) SPUtils.get(getContext(), "headimage", "");
            if (imageUrl != null && !imageUrl.equals("") && !imageUrl.equals("null")) {
                Picasso.with(getContext()).load(imageUrl).error(R.mipmap.center_frag_header).placeholder(R.mipmap.center_frag_header).into(ivPicture);
            }

            String username = (String) SPUtils.get(getContext(), "nick_name", "");
            tvUsername.setText(username);
        }
    }

    /**
     * Routes by the id of the clicked row. The login row opens PersonInfoAct with the avatar URL
     * when logged in, and LoginAct directly otherwise. The shopping row opens the share sheet.
     * Every other row opens its screen only when logged in and shows the login prompt otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_login:
                if (!token.equals("")) {
                    Intent intent = new Intent(getContext(), PersonInfoAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("urls",urls);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), LoginAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_ships:
                if (!token.equals("")) {
                    intent = new Intent(getContext(), ShipsAct.class);
                    startActivity(intent);
                } else {
                    showAlertDialoges();
                }
                break;
            case R.id.rl_attention:
                if (!token.equals("")) {
                    intent = new Intent(getContext(), AttentionAct.class);
                    startActivity(intent);
                } else {
                    showAlertDialoges();
                }
                break;
            case R.id.rl_integral:
                if (!token.equals("")) {
                    intent = new Intent(getContext(), IntegralAct.class);
                    // Extra key spelled "intergral"; the receiving screen must read the same
                    // spelling. The value is whatever the last points response stored, 0 if none
                    // succeeded.
                    intent.putExtra("intergral", totalIntegral);
                    startActivity(intent);
                } else {
                    showAlertDialoges();
                }
                break;
            case R.id.rl_lucky:
                if (!token.equals("")) {
                    intent = new Intent(getContext(), LotteryAct.class);
                    startActivity(intent);
                } else {
                    showAlertDialoges();
                }
                break;
            case R.id.rl_shopping:
                if (!token.equals("")) {
                    showShare();
                } else {
                    showAlertDialoges();
                }
                break;
            case R.id.rl_data:
                if (!token.equals("")) {
                    intent = new Intent(getContext(), FeedBackAct.class);
                    startActivity(intent);
                } else {
                    showAlertDialoges();
                }
                break;
            case R.id.rl_explain:
                if (!token.equals("")) {
                    intent = new Intent(getContext(), ExplainAct.class);
                    startActivity(intent);
                } else {
                    showAlertDialoges();
                }
                break;
        }
    }

    /**
     * Builds a one-tap share sheet whose title link, link and site URL all use url, so they are
     * null until downLoadAPP has succeeded. The SDK is initialised with mContext on every call.
     */
    private void showShare() {

        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("海运大联盟");
        // 标题的网络链接
        oks.setTitleUrl(url);
        // 分享文本
        oks.setText("海运大联盟，要啥有啥，快来点我！");
        // 图片的本地路径
        oks.setImagePath("/sdcard/doc_seekbar.jpg");

        // 分享链接
        oks.setUrl(url);
        // 分享评论
        oks.setComment("海运大联盟，要啥有啥，快来点我！");
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(url);

        oks.show(mContext);
    }

    /**
     * The avatar is replaced only when the event carries a URL that is not the text "null";
     * otherwise the current image and urls are left as they are. The nickname is handled
     * differently: a null value or the text "null" clears the name to empty.
     */
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event.getHeadImgUrl() != null && !event.getHeadImgUrl().equals("null")) {
            Picasso.with(getContext()).load(event.getHeadImgUrl().toString())
                    .error(R.mipmap.holder).placeholder(R.mipmap.holder).into(ivPicture);
            urls = event.getHeadImgUrl().toString();
        }
        if (event.getNickName() != null && !event.getNickName().equals("null")) {
            tvUsername.setText(event.getNickName().toString());
        } else {
            tvUsername.setText("");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Binds the fields on the root view returned by the base class, so the bound views can be used
     * only after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Runs the request on the io scheduler and delivers the callbacks on the main thread, so views
     * can be touched directly. On error the retry shows the dialog again and resends with the same
     * token argument.
     */
    private void getCustomerPhone(String token) {
        ApiImp.get().getCustomerPhone(token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerPhoneModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getCustomerPhone(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(CustomerPhoneModel model) {
                        dissmissDialog();
                        showContent();
                        // Only a 200 response with at least one entry updates the hotline, and
                        // only the first entry is used. An empty list or another return code
                        // leaves the previous texts unchanged, though the dialog is still
                        // dismissed.
                        if (model.getReturnCode() == 200) {
                            if (model.getData().size() != 0) {
                                CustomerPhoneModel.DataBean dataBean = model.getData().get(0);
                                tvPhone.setText(dataBean.getCustomerHotline());
                                wrokTime.setText("工作时间 " + dataBean.getWorkingHours());
                            }
                        }
                    }
                });
    }


    /**
     * Same scheduling and retry pattern as the hotline request, but for the points total.
     */
    public void getCurrentIntegral(String token) {
        ApiImp.get().getCurrentIntegral(token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CurrentIntegralModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getCurrentIntegral(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(CurrentIntegralModel model) {
                        dissmissDialog();
                        showContent();
                         // On 200 both the field and the label take the server total; for example,
                         // 120 is displayed as "120". Any other code displays "0" but leaves
                         // totalIntegral at its earlier value, which IntegralAct then still
                         // receives.
                         if (model.getReturnCode() == 200) {
                             totalIntegral = model.getData().getTotalIntegral();

                                tvJifenNumber.setText(totalIntegral + "");
                         } else{
                             tvJifenNumber.setText(0 +"");
                         }
                    }
                });
    }

    /**
     * Shows the login prompt used by the gated rows and the menu item: confirming opens LoginAct,
     * and cancelling just dismisses the dialog.
     */
    public void showAlertDialoges() {

        new AlertDialog.Builder(getActivity())
                .setMessage("您还未登录，确定登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), LoginAct.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }
    /**
     * Fetches the link used by showShare with the same scheduling and retry pattern. A non-200
     * response leaves url unchanged.
     */
    private void downLoadAPP() {
        ApiImp.get().downLoadAPP().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppUrlModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                downLoadAPP();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AppUrlModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            url = model.getData().getUrl();
                        }
                    }
                });
    }
}
