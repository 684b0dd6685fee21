/*
 * Lets the user edit an existing ship-purchase request: it loads the request by oid, fills the
 * form, loads the ship types for a picker, checks the edited ranges and sends the update.
 * initEvent starts the chain, and only a detail response with code 200 goes on to getShipType, so
 * the picker lists fill after the details arrive. Tapping the ship-type row opens SeamanRankAct
 * with those lists, and onActivityResult writes the chosen name and id back. The confirm button
 * validates the form and calls saleWantedUpdate, which on success posts a refresh event and closes
 * the screen. mSubscription holds the latest of these requests, and onDestroy cancels it.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipBuyDetailsModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * The activity is its own click listener, so one onClick serves both the confirm button and the
 * ship-type row, dispatching on the view id.
 */
public class WantedEditAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edit_public_gang)
    TextView editPublicGang;//编辑_选择船型
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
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
    Button button;//编辑_提交
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * getShipType fills these two lists in step, so index i of each list describes the same ship
     * type; both lists go to the picker.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    /**
     * This is the id of the request being edited, read from the launching intent and sent back
     * unchanged with the update.
     */
    private long oid;
    private String token;
    /**
     * The selected type id is first taken from the loaded details, then replaced by a picker
     * result, and sent with the update next to the displayed type name.
     */
    private long shipTypeId;
    /**
     * Each request method reassigns this field, so it refers only to the most recent call.
     */
    private Subscription mSubscription;
    /**
     * This is the request code for the ship-type picker; onActivityResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_CODE = 156;

    @Override
    protected int getViewId() {
        return R.layout.wanted_edit_act;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops delivery of a pending response, so its callbacks don't run against
        // views after the activity is destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The two lists are created before shipBuyDetail starts, because that call's success path
     * leads to getShipType, which appends to them.
     */
    @Override
    protected void initEvent() {
        initViewController(rlNet);
        ButterKnife.bind(this);
        ToolbarHelper.setToolBarRightEdit(this, "修改求购信息", "", "refreshWanted");
        // A missing token becomes the empty string, and that value is passed to every request.
        token = (String) SPUtils.get(mContext, "token", "");
        // If the intent carries no int extra named oid, the request id is 0.
        oid = getIntent().getIntExtra("oid", 0);
        button.setText("确认修改");
        button.setOnClickListener(this);
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
        rlShipType.setOnClickListener(this);
        // The dialog stays up until shipBuyDetail's onNext or onError dismisses it.
        showProgressDialog("正在加载");
        shipBuyDetail(token, oid);

    }

    /**
     * The fetch runs on an io thread and its results arrive on the main thread, so the callbacks
     * can update views directly. On error, the shown retry action sends the same call again with
     * the same token and oid.
     */
    private void shipBuyDetail(final String token, final Long oid) {
        mSubscription = ApiImp.get().shipBuyDetail(token, oid)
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
                    public void onNext(ShipBuyDetailsModel shipBuyDetailsModel) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 fills the form; any other code shows the server's
                        // message and leaves the fields untouched.
                        if (shipBuyDetailsModel.getReturnCode() == 200) {
                            ShipBuyDetailsModel.DataBean data = shipBuyDetailsModel.getData();
                            // Prefixing "" turns each value into text. If a getter returns null,
                            // the field shows the word null; remarks are set as they are, without
                            // the prefix.
                            editPublicGang.setText("" + data.getShipType());
                            etTonnageStart.setText("" + data.getShipTonnageStart());
                            etTonnageEnd.setText("" + data.getShipTonnageEnd());
                            editShipAge.setText("" + data.getShipLife());
                            editShipType.setText("" + data.getModel());
                            etPriceStart.setText("" + data.getPriceStart());
                            etPriceEnd.setText("" + data.getPriceEnd());
                            editName.setText("" + data.getContacts());
                            editPhone.setText("" + data.getContactNumber());
                            editRemark.setText(data.getRemarks());

                            // The type id is kept apart from the displayed name because the update
                            // sends both.
                            shipTypeId = data.getShipTypeId();
                            // Each filled field is switched to the black text color;
                            // onActivityResult does the same for the type field after a pick.
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            etTonnageStart.setTextColor(getResources().getColor(R.color.text_black));
                            etTonnageEnd.setTextColor(getResources().getColor(R.color.text_black));
                            editShipAge.setTextColor(getResources().getColor(R.color.text_black));
                            editShipType.setTextColor(getResources().getColor(R.color.text_black));
                            etPriceStart.setTextColor(getResources().getColor(R.color.text_black));
                            etPriceEnd.setTextColor(getResources().getColor(R.color.text_black));
                            editName.setTextColor(getResources().getColor(R.color.text_black));
                            editPhone.setTextColor(getResources().getColor(R.color.text_black));
                            editRemark.setTextColor(getResources().getColor(R.color.text_black));

                            // Ship types load only after the details succeed, so the picker lists
                            // stay empty while this call hasn't completed.
                            getShipType(token);

                        } else {
                            T.mustShow(mContext, shipBuyDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent is ignored, so the shown type and shipTypeId keep their previous
        // values.
        if (null != intent) {
            if (requestCode == REQUEST_CODE) {
                String s;
                s = intent.getStringExtra("select_service_result");
                editPublicGang.setText(s);
                editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                int oid;
                // This local named oid shadows the field: only shipTypeId changes, and the request
                // id stays as it was. A missing portid extra sets shipTypeId to 0.
                oid = intent.getIntExtra("portid", 0);
                shipTypeId = oid;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                //编辑_确认申请
                String port = editPublicGang.getText().toString().trim();//船舶类型
                String tonnageStart = etTonnageStart.getText().toString().trim();//参考吨位1
                // When toastForEmpty returns true, break leaves the switch and no request is sent.
                if (StringUtil.toastForEmpty(mContext, tonnageStart, "左边吨位不能为空")) {
                    break;
                }
                String tonnageEnd = etTonnageEnd.getText().toString().trim();//参考吨位2
                if (StringUtil.toastForEmpty(mContext, tonnageEnd, "右边吨位不能为空")) {
                    break;
                }
                // The bounds are compared as numbers: start 500 with end 1200 passes, while 1200
                // with 500 shows the message and stops. Equal values pass, since only start > end
                // is rejected.
                if (Long.valueOf(tonnageStart) > Long.valueOf(tonnageEnd)) {
                    T.mustShow(mContext, "左边的吨位必须小于右边的吨位", Toast.LENGTH_SHORT);
                    break;
                }
                // Age, model, contact name, phone and remark are not checked and may be sent
                // empty.
                String age = editShipAge.getText().toString().trim();//船龄
                String shipType = editShipType.getText().toString().trim();//型号
                String priceStart = etPriceStart.getText().toString().trim();//价格1
                if (StringUtil.toastForEmpty(mContext, priceStart, "左边价格不能为空")) {
                    break;
                }
                String priceEnd = etPriceEnd.getText().toString().trim();//价格2
                if (StringUtil.toastForEmpty(mContext, priceEnd, "右边价格不能为空")) {
                    break;
                }
                // This is the same rule as for tonnage: 300 with 200 is rejected, and 200 with 200
                // is accepted.
                if (Long.valueOf(priceStart) > Long.valueOf(priceEnd)) {
                    T.mustShow(mContext, "左边的价格必须小于右边的价格", Toast.LENGTH_SHORT);
                    break;
                }
                String name = editName.getText().toString().trim();//联系人
                String phone = editPhone.getText().toString().trim();//联系电话
                String remark = editRemark.getText().toString().trim();//备注
                showProgressDialog("正在加载");
                // The dialog shown just before is dismissed by saleWantedUpdate's onNext or
                // onError.
                saleWantedUpdate(token, oid, shipTypeId, port, tonnageStart, tonnageEnd, age, shipType, priceStart, priceEnd, name, phone, remark);

                break;
            case R.id.rl_ship_type://选择船型
                // The picker receives the names and ids gathered by getShipType; if that request
                // hasn't succeeded, both lists are empty.
                Intent IntentGong = new Intent(mContext, SeamanRankAct.class);
                IntentGong.putExtra("title", "请选择船舶类型");
                IntentGong.putStringArrayListExtra("select_service", mLeftList);
                IntentGong.putIntegerArrayListExtra("province", mId);
                // The choice comes back through onActivityResult under REQUEST_CODE.
                startActivityForResult(IntentGong, REQUEST_CODE);
                break;
        }
    }

    /**
     * The parameters are final so the retry listener in onError resends exactly these values, not
     * whatever the form holds when retry is tapped.
     */
    private void saleWantedUpdate(final String token, final long oid, final long shipTypeId, final String port, final String tonnageStart, final String tonnageEnd, final String age, final String shipType, final String priceStart, final String priceEnd, final String name, final String phone, final String remark) {
        mSubscription = ApiImp.get().saleWantedUpdate(token, oid, shipTypeId, port, tonnageStart, tonnageEnd, age, shipType, priceStart, priceEnd, name, phone, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                saleWantedUpdate(token, oid, shipTypeId, port, tonnageStart, tonnageEnd, age, shipType, priceStart, priceEnd, name, phone, remark);

                            }
                        });
                    }

                    @Override
                    public void onNext(ForgotPasswordModel forgotPasswordModel) {
                        dissmisProgressDialog();
                        showContent();
                        // On 200 the change is broadcast and the screen closes; on any other code
                        // the screen stays open so the form can be corrected and sent again.
                        if (forgotPasswordModel.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);

                            // Subscribers on the default EventBus get msg refreshWanted with
                            // action 10, the same tag initEvent passes to ToolbarHelper.
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("refreshWanted");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);


                            WantedEditAct.this.finish();
                        } else {
                            T.show(mContext, forgotPasswordModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    /**
     * This request loads every ship type and appends each name and id to mLeftList and mId for the
     * picker.
     */
    private void getShipType(final String token) {
        mSubscription = ApiImp.get().getShipType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getShipType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel shipTypeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (shipTypeModel.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = shipTypeModel.getData();
                            // Entries are appended without clearing the lists first. Each oid is
                            // converted with intValue because the picker intent carries an Integer
                            // list.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                mId.add(dataBean.getOid().intValue());
                            }
                        } else {
                            T.mustShow(mContext, shipTypeModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }
}
