/*
 * Edits an existing ship-for-sale listing. initEvent reads the stored token and the listing's oid,
 * then loads the listing. If that load returns code 200, the form and image grid are filled and
 * the ship-type list is fetched into two parallel lists used by the type picker. Tapping the type
 * row opens SeamanRankAct with those lists, and onActivityResult writes the chosen name and id
 * back. The confirm button checks the phone number and the images, then sends the update; on
 * success it posts a "refreshRent" EventMessage with action 10 and closes. Each request's error
 * view offers a retry that re-runs only that request.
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
import melraria.haiyunyihao.model.ShipSaleDetailsModel;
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
 * Handles clicks for two views, the ship-type row and the confirm button, both registered in
 * initEvent.
 */
public class SellEditAct extends BaseActivity implements View.OnClickListener {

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
     * The adapter holds the image URLs shown in the grid and the photo id list. Only the id list
     * is read when sending the update.
     */
    private AddImgAdapter gridImgAdapter;
    private String token;
    /**
     * Filled from an int extra and widened to long. It is 0 when the extra is missing.
     */
    private long oid;
    /**
     * Set from the loaded listing and overwritten when the picker returns a type. The update sends
     * whichever value was written last.
     */
    private long shipTypeId;
    private PublishSaleAct  saleAct;
    /**
     * Ties the picker result to the request started from the ship-type row.
     */
    private static final int REQUEST_CODE = 156;
    /**
     * mLeftList and mId are parallel lists: index i of each holds the name and id of the same ship
     * type. getShipType appends to them and the picker intent passes them on.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;


    @Override
    protected int getViewId() {
        return R.layout.rent_edit_act;
    }
    @Override
    protected void initEvent() {
        initViewController(rlNet);
        // Binding must happen before imgGrid, button and rlShipType are used a few lines below, or
        // those fields would still be null.
        ButterKnife.bind(this);
        ToolbarHelper.setToolBarRightEdit(this, "修改出售信息", "", "refreshRent");
        // The token falls back to an empty string when none is stored, and it is still sent with
        // every request.
        token = (String) SPUtils.get(mContext, "token", "");
        gridImgAdapter = new AddImgAdapter(mContext, null);
        Intent intent = getIntent();
        // getIntExtra with default 0, so a missing extra sends oid 0 to the details request.
        oid = intent.getIntExtra("oid", 0);
        imgGrid.setAdapter(gridImgAdapter);
        showProgressDialog("正在加载");
        button.setText("确认修改");
        // The request runs asynchronously and its callbacks are delivered through the main-thread
        // scheduler. As a result the two lists below are created before getShipType's onNext can
        // append to them.
        shipSaleDetail(token,oid);
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();

        rlShipType.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled picker, another request code or a null
        // intent leaves the type name and shipTypeId unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            editPublicGang.setText(data.getStringExtra("select_service_result"));
            // The id comes from the "portid" extra and defaults to 0 if the picker did not set it.
            shipTypeId = data.getIntExtra("portid", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button:
                // Every field is read trimmed. Only the phone number and the images are checked
                // before sending, so other fields may go out empty.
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
                // An invalid phone number shows a toast and returns before the images are joined
                // or any request is made.
                if (!StringUtil.isPhoneAnd12(contactNumber)) {
                    T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                    return;
                }
                String remarks = editRemark.getText().toString().trim();

                //图片
                String fileIds = "";
                // Joins photo ids with commas and no trailing comma. For example, ids [11, 22, 33]
                // give "11,22,33", [5] gives "5", and an empty list gives "".
                List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                for (int i = 0; i < photoIdlist.size(); i++) {
                    if (i != (photoIdlist.size() - 1)) {
                        fileIds += String.valueOf(photoIdlist.get(i)) + ",";
                    } else {
                        fileIds += String.valueOf(photoIdlist.get(i));
                    }
                }

                // fileIds starts as "" and is only appended to, so the empty check is the one that
                // matters. It rejects an update that has no photos.
                if (fileIds == null || TextUtils.isEmpty(fileIds)) {
                    T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
                    return;
                }

                // The dialog is closed in shipSaleUpdate's onNext or onError.
                showProgressDialog("正在加载");
                // shipTypeId is the value loaded from the listing details, or the type picked since.
                shipSaleUpdate(token,oid,shipTypeId,shipName,shipType,shipTonnage,shipLife,model,shipLong,shipWidth,shipDeep,shipDraft,shipPrice,contacts,contactNumber,remarks,fileIds);

                break;

            // If getShipType has not succeeded yet, the picker receives empty lists.
            case R.id.rl_ship_type:
                //船舶类型
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择船舶类型");
                // The names go under "select_service" and the ids under "province". Matching
                // indexes pair a name with its id.
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    //出售修改
    private void shipSaleUpdate(final String token, final long oid, final long shipTypeId, final String shipName, final String shipType, final String shipTonnage, final String shipLife, final String model, final String shipLong, final String shipWidth, final String shipDeep, final String shipDraft, final String shipPrice, final String contacts, final String contactNumber, final String remarks, final String fileIds) {
        // The request runs on the IO scheduler and is observed on the main thread, so the
        // callbacks can touch views. The parameters are final so the retry listener can resend
        // exactly these values.
        ApiImp.get().shipSaleUpdate(token,oid,shipTypeId,shipName,shipType,shipTonnage,shipLife,model,shipLong,shipWidth,shipDeep,shipDraft,shipPrice,contacts,contactNumber,remarks,fileIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract this runs after onNext when the stream completes
                        // normally, and never after onError.
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // Retry resends the values captured at the first click and does not
                        // re-read the form, so edits made after the failure are not included.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipSaleUpdate(token,oid,shipTypeId,shipName,shipType,shipTonnage,shipLife,model,shipLong,shipWidth,shipDeep,shipDraft,shipPrice,contacts,contactNumber,remarks,fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success. Any other code shows the
                        // server's message and keeps the screen open so the user can correct and
                        // resend.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                            EventMessage eventMessage = new EventMessage();
                            // The message text matches the "refreshRent" tag passed to
                            // ToolbarHelper in initEvent. Action 10 is not one of the codes this
                            // activity's own handler reacts to.
                            eventMessage.setMsg("refreshRent");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            // The event is posted before finish so that it is already sent when
                            // this screen closes.
                            finish();
                        } else {
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    //详情
    private void shipSaleDetail(final String token, final Long oid) {
        // The subscription is stored in mSubscription, and getShipType later overwrites it, so the
        // field holds only the most recent request. The boxed oid is autoboxed from the long
        // field.
        mSubscription=ApiImp.get().shipSaleDetail(token,oid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipSaleDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry reloads only the details, and getShipType follows
                        // automatically if that reload succeeds.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipSaleDetail(token,oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onNext(ShipSaleDetailsModel model) {
                        // The progress dialog shown in initEvent is not dismissed here. On success
                        // it stays up until getShipType's onNext or onError dismisses it.
                        showContent();
                        // On any other code only a toast appears, the form stays unfilled and
                        // getShipType is never called, so the picker lists stay empty.
                        if (model.getReturnCode() == 200) {
                            ShipSaleDetailsModel.DataBean data = model.getData();
                            editShipName.setText(data.getShipName());
                            editPublicGang.setText(data.getShipType());
                            // String concatenation turns the numeric values into text. The contact
                            // number is treated the same way.
                            editShipHeight.setText(""+data.getShipTonnage());
                            editShipAge.setText(""+data.getShipLife());
                            editShipType.setText(data.getModel());
                            editShipLong.setText(""+data.getShipLong());
                            editShipWidth.setText(""+data.getShipWidth());
                            editShipWeight.setText(""+data.getShipDeep());
                            editShipDraft.setText(""+data.getShipDraft());
                            editPrice.setText(""+data.getShipPrice());
                            editName.setText(data.getContacts());
                            editPhone.setText(""+data.getContactNumber());
                            editRemark.setText(data.getRemarks());
                            // This becomes the type id sent on update if the picker is never used.
                            shipTypeId = data.getShipTypeId();

                            //图片
                            List<String> urlList=new ArrayList<>();
                            List<Long> idList=new ArrayList<>();

                            // The two passes over the same picList build parallel lists, so index
                            // i holds the URL and pid of the same picture.
                            for (ShipSaleDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()) {
                                urlList.add(picListBean.getUrl());
                            }
                            for (ShipSaleDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()) {
                                idList.add(picListBean.getPid());
                            }
                            // With no pictures, the adapter is left untouched and the confirm
                            // button will reject the update until a photo is added. Ids are set
                            // before the URLs are added.
                            if (urlList.size() != 0) {
                                gridImgAdapter.setPhotoIdList(idList);
                                gridImgAdapter.addAllUpdate(urlList);
                            }

                            // After filling, every filled field is set to the text_black color
                            // resource.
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
                            // Ship types are requested only after the listing loads with code 200,
                            // which chains the two requests.
                            getShipType(token);
                        }else {
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //加载框显示/隐藏
    @Override
    public void onEventMainThread(EventMessage event) {
        // The base handler runs first. After that, only actions 8 and 9 are handled here, by
        // showing or closing this screen's progress dialog.
        super.onEventMainThread(event);
        // A null event is ignored.
        if (event != null) {
            if (event.action == 8) {
                showProgressDialog("正在加载中...");
            } else if (event.action == 9) {
                dissmisProgressDialog();
            }
        }
    }

    //船舶 类型
    private void getShipType(final String token) {
        // Replaces the subscription stored by shipSaleDetail.
        mSubscription = ApiImp.get().getShipType(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Names and ids are appended without clearing, keeping the two lists
                            // the same length and index-aligned.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                // The Long oid is narrowed with intValue because the picker
                                // receives an Integer list. Ids beyond the int range would wrap.
                                mId.add(dataBean.getOid().intValue());
                            }
                        }else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind is also called in initEvent. Each call reassigns the same view fields
        // from the current layout.
        ButterKnife.bind(this);
    }
}
