/*
 * Shows the details of one ship auction and lets the user call its contact or follow the listing.
 * initEvent reads the stored token and the listing id from the launching Intent, starts the
 * details request and wires up the toolbar, image grid and click listeners. Both requests in this
 * class run on the io scheduler and deliver to the main thread. There onNext fills the text views,
 * the follow icon and the picture grid, and it stores contactNumber for the call button. The
 * follow state lives in isCollected: a confirmed follow sets it, onFollowCancelled clears it, and
 * onClick reads it to choose between following and unfollowing. A network error shows a retry view
 * whose button repeats the same request.
 */
package melraria.haiyunyihao.features.shipauction;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipAcutionDetailsModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;

/**
 * 船舶拍卖
 */
public class ShipAuctiondetailsAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gv_shop_phone)
    AutoGridView gvShopPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The adapter is built around the empty picList in initEvent. Loaded images reach it through
     * setItems with a new list, not through picList.
     */
    private GridImgAdapter gridImgAdapter;
    private List<String> picList;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.add_address)
    ImageView ivCollect;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_publish_price)
    TextView tvPublishPrice;
    @BindView(R.id.tv_shipName)
    TextView tvShipName;
    @BindView(R.id.manufacturer)
    TextView manufacturer;
    @BindView(R.id.tv_tonnge)
    TextView tvTonnge;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.tv_molde)
    TextView tvMolde;
    @BindView(R.id.tv_horse_power)
    TextView tvHorsePower;
    @BindView(R.id.tv_ship_long)
    TextView tvShipLong;
    @BindView(R.id.tv_ship_width)
    TextView tvShipWidth;
    @BindView(R.id.tv_ship_deep)
    TextView tvShipDeep;
    @BindView(R.id.tv_ship_draft)
    TextView tvShipDraft;
    @BindView(R.id.tv_acution_company)
    TextView tvAcutionCompany;
    @BindView(R.id.tv_acution_time)
    TextView tvAcutionTime;
    @BindView(R.id.tv_acution_web)
    TextView tvAcutionWeb;
    @BindView(R.id.tv_acution_address)
    TextView tvAcutionAddress;
    @BindView(R.id.auction_suggest)
    TextView auctionSuggest;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * The token is read from SPUtils in initEvent and is "" when none was saved. It is passed
     * unchanged to every request.
     */
    private String token;
    /**
     * The number stays null until the details load; the call button dials whatever value it holds.
     */
    private String contactNumber;
    /**
     * The flag is true only after the server reports isFollow 1 or confirms a follow. onClick
     * reads it to choose between following and unfollowing.
     */
    private boolean isCollected;
    /**
     * The listing id sent with the details and follow requests; it is 0 when the Intent lacks the
     * extra.
     */
    private long oid;
    @BindView(R.id.tv_ship_Life)
    TextView tvShipLift;

    /**
     * Overrides BaseActivity to name this screen's layout resource.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_ship_auctiondetails;
    }

    @Override
    protected void initEvent() {
        //加载错误，或无数据时状态视图，传入 -> 网络请求错误重试按钮的根布局
        initViewController(R.id.rl_net);
        token = (String) SPUtils.get(this, "token", "");
        // getLongExtra falls back to 0 when the extra is missing, so the request then asks for id
        // 0.
        oid = getIntent().getLongExtra("ship_action_position", 0);
        // The dialog is dismissed in either onNext or onError of the details request.
        showProgressDialog("正在加载");

        // The result is delivered through the main-thread scheduler, so onNext runs after
        // initEvent returns, when gridImgAdapter already exists.
        shipAuctionDetails(token, oid);

        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picList = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(mContext, picList);
        gvShopPhone.setAdapter(gridImgAdapter);

        // Both views route to onClick below, which tells them apart by view id.
        button.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        // Only the price view is made focusable and the grid is not, so the grid does not take
        // focus.
        tvPublishPrice.setFocusable(true);
        gvShopPhone.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // Before the details arrive, contactNumber is null and that null is what
                // Call.callPhone receives.
                Call.callPhone(this, contactNumber);
                break;
            case R.id.add_address:
                //发送关注或取消关注请求，并切换关注状态
                // A follow or an unfollow sets the flag only when the server confirms it.
                if (!isCollected) {
                    addShipAuctionFollow(token, oid);
                } else {
                    cancelFollow(token, oid, "SHIP_AUCTION", ivCollect);
                }
                break;
        }
    }


    /**
     * 船舶拍卖详情
     *
     * @param token
     */
    private void shipAuctionDetails(final String token, final Long oid) {

        // The subscription is stored in the inherited mSubscription, replacing whatever was held
        // there before.
        mSubscription = ApiImp.get().shipAuctionDetails(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAcutionDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry button shows the dialog again and repeats the request with the
                        // same token and oid captured as final parameters.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipAuctionDetails(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAcutionDetailsModel shipAcutionDetailsModel) {
                        // The dialog is dismissed and the content shown before the return code is
                        // checked. A non-200 reply therefore still leaves the content visible,
                        // with only the server message shown as a toast.
                        dissmisProgressDialog();
                        showContent();
                        if (shipAcutionDetailsModel.getReturnCode() == 200) {
                            ShipAcutionDetailsModel.DataBean data = shipAcutionDetailsModel.getData();
                            // Appending "" turns the browse count into a String for the text view.
                            tvSeeNum.setText(data.getBrowseRecord() + "");
                            tvPublishPrice.setText(data.getAuctionPrice());
                            tvShipName.setText(data.getShipName());
                            tvShipType.setText(data.getShipType());
                            manufacturer.setText(data.getManufacturer());
                            // Numeric fields get a unit suffix: tonnes for tonnage, years for age,
                            // metres for the dimensions and imperial horsepower for power.
                            tvTonnge.setText(data.getShipTonnage() + "吨");
                            tvShipLift.setText(data.getShipLife() +"年");
                            tvMolde.setText(data.getModel());
                            tvHorsePower.setText(data.getHorsepower() + "英制马力");
                            tvShipLong.setText(data.getShipLong() + "米");
                            tvShipWidth.setText(data.getShipWidth() + "米");
                            tvShipDeep.setText(data.getShipDeep() + "米");
                            tvShipDraft.setText(data.getShipDraft() + "米");
                            tvAcutionCompany.setText(data.getAuctionCompany());
                            // Keeps only the date part of the auction time. A value that does not
                            // parse is shown exactly as received.
                            tvAcutionTime.setText (getWantDate(data.getAuctionTime(), "yyyy-MM-dd"));
                            tvAcutionWeb.setText(data.getAuctionWebsite());
                            tvAcutionWeb.setAutoLinkMask(Linkify.ALL);  //设置超链接可访问
                            tvAcutionWeb.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可点击
                            tvAcutionAddress.setText(data.getAuctionAddress());
                            tvContact.setText(data.getContacts());
                            auctionSuggest.setText(data.getAuctionSuggest());
                            tvRemark.setText(data.getRemarks());
                            contactNumber = data.getContactNumber();

                            String num = Call.hideNum(contactNumber);
                            // Call.hideNum may return null, in which case the full number is shown
                            // instead.
                            tvPhoneNum.setText(num == null ? contactNumber : num);

                            // Only the values 1 and 0 are handled. Any other value leaves both the
                            // icon and isCollected as they were, and 0 clears the flag without
                            // changing the icon.
                            if (data.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if (data.getIsFollow() == 0) {
                                isCollected = false;
                            }
                            List<String> urlList = new ArrayList<String>();
                            // Collects the url of each picture in list order and hands the result
                            // to the grid adapter.
                            for (ShipAcutionDetailsModel.DataBean.PicListBean picListBean : data.getPicList()) {
                                urlList.add(picListBean.getUrl());
                            }
                            gridImgAdapter.setItems(urlList);
                        } else {
                            T.show(mContext, shipAcutionDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 新增船舶拍卖关注
     */
    public void addShipAuctionFollow(final String token, final Long modelId) {
        // The dialog is shown here rather than at the caller, so the retry button at 391, which
        // calls this method again, shows it too.
        showProgressDialog("正在加载...");

        mSubscription = ApiImp.get().addShipAuctionFollow(token, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addShipAuctionFollow(token, modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel result) {
                        dissmisProgressDialog();
                        showContent();
                        // Only a 200 reply switches the icon and sets isCollected. Any other code
                        // keeps the old state and shows the server message.
                        if (result.getReturnCode() == 200) {
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            // Prefixing "" makes a null message appear as the text "null".
                            T.mustShow(mContext, "" + result.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的日期转换为 wantFormat 格式，解析失败时原样返回
     *
     * @param dateStr
     * @param wantFormat
     */
    public static String getWantDate(String dateStr, String wantFormat) {
        // Null or empty input skips parsing and is returned as it came.
        if (!"".equals(dateStr) && dateStr != null) {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            // The output format is built outside the try, so an invalid wantFormat pattern throws
            // to the caller instead of returning dateStr.
            SimpleDateFormat sdf = new SimpleDateFormat(wantFormat);
            try {
                SimpleDateFormat sdfStr = new SimpleDateFormat(pattern);
                // The input must follow yyyy-MM-dd HH:mm:ss. A date-only string without the time
                // part fails to parse, so it goes to the catch and comes back unchanged.
                Date date = sdfStr.parse(dateStr);
                dateStr = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dateStr;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field of this activity from its content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFollowCancelled() {
        isCollected = false;
    }
}
