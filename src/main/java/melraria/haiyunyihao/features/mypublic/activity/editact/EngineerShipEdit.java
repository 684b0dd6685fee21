/*
 * Lets the user edit an existing engineering-ship listing and send the changes back. initEvent
 * reads the stored token and the listing id from the intent, then engineerShipDetail loads the
 * record, fills the form and photo grid, and chains getAllProjectType to fill the ship-type
 * choices for the picker. Tapping the type row opens SeamanRankAct with those choices, and
 * onActivityResult stores the chosen name and id. Tapping the button checks the phone number and
 * photos, then engineerShipUpdate submits every field; on success it posts an EventMessage and
 * closes the screen. The fields token, oid, shipTypeId, mLeftList and mId carry state between
 * these steps.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.EngineerShipDetailsModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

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

public class EngineerShipEdit extends BaseActivity implements View.OnClickListener {

    private String token;
    /**
     * Shows the listing's photos, and its photo id list is what onClick joins into fileIds; the
     * loaded record fills it through setPhotoIdList.
     */
    private AddImgAdapter gridImgAdapter;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit_public_gang)
    EditText editPublicGang;
    @BindView(R.id.edit_public_hangxian)
    EditText editPublicHangxian;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_length)
    EditText editLength;
    @BindView(R.id.edit_molded_breadth)
    EditText editMoldedBreadth;
    @BindView(R.id.edit_molded_depth)
    EditText editMoldedDepth;
    @BindView(R.id.edit_draft)
    EditText editDraft;
    @BindView(R.id.edit_wecat)
    EditText editWecat;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.edit_ship_type)
    TextView editShipType;

    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    /**
     * Names of the ship types offered in the picker, in the same order as mId; getAllProjectType
     * fills it after the record loads.
     */
    private ArrayList<String> mLeftList;
    /**
     * Type ids matching mLeftList position by position; both lists are handed to the picker
     * together.
     */
    private ArrayList<Integer> mId;
    /**
     * This comes from the loaded record or the type picked since. The type text in editShipType is
     * submitted separately as shipType.
     */
    private long shipTypeId;
    /**
     * Id of the listing being edited; it is read from the intent and sent to both the detail call
     * and the update call.
     */
    private long oid;
    /**
     * Kept apart from mSubscription so that onDestroy can cancel the detail load.
     */
    private Subscription mDetailSubscription;


    @Override
    protected int getViewId() {
        // initEvent relabels this layout's button for editing.
        return R.layout.activity_engineer_ship_pulish;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.tl_net);
        token = (String) SPUtils.get(this, "token", "");
        // getIntExtra returns 0 when no oid was passed, and the int widens into the long field.
        oid = getIntent().getIntExtra("oid", 0);
        ToolbarHelper.setToolBarEdit(this, "发布工程船", "EngineerShip");
        button.setText("确认修改");
        // The adapter starts with no images; the grid is filled only when the detail response
        // arrives.
        gridImgAdapter = new AddImgAdapter(this, null);
        imgGrid.setAdapter(gridImgAdapter);
        // The dialog opened here is closed by whichever detail callback runs, onNext or onError.
        showProgressDialog("正在加载");
        engineerShipDetail(token, oid);
        button.setOnClickListener(this);
        rlType.setOnClickListener(this);
        // The lists can be created after the request starts because observeOn delivers the
        // response on the main thread only after initEvent has returned. getAllProjectType, which
        // appends to these lists, starts only from that response.
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 444 matches the picker started from the type row in onClick. A cancelled or
        // empty result leaves both the shown type and shipTypeId unchanged.
        if (resultCode == RESULT_OK && requestCode == 444 && data != null) {
            editShipType.setText(data.getStringExtra("select_service_result"));
            // The picker's id comes back under portid and defaults to 0 if it is absent.
            shipTypeId = data.getIntExtra("portid", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The form values are read in the same order that engineerShipUpdate takes them;
                // all are trimmed, and only the phone number and the photos are checked.
                String shipName = editPublicGang.getText().toString().trim();
                String shipType = editShipType.getText().toString().trim();
                String shipTonnage = editPublicHangxian.getText().toString().trim();
                String shipLife = editShipHeight.getText().toString().trim();
                String model = editPerson.getText().toString().trim();
                String shipLong = editLength.getText().toString().trim();
                String shipWidth = editMoldedBreadth.getText().toString().trim();
                String shipDeep = editMoldedDepth.getText().toString().trim();
                String shipDraft = editDraft.getText().toString().trim();
                String contacts = editWecat.getText().toString().trim();
                String contactNumber = editCompany.getText().toString().trim();

                // The phone check runs before the photos are joined, so an invalid number is
                // reported first and stops the submit even when photos are also missing.
                if(!StringUtil.isPhoneAnd12(contactNumber)){
                    T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                    return;
                }

                String remarks = editRemark.getText().toString().trim();

                List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                // The photo ids are joined with commas and no trailing comma: ids 12, 34 and 56
                // give "12,34,56", a single id 12 gives "12", and an empty list leaves the empty
                // string, which the check below rejects.
                String fileIds = "";
                for (int i = 0; i < photoIdlist.size(); i++) {
                    if (i != photoIdlist.size() - 1) {
                        fileIds = fileIds + String.valueOf(photoIdlist.get(i)) + ",";
                    } else {
                        fileIds = fileIds + String.valueOf(photoIdlist.get(i));
                    }
                }
                if(fileIds == null || TextUtils.isEmpty(fileIds)){
                    T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
                    return;
                }
                // This dialog is closed by the update callbacks.
                showProgressDialog("正在加载");
                engineerShipUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds);
                break;
            case R.id.rl_type:
                // The picker receives the type names under select_service and the matching ids
                // under province, and its answer returns through onActivityResult with request
                // code 444. If the row is tapped before getAllProjectType has answered, both lists
                // are still empty.
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择船舶类型");
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, 444);
        }
    }

    /**
     * Loads one listing by token and id on an io thread and handles the reply on the main thread.
     * On a network error it closes the dialog and shows a retry view whose click repeats this same
     * request.
     */
    private void engineerShipDetail(final String token, final Long oid) {
        mDetailSubscription = ApiImp.get().engineerShipDetail(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerShipDetailsModel>() {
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
                                engineerShipDetail(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerShipDetailsModel engineerShipDetailsModel) {
                        dissmisProgressDialog();
                        showContent();
                        // Only code 200 fills the form and goes on to load the ship types. Any
                        // other code shows the content with the fields left empty, plus the
                        // server's message.
                        if (engineerShipDetailsModel.getReturnCode() == 200) {
                            EngineerShipDetailsModel.DataBean data = engineerShipDetailsModel.getData();
                            // Appending an empty string turns each value into text whatever type
                            // its getter returns; remarks are set as returned.
                            editPublicGang.setText(data.getShipName() + "");
                            editShipType.setText(data.getShipType() + "");
                            editPublicHangxian.setText(data.getShipTonnage() + "");
                            editShipHeight.setText(data.getShipLife() + "");
                            editPerson.setText(data.getModel() + "");
                            editLength.setText(data.getShipLong() + "");
                            editMoldedBreadth.setText(data.getShipWidth() + "");
                            editMoldedDepth.setText(data.getShipDeep() + "");
                            editDraft.setText(data.getShipDraft() + "");
                            editWecat.setText(data.getContacts() + "");
                            editCompany.setText(data.getContactNumber() + "");
                            editRemark.setText(data.getRemarks());

                            // Because the id is taken from the record, an unchanged type is
                            // submitted with its existing id.
                            shipTypeId = engineerShipDetailsModel.getData().getShipTypeId();

                            // Every filled field is switched to the text_black colour once the
                            // loaded values are in place.
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editShipType.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicHangxian.setTextColor(getResources().getColor(R.color.text_black));
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            editLength.setTextColor(getResources().getColor(R.color.text_black));
                            editMoldedBreadth.setTextColor(getResources().getColor(R.color.text_black));
                            editMoldedDepth.setTextColor(getResources().getColor(R.color.text_black));
                            editDraft.setTextColor(getResources().getColor(R.color.text_black));
                            editWecat.setTextColor(getResources().getColor(R.color.text_black));
                            editCompany.setTextColor(getResources().getColor(R.color.text_black));
                            editRemark.setTextColor(getResources().getColor(R.color.text_black));

                            // The URL list and the id list are built from the same picList in the
                            // same order, so position i in one matches position i in the other.
                            List<String> urlList = new ArrayList<String>();
                            List<Long> idList = new ArrayList<Long>();
                            List<EngineerShipDetailsModel.DataBean.PicListBean> picList = engineerShipDetailsModel.getData().getPicList();
                            for (EngineerShipDetailsModel.DataBean.PicListBean picListBean : picList) {
                                urlList.add(picListBean.getUrl());
                            }

                            for (EngineerShipDetailsModel.DataBean.PicListBean picListBean : picList) {
                                idList.add(picListBean.getPid());
                            }

                            // The adapter is only touched when the record has pictures; with none,
                            // the grid keeps its initial empty state.
                            if (urlList.size() != 0) {
                                // The ids go in before the URLs are added; onClick later submits
                                // this id list as fileIds.
                                gridImgAdapter.setPhotoIdList(idList);
                                gridImgAdapter.addAllUpdate(urlList);
                            }
                            // A second dialog covers the ship-type load, since the first was
                            // closed at the top of this callback.
                            showProgressDialog("正在加载");
                            getAllProjectType(token);

                        } else {
                            T.mustShow(mContext, engineerShipDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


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
                            for (ShipTypeModel.DataBean datum : data) {
                                mLeftList.add(datum.getName());
                                mId.add(datum.getOid().intValue());
                            }

                        } else {
                            T.mustShow(mContext, shipTypeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Fetches the ship types offered by the picker and is chained from a successful detail load. A
     * code-200 reply appends each type's name to mLeftList and its id to mId at the same position.
     * An error shows the retry view, whose click repeats only this request.
     */
    private void getAllProjectType(final String token) {
        mSubscription = ApiImp.get().getAllProjectType(token)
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
                                getAllProjectType(token);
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
                            for (ShipTypeModel.DataBean datum : data) {
                                mLeftList.add(datum.getName());
                                // intValue narrows the Long oid to an int because the picker is
                                // handed an Integer list.
                                mId.add(datum.getOid().intValue());
                            }

                        } else {
                            T.mustShow(mContext, shipTypeModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }


    /**
     * Action 8 opens the progress dialog and action 9 closes it. Any other action gets only the
     * handling that the base class runs first.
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
     * Submits all edited fields with the listing id and the chosen type id. Every parameter is
     * final so the retry listener built in onError can resend exactly the same values.
     */
    private void engineerShipUpdate(final String token, final long oid, final long shipTypeId, final String shipName, final String shipType, final String shipTonnage, final String shipLife, final String model, final String shipLong, final String shipWidth, final String shipDeep, final String shipDraft, final String contacts, final String contactNumber, final String remarks, final String fileIds) {
        mSubscription = ApiImp.get()
                .engineerShipUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds)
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
                                engineerShipUpdate(token, oid, shipTypeId, shipName, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel forgotPasswordModel) {
                        dissmisProgressDialog();
                        showContent();
                        // Any other code keeps the screen open with the entered values, so the
                        // user can correct them and send again.
                        if (forgotPasswordModel.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                            // Success is posted through EventBus with msg EngineerShip and action
                            // 10 before the screen closes, so subscribers learn of the change.
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("EngineerShip");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();

                        } else {
                            T.mustShow(mContext, forgotPasswordModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the detail request keeps its callbacks from touching views after the screen
        // is destroyed. The check skips a subscription that was never created or has already
        // ended.
        if (mDetailSubscription != null && !mDetailSubscription.isUnsubscribed()) {
            mDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
