/*
 * Screen for editing an existing crew job-wanted entry, identified by the "oid" extra of its
 * intent. initEvent reads the stored token, attaches the image grid adapter and loads the entry
 * with jobWantedDetails, which fills the form and seeds shipGradeId and postId. Tapping the rank
 * or post row fetches a list from the server, keeps ids and names in parallel lists and opens
 * SeamanRankAct with the names; onActivityResult maps the chosen name back to its id. The button
 * validates the form and calls jobWantedUpdate, which on success posts an EventMessage with action
 * 10 and closes the screen.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.os.Bundle;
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
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.JobFindModel;
import melraria.haiyunyihao.model.RouteModel;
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

public class JobFindAct extends BaseActivity implements View.OnClickListener {


    /**
     * JobFindAct$$ViewBinder.bind fills the fields below from the layout ids in their annotations,
     * and its unbinder sets them back to null.
     */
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
    /**
     * editRank and editJob are TextViews, not EditTexts. In this code their text is set only from
     * a picker result or from the loaded entry.
     */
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
     * Holds the grid's photos and their ids. onClick reads the ids from it as the file ids for the
     * update.
     */
    private AddImgAdapter gridImgAdapter;
    private String token;
    /**
     * getJob fills mJobIdList and mJobNameList together, so index i of one matches index i of the
     * other. onActivityResult relies on that pairing.
     */
    private List<Long> mJobIdList;//职位的ID
    private ArrayList<String> mJobNameList;//职位的名字
    /**
     * getGrewGrade fills these two lists with the same pairing, for crew grades.
     */
    private List<Long> mGrewGradeIdList;
    private ArrayList<String> mGrewGradeNameList;
    private Intent intent;
    /**
     * The last request code used to start SeamanRankAct: 151 for post, 152 for crew grade.
     */
    private int requestCode;
    /**
     * Null until the detail load or a picker sets it. The submit path refuses to send while this
     * or postId is null.
     */
    private Long shipGradeId;     //船员等级ID
    private Long postId;
    /**
     * Id of the entry being edited. It is read as an int extra, widened to long, and is 0 when the
     * extra is absent.
     */
    private long oid;
    /**
     * Held separately so that onDestroy can cancel the detail load.
     */
    private Subscription mDetailSubscription;
    @Override
    protected int getViewId() {
        return R.layout.act_publish_job;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl);
        // Read from SPUtils with an empty-string default; every request on this screen passes it.
        token = (String) SPUtils.get(this, "token", "");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                util.T.showShort(JobFindAct.this, "发布");
            }
        });

        ToolbarHelper.setToolBarEdit(this, getString(R.string.update_job), "refreshThree");
        mJobNameList = new ArrayList<>();
        mJobIdList = new ArrayList<>();
        mGrewGradeIdList = new ArrayList<>();
        mGrewGradeNameList = new ArrayList<>();
        button.setText("确认修改");
        // The adapter starts with null data. jobWantedDetails later supplies the loaded photos and
        // their ids.
        gridImgAdapter = new AddImgAdapter(mContext, null);
        imgGrid.setAdapter(gridImgAdapter);
        oid = getIntent().getIntExtra("oid", 0);
        showProgressDialog("正在加载中...");
        // Each callback of this request, success or error, dismisses the dialog shown just above.
        jobWantedDetails(token,oid);
        rlRank.setOnClickListener(this);
        rlJob.setOnClickListener(this);
        // This registration makes onClick(View) the button's handler, which routes a tap to
        // validation and jobWantedUpdate.
        button.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Stops the detail request so its callbacks no longer touch this activity's views after
        // destroy.
        if (mDetailSubscription != null && !mDetailSubscription.isUnsubscribed()) {
            mDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated JobFindAct$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event != null) {
            // Action 8 shows the loading dialog and action 9 hides it. Other actions get only the
            // base class handling.
            if (event.action == 8) {
                showProgressDialog("正在加载中...");
            } else if (event.action == 9) {
                dissmisProgressDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the current rank and post unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        String picked = data.getStringExtra("select_service_result");
        if (requestCode == 152) {
            editRank.setText(picked);
            // Maps the chosen name back to its id through the parallel lists: with names [A, B]
            // and ids [5, 7], picking B gives index 1 and id 7. The name must be one that was
            // sent, since indexOf returns -1 otherwise and get(-1) throws. If a name appears
            // twice, the first match wins.
            shipGradeId = mGrewGradeIdList.get(mGrewGradeNameList.indexOf(picked));
        } else if (requestCode == 151) {
            editJob.setText(picked);
            postId = mJobIdList.get(mJobNameList.indexOf(picked));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button:
                String name = editName.getText().toString().trim();
                String origin = editPlace.getText().toString().trim();
                String age1 = editAge.getText().toString().trim();
                // Name and place are sent as typed, even when empty. Age is the first required
                // field.
                if (StringUtil.toastForEmpty(mContext, age1, "年龄不能为空"))
                    return;
                // Length is checked before parsing: "1234" passes and "12345" is rejected, which
                // also keeps the value well inside int range.
                if (age1.length() > 4) {
                    T.mustShow(mContext, "年龄要小于4位数", Toast.LENGTH_SHORT);
                    return;
                }
                Integer age = Integer.valueOf(age1);
                String salary = editMoney.getText().toString().trim();
                String contactNumber = editPhone.getText().toString().trim();
                if (!StringUtil.isPhoneAnd12(contactNumber)) {
                    T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                    return;
                }
                String workExperience = editExperience.getText().toString().trim();
                String remarks = editRemark.getText().toString().trim();
                String fileIds = "";
                List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                // Joins the photo ids with commas and no trailing comma: ids [3, 8, 11] give
                // "3,8,11", and an empty list gives "".
                for (int i = 0; i < photoIdlist.size(); i++) {
                    if (i != photoIdlist.size() - 1) {
                        fileIds = fileIds + String.valueOf(photoIdlist.get(i)) + ",";

                    } else {
                        fileIds = fileIds + String.valueOf(photoIdlist.get(i));
                    }

                }
                // Only the ids are sent, taken from the loaded entry or the pickers. The text
                // shown in editRank and editJob is not sent.
                if (shipGradeId == null) {

                    T.mustShow(mContext, "船员等级不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                if (postId == null) {

                    T.mustShow(mContext, "岗位不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // At least one photo id is required before the request goes out.
                if (photoIdlist == null || photoIdlist.size() == 0) {
                    T.mustShow(mContext, "您必须上传一张求职图片", Toast.LENGTH_SHORT);
                    return;
                }

                showProgressDialog("正在加载");

                // Both ids are sent as decimal strings through string concatenation, and the age
                // as the parsed Integer.
                jobWantedUpdate(token,  oid, name, origin, shipGradeId+"", fileIds, postId+"", age, salary, contactNumber, workExperience, remarks);


                break;
            case R.id.rl_rank:
                // The list is fetched again on each tap. The picker opens only after the fetch
                // succeeds with return code 200.
                showProgressDialog("正在加载");
                getGrewGrade(token);
                break;
            case R.id.rl_job:
                showProgressDialog("正在加载");
                getJob(token);
                break;
        }


    }

    //获取工作
    private void getJob(String token) {
        // Runs the request on the io scheduler and delivers the callbacks on the main thread,
        // where the views and lists are touched.
        mSubscription = ApiImp.get().getJob(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The error view's retry runs getJob again with the same token.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getJob(token);

                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {

                            // Both lists are cleared and then refilled in one loop, so their
                            // indexes stay paired for onActivityResult.
                            mJobIdList.clear();
                            mJobNameList.clear();
                            //拿到数据的长度
                            int size = routeModel.getData().size();
                            //拿到data对象
                            List<RouteModel.DataBean> data = routeModel.getData();
                            //集合里添加
                            for (int i = 0; i < size; i++) {
                                mJobIdList.add(data.get(i).getOid());
                                mJobNameList.add(data.get(i).getName());
                            }
                            // Only the names go to SeamanRankAct, under "select_service". The
                            // picked name comes back under "select_service_result" with request
                            // code 151.
                            intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mJobNameList);
                            requestCode = 151;
                            startActivityForResult(intent, requestCode);
                        } else {

                            // Any other return code shows the server's message and opens no
                            // picker.
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    //获取船员等级
    private void getGrewGrade(String token) {
        // Same flow as getJob, but for crew grades and with request code 152.
        mSubscription = ApiImp.get().getGrewGrade(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteModel>() {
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
                                // This retry shows the loading dialog again before it requests the
                                // list.
                                getGrewGrade(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {

                            mGrewGradeIdList.clear();
                            mGrewGradeNameList.clear();
                            //拿到数据的长度
                            int size = routeModel.getData().size();
                            //拿到data对象
                            List<RouteModel.DataBean> data = routeModel.getData();
                            //集合里添加
                            for (int i = 0; i < size; i++) {
                                mGrewGradeIdList.add(data.get(i).getOid());
                                mGrewGradeNameList.add(data.get(i).getName());
                            }
                            intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mGrewGradeNameList);
                            requestCode = 152;
                            startActivityForResult(intent, requestCode);
                        } else {

                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }


    /**
     * 船员求职-详情
     *jobWantedDetails
     */
 public void jobWantedDetails(String token, Long oid){
     // Stored in its own field so that onDestroy can cancel it. The retry handler captures the
     // same token and oid.
     mDetailSubscription = ApiImp.get().jobWantedDetails(token,oid).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Observer<JobFindModel>() {
                 @Override
                 public void onCompleted() {
                     T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                 }

                 @Override
                 public void onError(Throwable e) {
                     T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                     dissmisProgressDialog();
                     // The retry runs this request again with the same token and oid.
                     showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             showProgressDialog("正在加载");
                             jobWantedDetails(token, oid);

                         }
                     });
                 }

                 @Override
                 public void onNext(JobFindModel  model) {
                     dissmisProgressDialog();
                     showContent();
                     if (model.getReturnCode() == 200) {

                       JobFindModel.DataBean data = model.getData();
                       // Seeding both ids from the loaded entry lets the user submit without
                       // opening either picker.
                       shipGradeId = new Long(data.getCrewGradeId());
                       postId  = new Long(data.getPostId());
                         editName.setText(data.getName());//姓名
                         // Concatenating with an empty string turns each value into text before it
                         // is shown.
                         editPlace.setText(""+data.getOrigin()); //籍贯
                         editRank.setText(""+data.getCrewGrade());//船员等级
                         editJob.setText(""+data.getPost());//岗位
                         editAge.setText(""+data.getAge()); //年龄
                         editMoney.setText(""+data.getSalary());//期望薪资
                         editPhone.setText(""+data.getContactNumber()); //联系电话
                         editExperience.setText(data.getWorkExperience());//工作经验
                         editRemark.setText(data.getRemarks());//备注
                         //加载网络图片
                         List<String> urlList = new ArrayList<String>();
                         List<Long> idList = new ArrayList<Long>();
                         // Two passes over the same picture list build the urls and the ids in the
                         // same order, so position i in both lists refers to one picture.
                         for (JobFindModel.DataBean.PicListBean picListBean :  data.getPicList()) {
                             urlList.add(picListBean.getUrl());
                         }
                         for (JobFindModel.DataBean.PicListBean picListBean :  data.getPicList()) {
                             idList.add(picListBean.getPid());
                         }
                         // The adapter is updated only when the entry has pictures, and the id
                         // list is set before the urls are added.
                         if (urlList.size() != 0) {
                             gridImgAdapter.setPhotoIdList(idList);
                             gridImgAdapter.addAllUpdate(urlList);
                         }
                         // Once the entry has loaded, each form field's text switches to the
                         // text_black colour.
                         editName.setTextColor(getResources().getColor(R.color.text_black));
                         editPlace.setTextColor(getResources().getColor(R.color.text_black));
                         editRank.setTextColor(getResources().getColor(R.color.text_black));
                         editJob.setTextColor(getResources().getColor(R.color.text_black));
                         editAge.setTextColor(getResources().getColor(R.color.text_black));
                         editMoney.setTextColor(getResources().getColor(R.color.text_black));
                         editPhone.setTextColor(getResources().getColor(R.color.text_black));
                         editExperience.setTextColor(getResources().getColor(R.color.text_black));
                         editRemark.setTextColor(getResources().getColor(R.color.text_black));

                     } else {

                         T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                     }

                 }
             });

 }




    /**
     * 船员求职-修改
     *   jobWantedUpdate
     */
    private void jobWantedUpdate(String token,  long oid, String name, String origin, String shipGradeId, String fileIds, String postId, Integer age, String salary, String contactNumber, String workExperience, String remarks) {
        // The retry handler captures every form value, so a retry resends exactly what passed
        // validation.
        mSubscription = ApiImp.get().
                jobWantedUpdate(token,  oid, name, origin, shipGradeId, fileIds, postId, age, salary, contactNumber, workExperience, remarks).subscribeOn(Schedulers.io())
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
                                jobWantedUpdate(token, oid, name, origin, shipGradeId, fileIds, postId, age, salary, contactNumber, workExperience, remarks);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {

                            // On success the EventMessage, tagged "refreshThree" with action 10,
                            // goes out on the default EventBus before finish closes the screen.
                            T.show(JobFindAct.this, "修改成功", Toast.LENGTH_SHORT);

                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("refreshThree");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);

                            finish();
                        } else {

                            // On failure the screen stays open with the form intact and shows the
                            // server's message.
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

}
