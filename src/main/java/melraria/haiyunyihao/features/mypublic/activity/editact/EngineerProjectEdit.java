/*
 * Lets the user change an existing engineering project record chosen by the intent's "oid" extra.
 * initEvent starts two requests at once: one fills index-aligned ship type name and id lists, the
 * other prefills the form fields, shipTypeId and the image grid. Tapping the type row opens
 * SeamanRankAct with those lists under request code 555, and its result replaces the type text and
 * shipTypeId. Tapping the button validates the form, joins the image ids and sends the update; on
 * a 200 code it posts an EventMessage with action 10 and closes. Requests run on the io scheduler
 * and deliver on the main thread.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.os.Bundle;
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
import melraria.haiyunyihao.model.EngineerProjectDetailsModel;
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
import util.ToolbarHelper;

/**
 * The view fields below are package-visible because ButterKnife's generated binder writes them
 * directly and cannot reach private fields.
 */
public class EngineerProjectEdit extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.edit_public_gang)
    EditText editPublicGang;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.edit_ship_type)
    TextView editShipType;
    @BindView(R.id.edit_public_hangxian)
    EditText editPublicHangxian;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_wecat)
    EditText editWecat;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.button)
    Button button;
    /**
     * Sent as shipTypeId in the update; first set from the loaded details, then replaced by any
     * picker result, and 0 if neither arrives.
     */
    private long shipTypeId;
    private AddImgAdapter gridImgAdapter;
    private String token;
    /**
     * Names and ids are appended together by getAllProjectType, so index i of both lists describes
     * one ship type; both lists go to the picker unchanged.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    /**
     * Read from the intent as an int extra and widened to long; 0 when the extra is missing.
     */
    private long oid;
    /**
     * Kept apart from the inherited mSubscription, which both getAllProjectType and
     * engineerProjectUpdate assign, so onDestroy can cancel the detail request on its own.
     */
    private Subscription mDetailSubscription;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_project_pulish;
    }

    @Override
    protected void initEvent() {
        //首先是控制器的初始化
        initViewController(R.id.rl_net);
        // The token read here is passed unchanged to all three requests and to their retries.
        token = (String) SPUtils.get(this, "token", "");
        oid = getIntent().getIntExtra("oid", 0);
        ToolbarHelper.setToolBarEdit(this, "修改工程项目", "EngineerProject");
        button.setText("确认修改");
        //图片的适配器
        gridImgAdapter = new AddImgAdapter(this, null);
        imgGrid.setAdapter(gridImgAdapter);
        //初始化接口问题
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
        getAllProjectType(token);
        // One dialog covers both requests started around it; each observer calls
        // dissmisProgressDialog, so whichever response or error comes first dismisses it.
        showProgressDialog("正在加载");
        engineerProjectDetail(token, oid);
        rlType.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    //所有工程类型产品
    private void getAllProjectType(String token) {
        // The error path shows a retry view that runs this same request again with the same token.
        mSubscription = ApiImp.get().getAllProjectType(token)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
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
                        util.T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Appends rather than replaces, and only on a 200 code; e.g. types {A,
                            // oid 3} and {B, oid 5} give names [A, B] and ids [3, 5]. Any other
                            // code leaves both lists empty and shows the server message.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                mId.add(dataBean.getOid().intValue());
                            }
                        } else {
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 555 is the request code used when opening the picker; a cancelled pick or missing data
        // leaves the current type untouched.
        if (resultCode == RESULT_OK && requestCode == 555 && data != null) {
            editShipType.setText(data.getStringExtra("select_service_result"));
            // A result without "portid" sets the id to 0 even though the text still changes.
            shipTypeId = data.getIntExtra("portid", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type:
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择船舶类型");
                // The lists hold whatever has loaded at tap time; if getAllProjectType has not
                // answered yet, the picker receives empty lists.
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, 555);
                break;
            case R.id.button:
                // Project name and ship type text are sent without checks; only quantity, phone
                // number and images can stop the submit.
                String projectName = editPublicGang.getText().toString().trim();
                String shipType = editShipType.getText().toString().trim();
                // Quantity is mandatory. The trimmed text must be digits within int range, or a
                // toast asks for a correct number and the submit stops.
                if (!StringUtil.toastForEmpty(this, editPublicHangxian.getText().toString().trim(), "船舶的数量不能为空")) {
                    Integer needNumber;
                    try {
                        needNumber = Integer.valueOf(editPublicHangxian.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        util.T.mustShow(this, "请输入正确的船舶数量", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Field names do not match their content: editShipHeight holds the project
                    // company, editPerson the company address, editWecat the contact and
                    // editCompany the phone number, the same mapping the detail response fills.
                    String projectCompany = editShipHeight.getText().toString().trim();
                    String companyAddress = editPerson.getText().toString().trim();
                    String contacts = editWecat.getText().toString().trim();
                    String contactNumber = editCompany.getText().toString().trim();
                    // Runs after the quantity parse, so when both values are wrong only the
                    // quantity toast appears.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        util.T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        return;
                    }
                    String remarks = editRemark.getText().toString().trim();
                    List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                    String fileIds = "";
                    // Joins the ids with commas and no trailing comma: ids [12, 7, 30] give
                    // "12,7,30", and a single id 12 gives "12".
                    for (int i = 0; i < photoIdlist.size(); i++) {
                        if (i != photoIdlist.size() - 1) {
                            fileIds = fileIds + String.valueOf(photoIdlist.get(i)) + ",";
                        } else {
                            fileIds = fileIds + String.valueOf(photoIdlist.get(i));
                        }
                    }
                    // An empty id list leaves fileIds empty, so at least one image id is required
                    // before the update is sent.
                    if (fileIds == null || TextUtils.isEmpty(fileIds)) {
                        util.T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
                        return;
                    }
                    showProgressDialog("正在加载");
                    // The shown type text and the numeric shipTypeId are sent as separate
                    // arguments.
                    engineerProjectUpdate(token, oid, shipTypeId, projectName, shipType, needNumber, projectCompany, companyAddress, contacts, contactNumber, remarks, fileIds);
                }
                break;
        }
    }

    //请求工程项目详情
    private void engineerProjectDetail(String token, Long oid) {
        mDetailSubscription = ApiImp.get().engineerProjectDetail(token, oid)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerProjectDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                engineerProjectDetail(token, oid);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerProjectDetailsModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only a 200 code fills the form; any other code leaves the fields as they
                        // are and shows the server message.
                        if (model.getReturnCode() == 200) {
                            EngineerProjectDetailsModel.DataBean data = model.getData();
                            editPublicGang.setText(data.getProjectName());
                            editShipType.setText(data.getShipType() + "");
                            // The quantity is shown as text here and is parsed back with
                            // Integer.valueOf on submit.
                            editPublicHangxian.setText(data.getNeedNumber() + "");
                            editShipHeight.setText(data.getProjectCompany());
                            editPerson.setText(data.getCompanyAddress());
                            editWecat.setText(data.getContacts());
                            editCompany.setText(data.getContactNumber());
                            editRemark.setText(data.getRemarks());
                            // Prefilling the id means a submit without reopening the picker keeps
                            // the saved ship type.
                            shipTypeId = data.getShipTypeId();
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editShipType.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicHangxian.setTextColor(getResources().getColor(R.color.text_black));
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            editWecat.setTextColor(getResources().getColor(R.color.text_black));
                            editCompany.setTextColor(getResources().getColor(R.color.text_black));
                            editRemark.setTextColor(getResources().getColor(R.color.text_black));
                            List<String> urlList = new ArrayList<>();
                            List<Long> idList = new ArrayList<>();
                            // Two passes over the same picture list keep urlList and idList in the
                            // same order, so entry i of both belongs to one picture.
                            for (EngineerProjectDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()) {
                                urlList.add(picListBean.getUrl());
                            }
                            for (EngineerProjectDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()) {
                                idList.add(picListBean.getPid());
                            }
                            // The early return comes after the text fields are filled, so a record
                            // without pictures still shows its data but leaves the grid as
                            // created.
                            if (urlList.size() == 0) {
                                return;
                            }
                            gridImgAdapter.setPhotoIdList(idList);
                            gridImgAdapter.addAllUpdate(urlList);
                        } else {
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event != null) {
            // Action 8 shows and action 9 hides the progress dialog; other actions only reach the
            // base handler called above.
            if (event.action == 8) {
                showProgressDialog("正在加载中...");
            } else if (event.action == 9) {
                dissmisProgressDialog();
            }
        }
    }

    //修改工程项目
    private void engineerProjectUpdate(String token, long oid, long shipTypeId, String projectName, String shipType, Integer needNumber, String projectCompany, String companyAddress, String contacts, String contactNumber, String remarks, String fileIds) {
        // Overwrites mSubscription, so once an update starts the type-list subscription is no
        // longer held in this field.
        mSubscription = ApiImp.get().engineerProjectUpdate(token, oid, shipTypeId, projectName, shipType, needNumber, projectCompany, companyAddress, contacts, contactNumber, remarks, fileIds)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // The retry reuses the captured arguments, so edits made after the
                                // failure are not included.
                                engineerProjectUpdate(token, oid, shipTypeId, projectName, shipType, needNumber, projectCompany, companyAddress, contacts, contactNumber, remarks, fileIds);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            util.T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                            // The event is posted on the default EventBus before finish, so its
                            // subscribers receive action 10 with message "EngineerProject" only
                            // after a 200 code.
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("EngineerProject");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        } else {
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });


    }


    @Override
    protected void onDestroy() {
        // Cancels the detail request if it is still running, so its observer cannot write into the
        // views of a destroyed screen.
        if (mDetailSubscription != null && !mDetailSubscription.isUnsubscribed()) {
            mDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields through the generated
        // EngineerProjectEdit$$ViewBinder.
        ButterKnife.bind(this);
    }
}
