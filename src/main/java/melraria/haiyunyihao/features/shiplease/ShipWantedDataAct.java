/*
 * Shows the details of one ship-wanted listing. initEvent reads the listing id from the intent and
 * the token from shared preferences, then requests the details on an IO thread and fills the bound
 * views on the main thread. The isCollected flag is set from the server's follow value and from
 * follow or cancel results, and it decides whether a tap on the collect icon follows or cancels.
 * contactNumber comes from the details reply and is what the call button dials.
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
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipWantedDataModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;

public class ShipWantedDataAct extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_money_from)
    TextView tvMoneyFrom;
    @BindView(R.id.tv_money_to)
    TextView tvMoneyTo;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_num)
    TextView tvShipNum;
    @BindView(R.id.tv_ship_age)
    TextView tvShipAge;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvReMark;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    /**
     * Mirrors the server's follow state. It stays false until a details reply reports 1 or a
     * follow request succeeds.
     */
    private boolean isCollected;
    private String token;
    /**
     * Listing id from the intent extra. It is 0 when the extra is missing, and that value is still
     * sent in every request.
     */
    private long oid;
    /**
     * Stays null until a successful details reply, so a tap on the call button before then hands
     * null to Call.callPhone.
     */
    private String contactNumber;

    @Override
    protected int getViewId() {
        return R.layout.act_ship_wanted_data;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        oid = getIntent().getLongExtra("wanted_position", 0);
        token = (String) SPUtils.get(this, "token", "");
        // The dialog shown here is dismissed in either onNext or onError of wantedDetails.
        showProgressDialog("正在加载");
        wantedDetails(token, oid);
        ibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The collect and call clicks both go to this activity's onClick, which dispatches them by
        // view id.
        ivCollect.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field through the ViewBinder. The listeners set in initEvent
        // dereference these fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // Toggle follow state: follow if not yet followed, otherwise cancel
                if (!isCollected) {
                    addShipWantedFollow(token, oid);
                } else {
                    // isCollected is not changed here; onFollowCancelled at the end of this class
                    // resets it.
                    cancelFollow(token, oid, "SHIP_WANTED",ivCollect);
                }
                break;
            case R.id.button:
                Call.callPhone(this, contactNumber);
                break;
        }
    }

    /**
     * Results are delivered on the main thread so the callbacks can touch views. The subscription
     * is stored in mSubscription, which the follow request later overwrites.
     */
    private void wantedDetails(String token, Long oid) {
        mSubscription = ApiImp
                .get()
                .wantedDetails(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipWantedDataModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener shows the dialog again and repeats the same request
                        // with the same token and id, so the user can retry any number of times.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                wantedDetails(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ShipWantedDataModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 fills the views. Any other code shows the server
                        // message and leaves the views as laid out.
                        if (model.getReturnCode() == 200) {
                            ShipWantedDataModel.DataBean data = model.getData();
                            // Concatenation yields a String, so setText takes the text overload. A
                            // bare int here would be read as a resource id.
                            tvSeeNum.setText(data.getBrowseRecord()+"");
                            tvMoneyFrom.setText(data.getPriceStart());
                            tvMoneyTo.setText(data.getPriceEnd());
                            tvShipName.setText(data.getShipType());
                            // For example, a start of 1000 and an end of 3000 display as 1000~3000
                            // followed by the unit suffix.
                            tvShipNum.setText(data.getShipTonnageStart()+"~"+data.getShipTonnageEnd()+"吨");
                            tvShipAge.setText(data.getShipLife()+"年");
                            tvShipType.setText(data.getModel());
                            contactNumber = data.getContactNumber();
                            // The masked number is only for display, while contactNumber keeps the
                            // full number for dialing. When hideNum returns null, the full number
                            // is shown instead.
                            String s = Call.hideNum(contactNumber);
                            tvPhoneNum.setText(s==null?contactNumber:s);
                            tvContact.setText(data.getContacts());
                            tvReMark.setText(data.getRemarks());
                            tvPublishTime.setText(data.getCreateTime());
                            // A value of 1 sets both the collected icon and the flag. A value of 0
                            // only clears the flag, and any other value leaves both untouched.
                            if (data.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if (data.getIsFollow() == 0) {

                                isCollected = false;
                            }
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);

                        }
                    }
                });
    }

    /**
     * On success, switches the icon and the flag together. On a network error, offers a retry that
     * calls this method again.
     */
    public void addShipWantedFollow(String token, Long modelId) {
        showProgressDialog("正在加载...");
        mSubscription = ApiImp
                .get()
                .addShipWantedFollow(token, modelId)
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
                                // The retry needs no dialog call of its own, because
                                // addShipWantedFollow shows one on entry.
                                addShipWantedFollow(token, modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ForgotPasswordModel ga) {
                        dissmisProgressDialog();
                        showContent();
                        // Any code other than 200 leaves isCollected unchanged, so the next tap on
                        // the icon tries to follow again.
                        if (ga.getReturnCode() == 200) {
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(mContext, ga.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Only the flag is reset here; this class does not touch the collect icon when a follow is
     * cancelled.
     */
    @Override
    protected void onFollowCancelled() {
        isCollected = false;
    }
}
