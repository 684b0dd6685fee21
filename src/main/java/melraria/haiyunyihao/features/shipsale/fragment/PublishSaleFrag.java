/*
 * Form screen for publishing a ship listing with price and contact details, hosted by a
 * PublishLeaseAct. init loads the ship types from the server into two parallel lists, which the
 * type row passes to SeamanRankAct; the picked name and id come back through onActivityResult. The
 * submit button reads the fields, checks the type label and phone number, joins the uploaded photo
 * ids and sends everything through rentPublish. Both requests run on the io scheduler, report on
 * the main thread and are cancelled in onDestroyView.
 */
package melraria.haiyunyihao.features.shipsale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shiplease.PublishLeaseAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;

/**
 * Both clickable views register this fragment as their listener in init, so onClick only switches
 * on the two ids.
 */
public class PublishSaleFrag extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.edit_ship_name)
    EditText editShipName;
    /**
     * A TextView, not an EditText. Its text is set from the picker result in onActivityResult, and
     * onClick compares it with the fixed prompt string.
     */
    @BindView(R.id.edit_public_gang)
    TextView editPublishGang;
    @BindView(R.id.tv_ship_height)
    TextView tvShipHeight;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.tv_ship_age)
    TextView tvShipAge;
    @BindView(R.id.edit_ship_age)
    EditText editShipAge;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.edit_ship_type)
    EditText editShipType;
    @BindView(R.id.tv_ship_long)
    TextView tvShipLong;
    @BindView(R.id.edit_ship_long)
    EditText editShipLong;
    @BindView(R.id.tv_ship_width)
    TextView tvShipWidth;
    @BindView(R.id.edit_ship_width)
    EditText editShipWidth;
    @BindView(R.id.tv_ship_weight)
    TextView tvShipWeight;
    @BindView(R.id.edit_ship_weight)
    EditText editShipWeight;
    @BindView(R.id.tv_ship_draft)
    TextView tvShipDraft;
    @BindView(R.id.edit_ship_draft)
    EditText editShipDraft;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_ship_photo)
    TextView tvShipPhoto;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    private AddImgAdapter gridImgAdapter;
    private String token;
    private Subscription mSubscription;
    private Subscription mShipTypeSubscription;
    /**
     * Set in onAttach; onNext finishes this activity after a successful publish.
     */
    PublishLeaseAct activity;
    /**
     * Submit lock: true from the first tap until a validation check fails or onNext handles a
     * response. onDestroyView also clears it.
     */
    private boolean isPress;
    /**
     * Ship type names and ids, filled pairwise by getShipType, so index i in mLeftList matches
     * index i in mId. Both lists go to the picker.
     */
    private ArrayList<String> mLeftList;
    private static final int REQUEST_CODE = 123;
    /**
     * Id of the picked type, read from the portid extra. It stays 0 until a pick returns and is
     * sent as rentPublish's shipType argument.
     */
    private int oid;
    private ArrayList<Integer> mId;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other kind of activity hosts the fragment.
        this.activity = (PublishLeaseAct) activity;
    }

    @Override
    protected int getViewId() {
        return R.layout.frag_publish_sale;
    }

    @Override
    protected void init() {
        initViewController(rlNet);
        // Falls back to the empty string when no token is stored; the value is sent unchanged with
        // both requests.
        token = (String) SPUtils.get(mContext, "token", "");
        gridImgAdapter = new AddImgAdapter(mContext, null);
        imgGrid.setAdapter(gridImgAdapter);
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        // getShipType's onNext or onError closes this dialog.
        showDialog("正在加载");
        getShipType(token);
        // The lists are created after the request starts. The result arrives in a later
        // main-thread callback, so onNext finds them already created.
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result updates the label and oid, whatever the request code or result code.
        if (data != null) {
            String shipType = data.getStringExtra("select_service_result");
            editPublishGang.setText(shipType);
            editPublishGang.setTextColor(getResources().getColor(R.color.text_black));
            oid = data.getIntExtra("portid", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns every @BindView field from the inflated view; until this runs, those fields are
        // null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling both requests keeps their callbacks from touching dialogs and views after the
        // view is destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mShipTypeSubscription != null && !mShipTypeSubscription.isUnsubscribed()) {
            mShipTypeSubscription.unsubscribe();
        }
        // Clearing the lock lets a recreated view submit again.
        isPress = false;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                if (!isPress) {
                    isPress = true;
                    String shipName = editShipName.getText().toString().trim();
                    editPublishGang.getText().toString().trim();
                    String shipTonnage = editShipHeight.getText().toString().trim();
                    String shipLife = editShipAge.getText().toString().trim();
                    String model = editShipType.getText().toString().trim();
                    String shipLong = editShipLong.getText().toString().trim();
                    String shipWidth = editShipWidth.getText().toString().trim();
                    String shipDeep = editShipWeight.getText().toString().trim();
                    String shipDraft = editShipDraft.getText().toString().trim();
                    String shipPrice = editPrice.getText().toString().trim();
                    String contacts = editName.getText().toString().trim();
                    String wharfTxt = editPublishGang.getText().toString().toString();
                    // If the label still equals the fixed prompt string, no type has been picked.
                    // The lock is released so the user can pick one and tap again.
                    if (TextUtils.equals(wharfTxt, "请输入船舶类型")) {
                        T.mustShow(mContext, "船舶类型不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    String contactNumber = editPhone.getText().toString().trim();
                    // StringUtil.isPhoneAnd12 decides validity. On failure the lock is released
                    // before returning, so another tap is accepted.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        isPress = false;
                        T.mustShow(mContext, "请输入正确的电话话吗", Toast.LENGTH_SHORT);
                        return;
                    }

                    String remarks;
                    // A blank remark is replaced with a fixed default message, so remarks is never
                    // empty.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }
                    // Comma-separated ids of the uploaded photos
                    String fileIds = "";
                    List<Long> photoIdList = gridImgAdapter.getPhotoIdList();
                    // Example: ids [5, 9, 12] build "5,", then "5,9,", then "5,9,12", with no
                    // trailing comma. An empty list leaves fileIds as the empty string.
                    for (int i = 0; i < photoIdList.size(); i++) {
                        if (i != photoIdList.size() - 1) {
                            fileIds = fileIds + String.valueOf(photoIdList.get(i)) + ",";
                        } else {
                            fileIds = fileIds + String.valueOf(photoIdList.get(i));
                        }
                    }
                    Log.d("doc_seekbar", fileIds);
                    showDialog("正在加载");
                    // The picked id oid is sent as the ship type, not the label text. onNext or
                    // onError closes the dialog opened just above.
                    rentPublish(token, shipName, (long) oid, shipTonnage, shipLife, model, shipLong,
                            shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber,
                            remarks, fileIds);
                }
                break;
            case R.id.rl_ship_type:
                // Passes the names and ids loaded by getShipType. Until that request returns, both
                // lists are empty.
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Sends one publish request and keeps its Subscription so onDestroyView can cancel it. All
     * parameters are final so the retry listener can resend the same values.
     */
    private void rentPublish(final String token, final String shipName, final Long shipType, final String shipTonnage, final String shipLife,
                             final String model, final String shipLong, final String shipWidth, final String shipDeep, final String shipDraft,
                             final String shipPrice, final String contacts, final String contactNumber, final String remarks, final String fileIds) {
        mSubscription = ApiImp.get().rentPublish(token, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgotPasswordModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                // Shows an error view whose click resends the identical request. isPress stays
                // true meanwhile, so the submit button starts no second request.
                dissmissDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("正在加载");
                        rentPublish(token, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ForgotPasswordModel forgotPasswordModel) {
                dissmissDialog();
                showContent();
                // Only returnCode 200 counts as success: the host activity is finished and an
                // event is sent. Any other code shows the server's msg and leaves the form open.
                if (forgotPasswordModel.getReturnCode() == 200) {
                    activity.finish();
                    sendEventMsg();
                    T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                } else {
                    T.mustShow(mContext, forgotPasswordModel.getMsg(), Toast.LENGTH_SHORT);
                }
                // Released after either outcome so the form can be submitted again.
                isPress = false;
            }
        });
    }

    /**
     * Loads the ship type list. The retry listener in onError calls this again with the same
     * token.
     */
    private void getShipType(final String token) {
        mShipTypeSubscription = ApiImp.get().getShipType(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipTypeModel>() {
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
                        getShipType(token);
                    }
                });
                T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ShipTypeModel shipTypeModel) {
                dissmissDialog();
                showContent();
                // On 200, each entry appends its name to mLeftList and its oid as an int to mId,
                // keeping the two lists aligned by index.
                if (shipTypeModel.getReturnCode() == 200) {
                    List<ShipTypeModel.DataBean> data = shipTypeModel.getData();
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
