/*
 * A fragment form for posting a ship-wanted listing. It loads the ship-type list from the server
 * during init, lets the user pick a type in SeamanRankAct, validates the ranges and contact
 * details when publish is tapped, then submits them through ApiImp. Both requests run on the io
 * scheduler and deliver on the main thread, and they share mSubscription, the loading dialog and
 * the error view. The picked type's id returns through onActivityResult into oid for the submit
 * call, and isPress blocks repeated submissions. A successful reply finishes the host
 * PublishSaleAct.
 */
package melraria.haiyunyihao.features.shiplease;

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
import melraria.haiyunyihao.features.shipsale.PublishSaleAct;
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
import util.T;

public class PublishWantedFrag extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_tonnage) TextView tvTonnage;
    @BindView(R.id.et_tonnage_start) EditText etTonnageStart;
    @BindView(R.id.et_tonnage_end) EditText etTonnageEnd;
    @BindView(R.id.tv_ship_age) TextView tvShipAge;
    @BindView(R.id.edit_ship_age) EditText editShipAge;
    @BindView(R.id.tv_ship_type) TextView tvShipType;
    @BindView(R.id.edit_ship_type) EditText editShipType;
    @BindView(R.id.tv_ship_much) TextView tvShipMuch;
    @BindView(R.id.et_price_start) EditText etPriceStart;
    @BindView(R.id.et_price_end) EditText etPriceEnd;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.edit_name) EditText editName;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.edit_phone) EditText editPhone;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.edit_remark) EditText editRemark;
    @BindView(R.id.button) Button button;
    @BindView(R.id.rl_net) RelativeLayout rlNet;
    @BindView(R.id.rl_ship_type) RelativeLayout rlShipType;
    @BindView(R.id.edit_public_gang) TextView editPulicGang;
    /**
     * Request code sent with the ship-type picker; onActivityResult does not compare it.
     */
    private static final int REQUEST_CODE = 156;
    /**
     * Host activity, cast in onAttach and finished after a successful publish.
     */
    private PublishSaleAct saleAct;
    /**
     * Stored token, read once in init and sent with both the ship-type request and the publish
     * request.
     */
    private String token;
    /**
     * Ship-type names from the server, in the same order as their ids in mId, so index i of both
     * lists describes one type. Both lists are handed to the picker.
     */
    private ArrayList<String> mLeftList;// 左边列表集合
    private ArrayList<Integer> mId;// 右边列表集合;
    private int oid;
    /**
     * Holds whichever request started most recently, because both getShipType and
     * saleWantedPublish overwrite it. onDestroyView cancels only that one.
     */
    private Subscription mSubscription;
    /**
     * Set on the first publish tap so further taps are ignored while validating or submitting.
     * Cleared on each failed check, when a server reply arrives and when the view is destroyed,
     * which drops a pending publish.
     */
    private boolean isPress;// 判断是否不允许点击发布按钮了

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a PublishSaleAct; any other activity makes this cast throw
        // ClassCastException when the fragment attaches.
        saleAct = (PublishSaleAct) activity;
    }

    @Override
    protected int getViewId() {
        return R.layout.frag_publish_wanted;
    }


    /**
     * The lists are created before getShipType is called so its onNext has somewhere to add names
     * and ids. The dialog shown here is dismissed by either the onNext or the onError callback.
     */
    @Override
    protected void init() {
        initViewController(rlNet);
        token = (String) SPUtils.get(mContext, "token", "");
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
        showDialog("正在加载");
        getShipType(token);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops late callbacks from touching the dialog and views of a destroyed view.
        // Resetting isPress lets a recreated view publish again.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        isPress = false;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // Checks run in order and stop at the first failure with a toast. Each failure
                // clears isPress so the user can correct the field and tap again.
                if (!isPress) {
                    isPress = true;
                    // If the picker label still shows its placeholder text, no type has been
                    // chosen through onActivityResult.
                    if (TextUtils.equals(editPulicGang.getText().toString().toString(), "请输入船舶类型")) {
                        T.mustShow(mContext, "船舶类型不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }

                    String shipTonnageStart = etTonnageStart.getText().toString().trim();
                    if (StringUtil.toastForEmpty(mContext, shipTonnageStart, "左边吨位不能为空")) {
                        isPress = false;
                        return;
                    }

                    String shipTonnageEnd = etTonnageEnd.getText().toString().trim();
                    if (StringUtil.toastForEmpty(mContext, shipTonnageEnd, "右边吨位不能为空")) {
                        isPress = false;
                        return;
                    }

                    // Tonnages are compared as long values, and equal bounds pass. For example,
                    // 5000 to 3000 is rejected while 3000 to 3000 is accepted.
                    if (Long.valueOf(shipTonnageStart) > Long.valueOf(shipTonnageEnd)) {
                        T.mustShow(mContext, "左边的吨位必须小于右边的吨位", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }

                    // Ship age and model are optional and are sent as entered, possibly empty.
                    String shipLife = editShipAge.getText().toString().trim();

                    String model = editShipType.getText().toString().trim();

                    String priceStart = etPriceStart.getText().toString().trim();
                    if (StringUtil.toastForEmpty(mContext, priceStart, "左边价格不能为空")) {
                        isPress = false;
                        return;
                    }

                    String priceEnd = etPriceEnd.getText().toString().trim();
                    if (StringUtil.toastForEmpty(mContext, priceEnd, "右边价格不能为空")) {
                        isPress = false;
                        return;
                    }

                    // Prices are compared as doubles, so decimal input works; for example, 12.5 to
                    // 12.0 is rejected and 12.0 to 12.0 passes.
                    if (Double.valueOf(priceStart) > Double.valueOf(priceEnd)) {
                        T.mustShow(mContext, "左边的价格必须小于右边的吨位", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }

                    String contacts = editName.getText().toString().trim();
                    if (StringUtil.toastForEmpty(mContext, contacts, "联系人不能为空")) {
                        isPress = false;
                        return;
                    }

                    String contactNumber = editPhone.getText().toString().trim();
                    // The phone format check is left to StringUtil.isPhoneAnd12, and this method
                    // shows the toast for a failed check.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }

                    String remarks;
                    // An empty remark is replaced by a fixed default remark before sending.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }
                    // From here isPress stays set until onNext clears it. onError leaves it set,
                    // so after a failure the retry action in the error view is the way to resend.
                    showDialog("正在加载");
                    // oid is the selected type's id from onActivityResult, widened to long for the
                    // shipType parameter. It stays 0 if no returned result carried a portid extra.
                    saleWantedPublish(token, (long) oid, shipTonnageStart, shipTonnageEnd, shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks);
                }
                break;

            // Opens the picker with the loaded names and ids. Both lists are filled together in
            // one onNext loop, so before a successful load the picker gets both lists empty.
            case R.id.rl_ship_type:
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);
                break;

            default:
                break;
        }
    }

    /**
     * Any returned Intent, whatever the request or result code, replaces the shown type and sets
     * oid from its portid extra, defaulting to 0. A picker that returns no data leaves both
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String shipType = data.getStringExtra("select_service_result");
            editPulicGang.setText(shipType);
            // Switching the text colour marks the label as holding a real choice rather than the
            // placeholder.
            editPulicGang.setTextColor(getResources().getColor(R.color.text_black));
            oid = data.getIntExtra("portid", 0);
        }
    }

    /**
     * 提交我要租服务
     *
     * @param token            验证码
     * @param shipType         船舶类型
     * @param shipTonnageStart 左边吨位
     * @param shipTonnageEnd   右边吨位
     * @param shipLife         船龄
     * @param model            型号
     * @param priceStart       左边价格
     * @param priceEnd         右边价格
     * @param contacts         联系人
     * @param contactNumber    联系电话
     * @param remarks          备注
     */
    private void saleWantedPublish(final String token, final Long shipType, final String shipTonnageStart, final String shipTonnageEnd, final String shipLife,
                                   final String model, final String priceStart, final String priceEnd,
                                   final String contacts, final String contactNumber, final String remarks) {
        // Callbacks are delivered on the main thread so they can show toasts, dismiss the dialog
        // and switch between the content and error views.
        mSubscription = ApiImp
                .get()
                .saleWantedPublish(token, shipType, shipTonnageStart, shipTonnageEnd, shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // The retry listener resubmits the arguments captured by this call, not
                        // the current form values, so edits made after the first tap are not sent.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                saleWantedPublish(token, shipType, shipTonnageStart, shipTonnageEnd, shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks);
                            }
                        });
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmissDialog();
                        showContent();
                        // Only returnCode 200 counts as published. It finishes the host activity
                        // and posts an event; any other code shows the server's message and keeps
                        // the form open.
                        if (model.getReturnCode() == 200) {
                            saleAct.finish();
                            sendEventMsg();
                            T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Cleared for both outcomes so another tap is accepted after a rejected
                        // reply.
                        isPress = false;
                    }
                });
    }

    /**
     * 获取船舶类型
     *
     * @param token 验证码
     */
    private void getShipType(final String token) {
        // Loads the picker's data. The lists are filled only on a 200 reply, and entries are
        // appended without clearing earlier ones.
        mSubscription = ApiImp
                .get()
                .getShipType(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // Retry shows the loading dialog again and repeats the request with the
                        // same token.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getShipType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Names and ids are added together so their indexes stay aligned. Each
                            // oid is narrowed with intValue to fit the picker's integer list.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                mId.add(dataBean.getOid().intValue());
                            }
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
