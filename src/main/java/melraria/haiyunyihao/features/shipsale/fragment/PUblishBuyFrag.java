/*
 * Form for posting a ship-wanted listing. It runs inside a PublishLeaseAct. On init it loads ship
 * types into two parallel lists of names and ids. Tapping the type row opens SeamanRankAct with
 * those lists, and the chosen name and id come back through onActivityResult. The submit button
 * validates the fields and calls wantedPublish. On a 200 reply it sends the base event and
 * finishes the host activity. The isPress flag keeps a second tap from sending while a submission
 * is in progress.
 */
package melraria.haiyunyihao.features.shipsale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shiplease.PublishLeaseAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;

public class PUblishBuyFrag extends BaseFragment implements View.OnClickListener {
    /**
     * Passed to startActivityForResult. onActivityResult does not compare it, so any result
     * carrying data updates the type label and oid.
     */
    private static final int REQUEST_CODE = 1545;
    @BindView(R.id.tv_tonnage)
    TextView tvTonnage;
    @BindView(R.id.et_tonnage_start)
    EditText etTonnageStart;
    @BindView(R.id.et_tonnage_end)
    EditText etTonnageEnd;
    @BindView(R.id.tv_ship_age)
    TextView tvShipAge;
    @BindView(R.id.edit_ship_age)
    EditText editShipAge;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.edit_ship_type)
    EditText editShipType;
    @BindView(R.id.tv_ship_much)
    TextView tvShipMuch;
    @BindView(R.id.et_price_start)
    EditText etPriceStart;
    @BindView(R.id.et_price_end)
    EditText etPriceEnd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    @BindView(R.id.edit_public_gang)
    TextView editPublicGang;

    /**
     * Set in onAttach and used to finish the screen after a successful post.
     */
    private PublishLeaseAct publishLeaseAct;
    private Subscription mSubscription;
    private Subscription mShipTypeSubscription;
    private String token;
    /**
     * Index-aligned with mId: entry i in both lists describes the same ship type, in the order the
     * server returned.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    /**
     * Id of the type chosen in the picker. It stays 0 until a result arrives or when the result
     * lacks "portid", and is sent as the shipType argument.
     */
    private int oid;
    @Override
    protected int getViewId() {
        return R.layout.frag_publish_buy;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any other activity class throws ClassCastException here.
        publishLeaseAct = (PublishLeaseAct) activity;
    }

    @Override
    protected void init() {
        initViewController(rlNet);
        // Falls back to the given default when no token is stored. The same token is used for both
        // requests.
        token = (String) SPUtils.get(mContext, "token", "");
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        showDialog("正在加载");
        // The request starts before the lists are created. onNext fills them only after delivery
        // through observeOn on the main thread, after init has returned.
        getShipType(token);
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the root view the base class inflated, through
        // PUblishBuyFrag$$ViewBinder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late response from touching views and dialogs that no longer
        // exist.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mShipTypeSubscription != null && !mShipTypeSubscription.isUnsubscribed()) {
            mShipTypeSubscription.unsubscribe();
        }
        // Resets the flag so a recreated view starts able to submit, even if a request was
        // cancelled mid-flight.
        isPress = false;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are not checked. A cancelled picker that returns no Intent
        // leaves the label and oid unchanged.
        if (data != null) {
            String shipType = data.getStringExtra("select_service_result");
            editPublicGang.setText(shipType);
            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
            oid = data.getIntExtra("portid", 0);
        }
    }
    /**
     * Set when a submission starts. Cleared on each validation failure and in onNext. onError
     * leaves it set, so submit taps are ignored and resending goes only through the retry view.
     */
    private boolean isPress;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                if (!isPress) {
                    isPress = true;
                    String shipTonnageStart = etTonnageStart.getText().toString().trim();
                    String shipTonnageEnd = etTonnageEnd.getText().toString().trim();
                    String shipLife = editShipAge.getText().toString().trim();
                    String model = editShipType.getText().toString().trim();
                    String priceStart = etPriceStart.getText().toString().trim();
                    String priceEnd = etPriceEnd.getText().toString().trim();
                    String contacts = editName.getText().toString().trim();
                    String contactNumber = editPhone.getText().toString().trim();
                    // The phone number is checked first, so an invalid phone is reported before
                    // any other field problem.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        util.T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String remarks;
                    // An empty remark is replaced by a fixed default message, so remarks is never
                    // empty when sent.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }
                    // No type has been picked while the label still shows its placeholder text.
                    // Any label returned by the picker passes this check.
                    if (TextUtils.equals(editPublicGang.getText().toString().toString(), "请输入船舶类型")) {
                        util.T.mustShow(mContext, "船舶类型不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    if (StringUtil.toastForEmpty(mContext, shipTonnageStart, "左边吨位不能为空")) {
                        isPress = false;
                        break;
                    }
                    if (StringUtil.toastForEmpty(mContext, shipTonnageEnd, "右边吨位不能为空")) {
                        isPress = false;
                        break;
                    }
                    // Both values pass the empty check above, but non-numeric or too-long text
                    // makes Long.valueOf throw NumberFormatException, which nothing here catches.
                    // Example: 500 to 300 is rejected, while 300 to 300 passes because only a
                    // strict greater-than fails.
                    if (Long.valueOf(shipTonnageStart) > Long.valueOf(shipTonnageEnd)) {
                        util.T.mustShow(mContext, "左边吨位必须小于右边吨位", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    if (StringUtil.toastForEmpty(mContext, priceStart, "左边价位不能为空")) {
                        isPress = false;
                        break;
                    }
                    if (StringUtil.toastForEmpty(mContext, priceEnd, "右边价位不能为空")) {
                        isPress = false;
                        break;
                    }
                    // Compared as doubles, so "1.5" and "1.50" count as equal and pass. Text that
                    // does not parse throws NumberFormatException.
                    if (Double.valueOf(priceStart) > Double.valueOf(priceEnd)) {
                        util.T.mustShow(mContext, "左边价格必须小于右边价格", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    showDialog("正在加载");
                    // oid is widened to long and boxed to match the Long parameter. Ship age and
                    // model are not validated and may be sent empty.
                    wantedPublish(token, (long) oid, shipTonnageStart, shipTonnageEnd, shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks);
                }
                break;
            case R.id.rl_ship_type:
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                // If the type request has not succeeded yet, the picker receives empty lists.
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }

    }

    /**
     * Every parameter is final so the retry listener in onError can resend exactly the same
     * values. The call runs on the io scheduler and delivers on the main thread. Each call
     * replaces mSubscription, which onDestroyView cancels.
     */
    private void wantedPublish(final String token, final Long shipType, final String shipTonnageStart, final String shipTonnageEnd, final String shipLife, final String model, final String priceStart, final String priceEnd, final String contacts, final String contactNumber, final String remarks) {
        mSubscription = ApiImp.get().wantedPublish(token, shipType, shipTonnageStart, shipTonnageEnd,
                shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // The retry view resends the same listing. isPress is still set from the
                        // first attempt, so a tap on submit cannot start a second request
                        // meanwhile.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                wantedPublish(token, shipType, shipTonnageStart, shipTonnageEnd, shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks);

                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmissDialog();
                        showContent();
                        // 200 is the only success code. On success the screen is closed through
                        // the host activity. Any other code shows the server's message and leaves
                        // the form open for another try.
                        if (model.getReturnCode() == 200) {
                            util.T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            sendEventMsg();
                            publishLeaseAct.finish();

                        } else {
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Cleared after both outcomes, so a rejected post can be corrected and
                        // sent again.
                        isPress = false;
                    }
                });
    }
    /**
     * Loads the ship-type names and ids that the picker shows. A failure shows the retry view, and
     * a tap there calls this method again with the same token.
     */
    private void getShipType(final String token) {
        mShipTypeSubscription = ApiImp.get().getShipType(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getShipType(token);

                            }
                        });
                        util.T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Entries are appended pair by pair, which keeps the name list and the
                            // id list index-aligned.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                // intValue narrows the id to int, because it travels in an integer
                                // ArrayList extra to the picker.
                                mId.add(dataBean.getOid().intValue());
                            }
                        } else {
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });


    }
}
