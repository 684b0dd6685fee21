/*
 * Shows one ship lease listing fetched from the server and lets the user follow it or phone its
 * contact. initEvent reads the listing id from the launching intent and the saved token, starts
 * the detail request, and wires the back, follow and call views. The reply fills the text views,
 * the photo grid, the contact number and the follow flag. A click on the follow icon goes either
 * to addShipLeaseFollow or to the inherited cancelFollow, with isCollected as the shared state
 * both paths update. The call button dials the number saved by the detail reply.
 */
package melraria.haiyunyihao.features.shiplease;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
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
import melraria.haiyunyihao.model.RentDetailsModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;

public class ShipRentDataAct extends BaseActivity implements View.OnClickListener {
    /**
     * Created with an empty list in initEvent and refilled with photo URLs when the details
     * arrive.
     */
    private GridImgAdapter gridImgAdapter;
    /**
     * Listing id taken from the intent extra; it is 0 when the extra is missing.
     */
    private long oid;
    private String token;

    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_mold)
    TextView tvShipMold;
    @BindView(R.id.tv_ship_num)
    TextView tvShipNum;
    @BindView(R.id.tv_ship_age)
    TextView tvShipAge;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.tv_lang)
    TextView tvLang;
    @BindView(R.id.tv_width)
    TextView tvWidth;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.contect)
    TextView contect;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;

    /**
     * Set true once the server reports an existing follow or a follow request succeeds; it is
     * cleared again through onFollowCancelled.
     */
    private boolean isCollected;

    @Override
    protected int getViewId() {
        return R.layout.act_ship_rent_data;
    }

    @Override
    protected void initEvent() {
        initViewController(rlNet);
        oid = getIntent().getLongExtra("rent_detals_position",0);
        // Token read from shared preferences, or an empty string when none is saved; it is passed
        // unchanged to every request.
        token = (String) SPUtils.get(mContext, "token", "");
        showProgressDialog("正在加载");
        // The reply is observed on the main thread, so it cannot arrive until this method returns,
        // and the listeners and adapter wired below are already in place when it does.
        rentDetails(token,oid);
        ibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivCollect.setOnClickListener(this);
        List<String> list = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(ShipRentDataAct.this.mContext, list);
        imgGrid.setAdapter(gridImgAdapter);
        imgGrid.setFocusable(false);
        button.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binder; until this runs they are null.
        ButterKnife.bind(this);
    }

    /**
     * Stays null until a detail reply with code 200 arrives, so a tap on the call button before
     * then passes null to Call.callPhone.
     */
    private String contactNumber;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // The local flag chooses follow or unfollow. Each changes it only after a 200
                // reply.
                if (!isCollected) {
                    addShipLeaseFollow(token,oid);
                } else {
                    cancelFollow(token, oid, "SHIP_LEASE", ivCollect);
                }
                break;
            case R.id.button:
                Call.callPhone(this, contactNumber);
                break;
        }
    }

    private void rentDetails(final String token, final Long oid) {
        // Stores the subscription in the inherited mSubscription field, replacing whatever was
        // there; addShipLeaseFollow does the same.
        mSubscription = ApiImp.get()
                .rentDetails(token,oid)
                .subscribeOn(Schedulers.io())                   // 请求在子线程进行
                .observeOn(AndroidSchedulers.mainThread())      // 响应回调在主线程
                .subscribe(new Observer<RentDetailsModel>() {

                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener shows the loading dialog again and repeats the
                        // request with the same token and id, so the user can keep retrying until
                        // one attempt succeeds.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                rentDetails(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RentDetailsModel rentDetailsModel) {
                        // The dialog is dismissed and the content shown on any reply, even one
                        // with a non-200 code, which only gets its message toasted.
                        dissmisProgressDialog();
                        showContent();
                        if (rentDetailsModel.getReturnCode() == 200) {
                            RentDetailsModel.DataBean data = rentDetailsModel.getData();
                            // Concatenating an empty string turns the count into text, because
                            // setText with an int would be read as a string resource id.
                            tvSeeNum.setText(data.getBrowseRecord() + "");
                            tvMoney.setText(data.getShipPrice());
                            tvShipName.setText(data.getShipName());
                            tvShipMold.setText(data.getShipType());
                            // Numeric fields get unit suffixes. For example, a tonnage of 500
                            // shows as 500 followed by the ton character, and the four dimensions
                            // use the metre character.
                            tvShipNum.setText(data.getShipTonnage() + "吨");
                            tvShipAge.setText(data.getShipLife() + "年");
                            tvShipType.setText(data.getModel());
                            tvLang.setText(data.getShipLong() + "米");
                            tvWidth.setText(data.getShipWidth() + "米");
                            tvHeight.setText(data.getShipDeep() + "米");
                            tvDraft.setText(data.getShipDraft() + "米");
                            contactNumber = data.getContactNumber();
                            // The display uses hideNum's result and falls back to the raw number
                            // when that result is null; contactNumber keeps the value from
                            // getContactNumber for dialing.
                            String s = Call.hideNum(contactNumber);
                            tvPhoneNum.setText(s == null ? contactNumber : s);
                            contect.setText(data.getContacts());
                            tvRemark.setText(data.getRemarks());
                            tvPublishTime.setText(data.getCreateTime());
                            // Only an isFollow value of 1 changes the icon and the flag; any other
                            // value leaves both as they were.
                            if (data.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                // keep the toggle in step with the follow state from the server
                                isCollected = true;
                            }
                            List<String> list = new ArrayList<>();
                            // Photo URLs are copied in the order the server sent them and then
                            // replace the adapter's items.
                            for (RentDetailsModel.DataBean.PicListBean picListBean : data.getPicList()) {
                                list.add(picListBean.getUrl());
                            }
                            gridImgAdapter.setItems(list);
                        } else {
                            T.mustShow(mContext, rentDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }


                    }
                });
    }

    /**
     * Sends a follow request for the listing behind a loading dialog. On code 200 it switches the
     * icon and sets isCollected; otherwise it toasts the server's message.
     */
    public void addShipLeaseFollow(final String token, final Long modelId) {
        showProgressDialog("正在加载...");
        mSubscription = ApiImp.get()
                .addShipLeaseFollow(token, modelId)
                .subscribeOn(Schedulers.io())                       // 请求在子线程进行
                .observeOn(AndroidSchedulers.mainThread())      // 响应回调在主线程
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
                                // The retry reissues the request with the same arguments, and
                                // addShipLeaseFollow shows the loading dialog again itself.
                                addShipLeaseFollow(token, modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel stringBaseResp) {
                        dissmisProgressDialog();
                        showContent();
                        if (stringBaseResp.getReturnCode() == 200) {
                            // 已关注图标
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            // Appending an empty string makes the toast show the text null when
                            // getMsg returns null.
                            T.mustShow(mContext, stringBaseResp.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onFollowCancelled() {
        isCollected = false;
    }
}
