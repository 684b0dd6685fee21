/*
 * Screen for editing an existing ship-wanted listing, identified by the oid extra. On start it
 * fetches the listing's details and fills the form, then loads the ship-type catalogue into two
 * parallel lists that the type picker uses. Picking a type comes back through onActivityResult and
 * updates the shown type and shipTypeId. The confirm button checks the tonnage and price ranges,
 * sends the update, posts an EventBus message on success and closes the screen. Each request
 * stores its subscription in mSubscription, and onDestroy unsubscribes the one stored there.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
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
import melraria.haiyunyihao.features.shiplease.PublishLeaseAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.model.ShipWantedDataModel;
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
 * Also handles clicks on the ship-type row and the confirm button through the onClick method
 * below.
 */
public class QiuRentEdit extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.edit_public_gang)
    TextView editPublicGang;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    /**
     * Session token read from SPUtils in initEvent and passed to every API call.
     */
    private String token;
    private PublishLeaseAct publishLeaseAct;
    /**
     * Id of the listing being edited, taken from the intent; it is 0 when the extra is absent.
     */
    private long oid;
    /**
     * Type id sent with the update; the details response sets it first, and a pick from the type
     * picker replaces it.
     */
    private long shipTypeId;
    /**
     * Holds the most recent request's subscription, because each of the three request methods
     * overwrites it.
     */
    private Subscription mSubscription;
    /**
     * Type names, parallel to mId: index i of this list and index i of mId describe the same ship
     * type.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    /**
     * Request code that ties the type picker's result back to this screen in onActivityResult.
     */
    private static final int REQUEST_CODE = 156;

    @Override
    protected int getViewId() {
        return R.layout.qiu_rent_edit;
    }

    @Override
    protected void initEvent() {
        // The rlNet container is handed to the base class's view controller, which showContent and
        // showError in the callbacks below switch between.
        initViewController(rlNet);
        token = (String) SPUtils.get(mContext, "token", "");
        // getIntExtra returns an int, which is widened into the long oid; a missing extra gives 0.
        oid = getIntent().getIntExtra("oid", 0);
        ToolbarHelper.setToolBarRightEdit(this, "修改求租信息", "", "QiuRent");
        button.setText("确认修改");
        button.setOnClickListener(this);
        ButterKnife.bind(this);
        // Both lists start empty, and the picker receives them empty if it is opened before
        // getShipType has answered.
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
        rlShipType.setOnClickListener(this);
        // The dialog stays up through the details request and is dismissed in its callbacks, and
        // getShipType dismisses it again afterwards.
        showProgressDialog("正在加载");
        wantedDetails(token, oid);
    }


    /**
     * Loads the listing and fills the form; on success it chains into getShipType, and on failure
     * it offers a retry with the same token and oid.
     */
    private void wantedDetails(String token, Long oid) {
        mSubscription = ApiImp.get().wantedDetails(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipWantedDataModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The error view's click handler shows the dialog again and repeats this
                        // same request.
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
                        // Only return code 200 fills the form; any other code shows the server
                        // message and leaves the form empty.
                        if (model.getReturnCode() == 200) {
                            ShipWantedDataModel.DataBean data = model.getData();
                            // String concatenation turns numeric values such as tonnage and price
                            // into text for setText.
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
                            // Keeps the stored type id so that an update without a new pick sends
                            // the listing's current type.
                            shipTypeId = data.getShipTypeId();

                            // Each filled field is switched to the black text colour, the same
                            // colour onActivityResult applies after a pick.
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

                            // The type catalogue is requested only after the details arrive
                            // successfully, so the two requests run one after the other.
                            getShipType(token);
                        } else {
                            T.mustShow(mContext,model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends the method early, before any extra is read.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Only the picker's request code is handled; the result code is not checked.
            case REQUEST_CODE:
                String shipType = data.getStringExtra("select_service_result");
                editPublicGang.setText(shipType);
                editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                // The picker returns the chosen id under "portid", defaulting to 0, which replaces
                // the id loaded from the details.
                shipTypeId = data.getIntExtra("portid", 0);
                break;
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the picker with the parallel name and id lists and waits for its result under
            // REQUEST_CODE.
            case R.id.rl_ship_type:
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择船舶类型");
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.button:
                // All ten fields are read and trimmed before validation, but only the tonnage and
                // price pairs are checked.
                String shipType = editPublicGang.getText().toString().trim();
                String tonnageStart = etTonnageStart.getText().toString().trim();
                String tonnageEnd = etTonnageEnd.getText().toString().trim();
                String shipAge = editShipAge.getText().toString().trim();
                String shipTypes = editShipType.getText().toString().trim();
                String priceStart = etPriceStart.getText().toString().trim();
                String priceEnd = etPriceEnd.getText().toString().trim();
                String name = editName.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                String remark = editRemark.getText().toString().trim();
                // Each nested step goes on only when toastForEmpty returns false for its value, so
                // the first failing check shows its message and stops the chain.
                if (!StringUtil.toastForEmpty(mContext, tonnageStart, "左边吨位不能为空")) {
                    if (!StringUtil.toastForEmpty(mContext, tonnageEnd, "右边吨位不能为空")) {
                        // Tonnage is compared as whole numbers: a start of 500 and an end of 300
                        // gives 500 > 300, so a message is shown and nothing is sent, while equal
                        // values are let through.
                        if (Long.valueOf(tonnageStart) > Long.valueOf(tonnageEnd)) {
                            T.mustShow(mContext, "左边吨位必须小于右边吨位", Toast.LENGTH_SHORT);
                        } else {
                            if (!StringUtil.toastForEmpty(mContext, priceStart, "左边价位不能为空")) {
                                if (!StringUtil.toastForEmpty(mContext, priceEnd, "右边价位不能为空")) {
                                    // Prices are compared as decimals, so a start of 12.5 and an
                                    // end of 12.0 is rejected, but 12 to 12.5 goes on to the
                                    // update.
                                    if (Double.valueOf(priceStart) > Double.valueOf(priceEnd)) {
                                        T.mustShow(mContext, "左边价格必须小于右边价格", Toast.LENGTH_SHORT);
                                    } else {
                                        showProgressDialog("正在加载");
                                        wantedUpdate(token, oid, shipTypeId, shipType, tonnageStart, tonnageEnd,
                                                shipAge, shipTypes, priceStart, priceEnd, name, phone, remark);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Sends the edited listing; shipType is the displayed type name and shipTypeId its id, and the
     * remaining strings go to the API in the order they are received.
     */
    private void wantedUpdate(String token, long oid, long shipTypeId, String shipType, String
            shipTonnageStart, String
                                      shipTonnageEnd, String shipLife, String model, String priceStart,
                              String priceEnd, String contacts, String contactNumber, String remarks) {
        mSubscription = ApiImp.get().wantedUpdate(token, oid, shipTypeId, shipType, shipTonnageStart, shipTonnageEnd,
                shipLife, model, priceStart, priceEnd, contacts, contactNumber, remarks
        )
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
                                // The retry resends exactly the values captured on the first
                                // attempt, not the form's current contents.
                                wantedUpdate(token, oid, shipTypeId, shipType, shipTonnageStart, shipTonnageEnd,
                                        shipLife,
                                        model, priceStart, priceEnd, contacts, contactNumber, remarks);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // On code 200 the screen posts an EventMessage with msg "QiuRent" and
                        // action 10 for other EventBus subscribers, then closes; any other code
                        // only shows the server message and keeps the form open.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改成功",Toast.LENGTH_SHORT);
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("QiuRent");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            // finish runs after the post, so subscribers receive the message even
                            // as this screen closes.
                            finish();
                        } else {
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Fills mLeftList and mId from the type catalogue so that the picker can offer the types.
     */
    private void getShipType(String token) {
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
                    public void onNext(ShipTypeModel model) {
                        dissmisProgressDialog();
                        showContent();
                        switch (model.getReturnCode()) {
                            case 200:
                                List<ShipTypeModel.DataBean> data = model.getData();
                                // Each type's name and id are appended at the same index, which
                                // keeps the two lists parallel; every successful response appends
                                // again, so the lists grow if this method succeeds more than once.
                                for (ShipTypeModel.DataBean dataBean : data) {
                                    mLeftList.add(dataBean.getName());
                                    // The id is narrowed to an int because the picker receives it
                                    // as an integer array list.
                                    mId.add(dataBean.getOid().intValue());
                                }
                                break;
                            default:
                                T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only the subscription stored last is cancelled here; unsubscribing it stops its
        // callbacks from touching the views after the activity is destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
