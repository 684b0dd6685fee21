/*
 * Edits an existing rental listing: the activity loads the record by id, fills the form with it
 * and sends the edited fields back. Control runs from initEvent to rentDetails, which fills the
 * views and the image grid and sets shipTypeId. rentDetails then calls getShipType, which fills
 * mLeftList and mId for the type picker. A pick goes out through startActivityForResult with
 * REQUEST_CODE and returns in onActivityResult, which replaces the shown type and shipTypeId.
 * Submitting in onClick checks the phone and the images and then calls rentUpdate, which posts an
 * EventMessage and finishes on success. Each of the three requests runs on an IO thread, delivers
 * on the main thread and offers a retry through showError on failure.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipsale.PublishSaleAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.RentDetailsModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * The fields marked with BindView have no access modifier, so the generated ViewBinder in this
 * package can assign them.
 */
public class ChuRentEdit extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.edit_ship_name)
    EditText editShipName;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_ship_age)
    EditText editShipAge;
    @BindView(R.id.edit_ship_type)
    EditText editShipType;
    @BindView(R.id.edit_ship_long)
    EditText editShipLong;
    @BindView(R.id.edit_ship_width)
    EditText editShipWidth;
    @BindView(R.id.edit_ship_weight)
    EditText editShipWeight;
    @BindView(R.id.edit_ship_draft)
    EditText editShipDraft;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_public_gang)
    TextView editPublicGang;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;

    /**
     * Holds the shown image URLs and their photo ids. onClick reads the ids from it to build
     * fileIds.
     */
    private AddImgAdapter gridImgAdapter;
    /**
     * Record id taken from the launching intent. It keys both the details request and the update
     * request.
     */
    private long oid;
    /**
     * Read from SPUtils once in initEvent and passed to every request. It is an empty string if
     * nothing is stored.
     */
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.chu_rent_edit;
    }

    @Override
    protected void initEvent() {
        initViewController(rlNet);
        ButterKnife.bind(this);
        ToolbarHelper.setToolBarRightEdit(this, "修改出租信息", "", "ChuRent");
        token = (String) SPUtils.get(mContext, "token", "");
        gridImgAdapter = new AddImgAdapter(mContext, null);

        // Read as an int extra and widened to long. A missing extra gives 0, which is still sent
        // to rentDetails.
        oid = getIntent().getIntExtra("oid", 0);

        imgGrid.setAdapter(gridImgAdapter);
        button.setText("确认修改");
        // The picker lists must exist before rentDetails runs, because its success path calls
        // getShipType, which appends into them.
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        // Whichever rentDetails callback fires dismisses this dialog.
        showProgressDialog("正在加载");
        rentDetails(token, oid);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed. Other request codes belong to other launches, a cancelled
        // pick returns a different result code, and data can be null.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            editPublicGang.setText(data.getStringExtra("select_service_result"));
            // Overwrites the id loaded with the details. A result without portid sets it to 0.
            shipTypeId = data.getIntExtra("portid", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // Each value is the trimmed text of its field. shipTonnage is read from
                // editShipHeight and shipDeep from editShipWeight, matching how rentDetails fills
                // those views.
                String shipName = editShipName.getText().toString().trim();
                String shipType = editPublicGang.getText().toString().trim();
                String shipTonnage = editShipHeight.getText().toString().trim();
                String shipLife = editShipAge.getText().toString().trim();
                String model = editShipType.getText().toString().trim();
                String shipLong = editShipLong.getText().toString().trim();
                String shipWidth = editShipWidth.getText().toString().trim();
                String shipDeep = editShipWeight.getText().toString().trim();
                String shipDraft = editShipDraft.getText().toString().trim();
                String shipPrice = editPrice.getText().toString().trim();
                String contacts = editName.getText().toString().trim();
                String contactNumber = editPhone.getText().toString().trim();
                // The phone check runs first and returns early. Apart from the image check below
                // it is the only check, so the other fields are sent as typed, even when empty.
                if (!StringUtil.isPhoneAnd12(contactNumber)) {
                    T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                    return;
                }
                String remarks = editRemark.getText().toString().trim();
                //图片集合
                List<Long> photoIdlist = gridImgAdapter.getPhotoIdList(); //获取存放在适配器中的图片集合
                String fileIds = "";
                // Joins the ids with commas and no trailing comma. Ids 5, 7 and 9 give "5,7,9", a
                // single id 5 gives "5", and an empty list leaves an empty string.
                for (int i = 0; i < photoIdlist.size(); i++) {
                    if (i != photoIdlist.size() - 1) {
                        fileIds += photoIdlist.get(i) + ",";
                    } else {
                        fileIds += photoIdlist.get(i);
                    }
                }
                // An empty id string stops the submit with a toast. The progress dialog is shown
                // only when the request is actually sent.
                if (fileIds == null || TextUtils.isEmpty(fileIds)) {
                    T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
                } else {
                    showProgressDialog("正在加载");
                    // shipTypeId is the value kept from the loaded details or the pick. shipType is the
                    // displayed text of editPublicGang.
                    rentUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep,
                            shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds);
                }
                break;
            case R.id.rl_ship_type:
                // Passes the names and ids gathered by getShipType to the picker. If getShipType
                // has not succeeded yet, both lists are empty.
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择船舶类型");
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                // REQUEST_CODE ties this launch to the check in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default: {
                break;
            }
        }
    }

    /**
     * Every parameter is final so that the retry listener in onError can resend the same values.
     */
    private void rentUpdate(final String token, final long oid, final long shipTypeId, final String shipName,
                            final String shipType, final String shipTonnage, final String shipLife, final String model, final String shipLong,
                            final String shipWidth, final String shipDeep, final String shipDraft, final String shipPrice, final String contacts,
                            final String contactNumber, final String remarks, final String fileIds) {
        ApiImp.get().rentUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep,
                shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The error view offers a retry that shows the dialog again and repeats
                        // this call with the captured arguments.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                rentUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep,
                                        shipDraft, shipPrice, contacts, contactNumber, remarks, fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only returnCode 200 counts as success. Any other code shows the server
                        // message and leaves the screen open for another try.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                            // Before finish, an EventMessage with msg ChuRent and action 10 is
                            // posted on the default EventBus for subscribers elsewhere.
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("ChuRent");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        } else {
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    private void rentDetails(final String token, final Long oid) {
        // Stored in mSubscription, which getShipType replaces with its own subscription once the
        // details succeed.
        mSubscription = ApiImp.get().rentDetails(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RentDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                rentDetails(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RentDetailsModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Any other code shows the server message, and in that case getShipType is
                        // not called.
                        if (model.getReturnCode() == 200) {
                            RentDetailsModel.DataBean data = model.getData();
                            editShipName.setText(data.getShipName());
                            editPublicGang.setText(data.getShipType());
                            editShipHeight.setText(data.getShipTonnage() + "");
                            editShipAge.setText(data.getShipLife() + "");
                            editShipType.setText(data.getModel());
                            editShipLong.setText(data.getShipLong() + "");
                            editShipWidth.setText(data.getShipWidth() + "");
                            editShipWeight.setText(data.getShipDeep() + "");
                            editShipDraft.setText(data.getShipDraft() + "");
                            editPrice.setText(data.getShipPrice() + "");
                            editName.setText(data.getContacts());
                            editPhone.setText(data.getContactNumber() + "");
                            editRemark.setText(data.getRemarks() );
                            // The form shows only the type name, so the id is kept in a field.
                            // onClick sends this id unless a pick in onActivityResult has replaced
                            // it.
                            shipTypeId = data.getShipTypeId();

                            // Every prefilled field, including editPublicGang, is switched to
                            // R.color.text_black.
                            editShipName.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            editShipAge.setTextColor(getResources().getColor(R.color.text_black));
                            editShipType.setTextColor(getResources().getColor(R.color.text_black));
                            editShipLong.setTextColor(getResources().getColor(R.color.text_black));
                            editShipWidth.setTextColor(getResources().getColor(R.color.text_black));
                            editShipWeight.setTextColor(getResources().getColor(R.color.text_black));
                            editShipDraft.setTextColor(getResources().getColor(R.color.text_black));
                            editPrice.setTextColor(getResources().getColor(R.color.text_black));
                            editName.setTextColor(getResources().getColor(R.color.text_black));
                            editPhone.setTextColor(getResources().getColor(R.color.text_black));
                            editRemark.setTextColor(getResources().getColor(R.color.text_black));


                            // Two passes over the same picList build the URL list and the pid list
                            // in the same order, so index i in each refers to the same picture.
                            List<String> urlList = new ArrayList<String>();
                            final List<Long> idList = new ArrayList<Long>();
                            for (RentDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()) {
                                urlList.add(picListBean.getUrl());
                            }
                            for (RentDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()) {
                                idList.add(picListBean.getPid());
                            }
                            // When the record has no pictures, the adapter is left as created.
                            // Otherwise the ids are set before the URLs are handed over.
                            if (urlList.size() != 0) {
                                gridImgAdapter.setPhotoIdList(idList);
                                gridImgAdapter.addAllUpdate(urlList);
                            }
                            // Ship types are fetched only after the details succeed, so a failed
                            // details load also leaves the picker lists empty.
                            getShipType(token);
                        } else {
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Action 8 shows the progress dialog and action 9 dismisses it. A null event and other
     * actions, including the 10 posted by rentUpdate, are ignored here after the superclass call.
     */
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event != null) {
            if (event.action == 8) {
                showProgressDialog("正在加载中...");
            } else if (event.action == 9) {
                dissmisProgressDialog();
            }
        }
    }


    /**
     * The ship type id sent with the update. It is set from the loaded details and replaced by the
     * picker result.
     */
    private long shipTypeId;
    /**
     * Used both by startActivityForResult in onClick and by the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 156; // 船舶类型
    /**
     * Type names for the picker. mId holds the matching ids at the same index, and getShipType
     * fills both.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    private PublishSaleAct saleAct;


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
                            public void onClick(View view) {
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
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Each name and its id are appended together, which keeps the two
                            // lists index-aligned. The oid is narrowed to int for
                            // putIntegerArrayListExtra.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                mId.add(Integer.valueOf(dataBean.getOid().intValue()));
                            }
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs here after super.onCreate and again in initEvent. Both calls bind
        // the same fields of this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
