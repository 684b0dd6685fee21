/*
 * Shows one ship purchase request, fetched by id, and lets the user follow it or call its contact.
 * initEvent reads the id from the starting intent and the token from preferences, then loads the
 * details. A successful reply fills the text views, keeps the contact number for the call button
 * and sets the follow flag. Taps on iv_collect follow through addShipBuyFollow or cancel through
 * the inherited cancelFollow, and only replies or onFollowCancelled change the flag. A network
 * error brings up an error view whose tap repeats the same request.
 */
package melraria.haiyunyihao.features.shipsale;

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
import melraria.haiyunyihao.model.ShipBuyDetailsModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;

public class ShipBuyDataAct extends BaseActivity implements View.OnClickListener {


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

    /**
     * This is the tap target for dialing contactNumber; onClick tells it apart from iv_collect by
     * its id.
     */
    @BindView(R.id.button)
    LinearLayout button;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @BindView(R.id.tv_contact)
    TextView tvContact;

    @BindView(R.id.edit_remark)
    TextView editRemark;

    @BindView(R.id.tv_publish_date)
    TextView tvPublishDate;

    @BindView(R.id.rl_net)
    RelativeLayout rlNet;


    /**
     * Read from preferences in initEvent, it falls back to an empty string if nothing is stored.
     * It is passed unchanged to every request.
     */
    private String token;
    /**
     * Holds the follow state the server reports on load. A follow sets it and an unfollow clears
     * it, each only after a 200 reply.
     */
    private boolean isCollected;
    /**
     * The full number from the last successful load, which stays null until details arrive; the
     * call button dials this value, not the masked text.
     */
    private String contactNumber;
    /**
     * Id of the shown record, taken from the ship_buy_positon extra, or 0 when that extra is
     * missing. The load, follow and cancel calls all use it.
     */
    private Long oid;

    @Override
    protected int getViewId() {
        return R.layout.act_ship_buy_data;
    }

    @Override
    protected void initEvent() {

        initViewController(R.id.rl_net);

        oid = getIntent().getLongExtra("ship_buy_positon",0L);
        token = ((String) SPUtils.get(this, "token", ""));

        // Both onNext and onError of the detail request dismiss this dialog.
        showProgressDialog("正在加载");
        shipBuyDetail(token, oid);

        ibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both views share this activity's onClick, which switches on the view id.
        button.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; initEvent dereferences them, so they must be
        // bound before it runs.
        ButterKnife.bind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // The flag alone picks the action, so it must match the server state: false sends
                // a follow, and true sends a cancel of type SHIP_BUY.
                if (!isCollected) {
                    addShipBuyFollow(token,oid);
                } else {
                    cancelFollow(token, oid, "SHIP_BUY", ivCollect);
                }
                break;
            case R.id.button:
                Call.callPhone(this, contactNumber);
                break;
        }
    }


    private void shipBuyDetail(String token, Long oid) {
        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // callbacks can touch views directly. The subscription is stored in mSubscription,
        // replacing whatever was there before.
        mSubscription = ApiImp
                .get()
                .shipBuyDetail(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipBuyDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry reuses the token and oid of this call and shows the dialog
                        // again, because onError has just dismissed it.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipBuyDetail(token, oid);
                            }
                        });

                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipBuyDetailsModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // A reply with another code still shows the content view, but it leaves
                        // the fields unchanged and only shows the server message.
                        if (model.getReturnCode() == 200) {
                            ShipBuyDetailsModel.DataBean data = model.getData();
                            // Appending an empty string turns the count into text, because a bare
                            // int passed to setText is read as a string resource id.
                            tvSeeNum.setText(data.getBrowseRecord()+"");
                            tvMoneyFrom.setText(data.getPriceStart());
                            tvMoneyTo.setText(data.getPriceEnd());
                            tvShipName.setText(data.getShipType());
                            // Example: tonnage bounds of 1000 and 3000 display as 1000~3000吨, and
                            // a ship life of 5 displays as 5年.
                            tvShipNum.setText(data.getShipTonnageStart()+"~"+data.getShipTonnageEnd()+"吨");
                            tvShipAge.setText(data.getShipLife()+"年");
                            tvShipType.setText(data.getModel());
                            contactNumber = data.getContactNumber();
                            // The masked form from hideNum is shown when it returns one, and a
                            // null result falls back to the full number.
                            String num = Call.hideNum(contactNumber);
                            tvPhoneNum.setText(num==null?contactNumber:num);
                            tvContact.setText(data.getContacts());
                            editRemark.setText(data.getRemarks());
                            tvPublishDate.setText(data.getCreateTime());
                            // Only a value of 1 switches the icon to collected. A value of 0
                            // clears the flag without resetting the icon, and any other value
                            // leaves the flag as it was.
                            if (data.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if ((data.getIsFollow() == 0)){
                                isCollected = false;
                            }

                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }



    /**
     * 关注求购信息
     *
     * @param token
     * @param modelId
     */
    public void addShipBuyFollow(final String token, final Long modelId) {
        // On a 200 reply the icon switches and isCollected becomes true, so the next tap cancels
        // instead. Other codes leave the state unchanged and show the server message.
        showProgressDialog("正在加载...");
        mSubscription = ApiImp.get()
                .addShipBuyFollow(token, modelId)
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
                                // The retry calls the method again, which shows its own progress
                                // dialog before the new request.
                                addShipBuyFollow(token, modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(mContext, model.getMsg()+"", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onFollowCancelled() {
        isCollected = false;
    }
}
