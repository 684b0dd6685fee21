/*
 * Collects a job posting on one screen: the user picks a crew grade and a post from
 * server-supplied lists, fills the text fields, adds images and submits. Tapping the grade or post
 * row fetches names and ids into parallel lists and opens SeamanRankAct with the names, and
 * onActivityResult maps the chosen name back to its id by position. onClick validates the form in
 * a fixed order, joins the photo ids and calls jobWantedPublish, while the isPress flag blocks a
 * second submit until a validation failure or a server reply clears it. Each request runs on the
 * io scheduler and reports on the main thread.
 */
package melraria.haiyunyihao.features.job;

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
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.ToolbarHelper;

/**
 * Its own onClick receives clicks for the grade row, the post row and the submit button.
 */
public class PublishJobAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.edit_place)
    EditText editPlace;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.edit_rank)
    TextView editRank;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.edit_job)
    TextView editJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.edit_age)
    EditText editAge;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.edit_experience)
    EditText editExperience;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Reused for whichever picker was opened last.
     */
    private Intent intent;

    /**
     * 151 for the post picker and 152 for the grade picker; onActivityResult tests these same
     * values.
     */
    private int requestCode;
    /**
     * Read once in initEvent from SPUtils under "token", defaulting to an empty string, and passed
     * to every request.
     */
    private String token;
    //申请岗位列表
    private List<Long> mJobIdList;
    /**
     * Filled in the same loop as mJobIdList, so the name at index i belongs to the id at index i.
     * It is an ArrayList because putStringArrayListExtra needs one.
     */
    private ArrayList<String> mJobNameList;
    //船员等级
    private List<Long> mGrewGradeIdList;
    /**
     * Parallel to mGrewGradeIdList by index, in the same way as the post lists.
     */
    private ArrayList<String> mGrewGradeNameList;
    //上传图片
    private AddImgAdapter gridImgAdapter;
    //选中的id
    private Long shipGradeId;
    /**
     * Both stay null until a picker result matches a loaded name, and onClick refuses to submit
     * while either is null.
     */
    private Long postId;

    //是否按了发布
    private boolean isPress;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_job;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl);

        ToolbarHelper.setToolBar(this, getString(R.string.publish_job));

        token = (String) SPUtils.get(this, "token", "");

        // This toast listener is replaced at the end of initEvent, where the activity itself
        // becomes the button's listener, so taps reach onClick.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.T.showShort(PublishJobAct.this, "发布");
            }
        });

        // The lists are created here, before any click can start a fetch that fills them.
        mJobNameList = new ArrayList<>();
        mJobIdList = new ArrayList<>();
        mGrewGradeIdList = new ArrayList<>();
        mGrewGradeNameList = new ArrayList<>();

        // Starts with no images; onClick later reads the uploaded photo ids back through
        // getPhotoIdList.
        gridImgAdapter = new AddImgAdapter(mContext, null);
        imgGrid.setAdapter(gridImgAdapter);

        rlRank.setOnClickListener(this);
        rlJob.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding fills the @BindView fields from the layout; they stay null until it runs.
        super.onCreate(savedInstanceState);
        //绑定到黄油刀
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int newCode, int resultCode, Intent data) {
        super.onActivityResult(newCode, resultCode, data);
        // When data is null nothing changes, whatever the codes are.
        if (data != null) {
            String shipGrade = data.getStringExtra("select_service_result");
            // A result that is not RESULT_OK, or that has any other request code, changes nothing.
            if (resultCode == RESULT_OK && newCode == 152) {
                editRank.setText(shipGrade);
                editRank.setTextColor(getResources().getColor(R.color.text_black));
                // Finds the chosen name's position and takes the id at the same index. For
                // example, with names [A, B] and ids [10, 20], picking B sets shipGradeId to 20.
                // If no name matches, the earlier id is kept, or null if none was set.
                for (int i = 0; i < mGrewGradeNameList.size(); i++) {
                    if (TextUtils.equals(mGrewGradeNameList.get(i), shipGrade)) {
                        shipGradeId = mGrewGradeIdList.get(i);
                        break;
                    }
                }
            } else if (resultCode == RESULT_OK && newCode == 151) {
                // The post picker's result uses the same extra and the same name-to-id lookup
                // against the post lists.
                editJob.setText(shipGrade);
                editJob.setTextColor(getResources().getColor(R.color.text_black));
                for (int i = 0; i < mJobNameList.size(); i++) {
                    if (TextUtils.equals(mJobNameList.get(i), shipGrade)) {
                        postId = mJobIdList.get(i);
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // Setting isPress before validation stops repeated taps from sending a second
                // request. Each validation failure clears it again, as do the request's onError
                // and onNext.
                if (!isPress) {
                    isPress = true;
                    String name = editName.getText().toString().trim();
                    // A true result from toastForEmpty counts as a failure, and break then leaves
                    // the switch without sending anything.
                    if (StringUtil.toastForEmpty(mContext, name, "姓名不能为空")) {
                        isPress = false;
                        break;
                    }
                    String origin = editPlace.getText().toString().trim();
                    if (StringUtil.toastForEmpty(mContext, origin, "籍贯不能为空")) {
                        isPress = false;
                        break;
                    }
                    String age1 = editAge.getText().toString().trim();
                    if (StringUtil.toastForEmpty(mContext, age1, "年龄不能为空")) {
                        isPress = false;
                        break;
                    }
                    // Length is checked before parsing, so at most four characters reach
                    // Integer.valueOf: "1234" passes, "12345" is refused.
                    if(age1.length()>4){
                        util.T.mustShow(mContext,"年龄要小于4位数",Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }

                    Integer age = Integer.valueOf(age1);

                    String salary = editMoney.getText().toString().trim();

                    String contactNumber = editPhone.getText().toString().trim();
                    // The number must pass StringUtil.isPhoneAnd12. Salary and work experience are
                    // sent without any check.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        util.T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String workExperience = editExperience.getText().toString().trim();

                    String remarks;
                    // An empty remark is replaced by a fixed default text, so the request never
                    // carries a blank remark.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }

                    List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                    String fileIds = "";
                    // Joins the ids with commas and no trailing comma: [3, 7, 9] gives "3,7,9". An
                    // empty list leaves "", which the image check below rejects.
                    for (int i = 0; i < photoIdlist.size(); i++) {
                        if (i != photoIdlist.size() - 1) {
                            fileIds += String.valueOf(photoIdlist.get(i)) + ",";
                        } else
                            fileIds += String.valueOf(photoIdlist.get(i));
                    }

                    // Grade and post are checked after the free-text fields, so their messages
                    // appear only once the fields above are valid.
                    if (shipGradeId == null) {
                        util.T.mustShow(mContext, "船员等级不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    if (postId == null) {
                        util.T.mustShow(mContext, "岗位不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    if (fileIds == null || TextUtils.isEmpty(fileIds)) {
                        util.T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }

                    // The dialog is closed in the onError or onNext of jobWantedPublish.
                    showProgressDialog("正在加载");
                    android.util.Log.d("tag", remarks);
                    // The Long ids become strings by concatenation, so 20L gives "20"; neither can
                    // be null here after the checks above.
                    jobWantedPublish(token, name, origin, shipGradeId + "", fileIds, postId + "", age, salary, contactNumber, workExperience, remarks);
                }


                break;

            // Each picker row fetches a fresh list on every tap before its picker opens, and the
            // fetch's callbacks close the dialog.
            case R.id.rl_rank:

                showProgressDialog("正在加载");
                getGrewGrade(token);

                break;

            case R.id.rl_job:

                showProgressDialog("正在加载");
                getJob(token);

                break;

            default:
                break;
        }
    }

    //海员申请岗位
    private void getJob(final String token) {
        // Stores the subscription in mSubscription, replacing whichever request was stored before.
        mSubscription = ApiImp.get().getJob(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //观察者
                .subscribe(new Observer<RouteModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // Offers a retry that calls getJob again with the same token.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getJob(token);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success; any other code shows the
                        // server's message and opens no picker.
                        if (routeModel.getReturnCode() == 200) {
                            // Clearing first keeps the lists matching this response alone, so
                            // index positions line up with the names shown in the picker.
                            mJobIdList.clear();
                            mJobNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mJobIdList.add(data.get(i).getOid());
                                mJobNameList.add(data.get(i).getName());
                            }
                            // The names go to SeamanRankAct under "select_service", and its choice
                            // comes back to onActivityResult under "select_service_result".
                            intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mJobNameList);
                            requestCode = 151;
                            startActivityForResult(intent, requestCode);
                        } else {
                            util.T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //船员等级
    private void getGrewGrade(final String token) {
        // Mirrors getJob for crew grades: it fills the grade lists and opens the picker with
        // request code 152, and its retry also reopens the progress dialog.
        mSubscription = ApiImp.get().getGrewGrade(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //观察者
                .subscribe(new Observer<RouteModel>() {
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
                                getGrewGrade(token);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {
                            mGrewGradeIdList.clear();
                            mGrewGradeNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mGrewGradeIdList.add(data.get(i).getOid());
                                mGrewGradeNameList.add(data.get(i).getName());
                            }

                            intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mGrewGradeNameList);
                            requestCode = 152;
                            startActivityForResult(intent, requestCode);
                        } else {
                            util.T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //发布岗位
    private void jobWantedPublish(final String token, String name, String origin, String shipGradeId, String fileIds, String postId,
                                  Integer age, String salary, String contactNumber, String workExperience, String remarks) {
        // age is sent as an Integer while both ids are sent as strings.
        mSubscription = ApiImp.get().jobWantedPublish(token, name, origin, shipGradeId, fileIds, postId, age, salary, contactNumber, workExperience, remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //观察者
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
                                // Retries with the form values captured at the first tap, so edits
                                // made afterwards are not included.
                                jobWantedPublish(token, name, origin, shipGradeId, fileIds, postId, age, salary, contactNumber, workExperience, remarks);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                        // Clearing the flag here lets the user tap submit again after a failure.
                        isPress = false;
                    }

                    @Override
                    public void onNext(ForgotPasswordModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        // On code 200 the screen calls sendEventMsg and then finishes. Any other
                        // code shows the server message and keeps the form open for another try.
                        if (routeModel.getReturnCode() == 200) {

                            util.T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            sendEventMsg();
                            finish();
                        } else {
                            util.T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Cleared for either outcome, so a rejected post can be submitted again.
                        isPress = false;
                    }
                });
    }
}
