/*
 * Screen for editing an existing recruitment posting: it loads the posting by id, fills the form,
 * lets the user pick a ship grade, a job and a work place, and sends the edited values back.
 * initEvent reads the posting id from the launching intent, starts the detail request and routes
 * the row and button clicks to onClick. For grade and job, onClick fetches a list from the server
 * and opens SeamanRankAct with the names. onActivityResult then maps the chosen name back to an id
 * through parallel id and name lists. Each request runs on the io scheduler and reports on the
 * main thread; on error it hides the dialog and shows a retry view.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.app.Activity;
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

import com.bigkoo.pickerview.OptionsPickerView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.address.ChooseCityUtil;
import melraria.haiyunyihao.address.CityUtils;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.RecruitDataModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.KeyBoardUtils;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * 编辑招聘信息
 */
public class ZhaoPinAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_company)
    TextView tvCompany;                 //招聘公司
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.edit_ship_name)          //船名
            EditText editShipName;
    @BindView(R.id.tv_ship_gang)            //船港
            TextView tvShipGang;
    @BindView(R.id.edit_ship_gang)
    EditText editShipGang;
    @BindView(R.id.tv_ship_rank)
    TextView tvShipRank;                        //船等
    @BindView(R.id.ship_rank)
    TextView shipRank;
    @BindView(R.id.tv_recruit_job)
    TextView tvRecruitJob;
    @BindView(R.id.recruit_job)
    TextView recruitJob;                       //招聘职位
    @BindView(R.id.tv_money)
    TextView tvMoney;                         //招聘薪资要求
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;                           //电话
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_person)
    TextView tvPerson;                          //联系人
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.tv_remark)
    TextView tvRemark;                          //备注
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.rl_crew_level)
    RelativeLayout RlCrewLevel;
    @BindView(R.id.edit_ship_tonnage)
    EditText editShipTonnage;
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;
    @BindView(R.id.rl_work_place)
    RelativeLayout rlWorkPlace;
    @BindView(R.id.ship_work_place)
    TextView shipWorkPlace;

    /**
     * Read once in initEvent from SPUtils, with "" as the default when nothing is stored. Every
     * request in this screen sends it.
     */
    private String token;
    /**
     * Parallel to mShipIdList: the name at index i belongs to the id at index i. Both lists are
     * refilled together in getShipGrade.
     */
    private ArrayList<String> mShipNameList; //船舶等级
    /**
     * Grade ids, looked up by the index of the chosen name in onActivityResult.
     */
    private List<Long> mShipIdList;
    private Intent intent;
    /**
     * 140 marks a ship-grade pick and 141 a job pick. onActivityResult uses its own parameter, not
     * this field, to tell them apart.
     */
    private int requestCode;
    private OptionsPickerView pvOptions;
    /**
     * Posting id, read with getIntExtra. A missing extra gives 0, and larger values are limited to
     * the int range.
     */
    private long oid;
    /**
     * Job id that is sent on save. It is first set from the loaded details and replaced when a job
     * is picked; it stays null if neither happens.
     */
    private Long postId;
    /**
     * Ship-grade id that is sent on save. It is seeded by recruitDetail and overwritten by a grade
     * pick.
     */
    private Long shipGradeId;
    private List<Long> mJobIdList;
    /**
     * Parallel to mJobIdList, with the same index pairing as the ship lists.
     */
    private ArrayList<String> mJobNameList;         //职位名称


    @Override
    protected int getViewId() {
        // Layout whose ids the @BindView fields refer to.
        return R.layout.act_publish_recruit;
    }

    /**
     * Setup order: read the id, create the lists, load the token, then request the details. The
     * request must start after the token is read, because the token is one of its arguments.
     */
    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);

        // The posting id also goes unchanged into recruitUpdate, so the save targets the same
        // record that was loaded.
        oid = getIntent().getIntExtra("oid", 0);

        //船舶数据初始化
        mShipIdList = new ArrayList<>();
        mShipNameList = new ArrayList<>();

        mJobIdList = new ArrayList<>();
        mJobNameList = new ArrayList<>();
        token = (String) SPUtils.get(this, "token", "");
        // The dialog is dismissed by either onNext or onError of recruitDetail.
        showProgressDialog("正在加载中...");
        recruitDetail(token, oid);//获取招聘信息详情
        // Fills the CityUtils option lists that the work-place picker in onClick reads.
        CityUtils.initCitys(this);
        ToolbarHelper.setToolBarEdit(this, "修改招聘", "refreshFour");

        button.setText("确认修改");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(ZhaoPinAct.this, "修改");
            }
        });

        // These three rows and the button all go to onClick, which dispatches on the view id.
        rlJob.setOnClickListener(this);
        RlCrewLevel.setOnClickListener(this);
        rlWorkPlace.setOnClickListener(this);
        button.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once the superclass has finished its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:

                // These fields are trimmed and sent as they are, empty or not; only salary and
                // phone are checked.
                String company = editCompany.getText().toString().trim();

                String shipName = editShipName.getText().toString().trim();

                String shipHarbor = editShipGang.getText().toString().trim();

                String shipTonnage = editShipTonnage.getText().toString().trim();

                String workPlace = shipWorkPlace.getText().toString().trim();

                String s = editMoney.getText().toString().trim();

                // Continues only when toastForEmpty returns false for the salary text; otherwise
                // nothing is sent and the button case ends.
                if (!StringUtil.toastForEmpty(ZhaoPinAct.this, s, "薪资要求不能为空")) {
                    // Caps the text at 9 characters, so the largest accepted number, 999999999,
                    // fits in an int. For example, "1234567890" is rejected here.
                    if (s.length() > 9) {
                        T.mustShow(ZhaoPinAct.this, "薪资不能大于9位", Toast.LENGTH_SHORT);
                        return;
                    }

                    // Parses the salary text as a decimal int. Text that is not an integer, such
                    // as "5k", throws NumberFormatException at this line.
                    int salary = Integer.valueOf(s);


                    String contactNumber = editPhone.getText().toString().trim();
                    // A number that fails isPhoneAnd12 stops the save before any dialog appears.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(ZhaoPinAct.this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        return;
                    }
                    String contacts = editPerson.getText().toString().trim();
                    String remarks = editRemark.getText().toString().trim();
                    // Dismissed in recruitUpdate's onNext or onError.
                    showProgressDialog("正在加载");

                    // shipGradeId and postId come from the fields set by loading or picking, not
                    // from the text shown in the rows.
                    recruitUpdate(token, oid, company, shipName, shipHarbor, shipTonnage, shipGradeId, workPlace, postId,
                            salary, contacts, contactNumber, remarks);
                }
                break;
            case R.id.rl_job:
                //职位选择
                showProgressDialog("正在加载");
                // The picker opens only after the job list arrives, in getJob's onNext.
                getJob(token);//获取职务信息
                break;
            case R.id.rl_crew_level:
                //船舶选择
                showProgressDialog("正在加载");
                // Same flow as the job row, but for grades and request code 140.
                getShipGrade(token);//获取船舶等级
                break;
            case R.id.rl_work_place:
                // Hides the soft keyboard so it does not cover the picker.
                KeyBoardUtils.hidesoftinput(this);
                // A new picker is built on every tap from the city lists filled in initEvent.
                pvOptions = ChooseCityUtil.initPickView(this, CityUtils.options1Items, CityUtils.options2Items, CityUtils.options3Items);
                pvOptions.show();

                // The listener is attached after show. It still gets the choice, because the
                // selection arrives later on the main thread.
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Builds the place text from the province name, then the city name, then
                        // the district name, joined with tabs. For names "A", "B", "C" the text is
                        // "A\tB\tC". An empty city name gives just "A", and then the district is
                        // not checked.
                        String tx = CityUtils.options1Items.get(options1).getName();
                        if (!TextUtils.isEmpty(CityUtils.options2Items.get(options1).get(option2).getName())) {//如果不等于空，此时城市
                            tx = tx + "\t" + CityUtils.options2Items.get(options1).get(option2).getName();
                            if (!TextUtils.isEmpty(CityUtils.options3Items.get(options1).get(option2).get(options3).getName())) {
                                //如果三级城市，地级城市不为空，此时区域
                                tx = tx + "\t" + CityUtils.options3Items.get(options1).get(option2).get(options3).getName();
                            }
                        }
                        shipWorkPlace.setText(tx);
                        // Black marks the value as filled in rather than placeholder text.
                        shipWorkPlace.setTextColor(getResources().getColor(R.color.text_black));

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends the edited posting. All arguments are captured so the retry handler can resend the
     * exact same values.
     */
    private void recruitUpdate(String token, long oid, String company, String shipName, String shipHarbor,
                               String shipTonnage, Long shipGradeId,
                               String workPlace,
                               Long job,
                               Integer salary, String contacts,
                               String contactNumber, String remarks) {
        // Kept in mSubscription, which replaces any subscription stored there earlier.
        mSubscription = ApiImp.get().recruitUpdate(token, oid, company, shipName, shipHarbor,
                shipTonnage, shipGradeId, workPlace, job, salary, contacts, contactNumber, remarks)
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
                        // The retry view resends the same captured arguments and shows the dialog
                        // again.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");

                                recruitUpdate(token, oid, company, shipName, shipHarbor,
                                        shipTonnage, shipGradeId, workPlace, job,
                                        salary, contacts, contactNumber, remarks);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel forgotPasswordModel) {
                        dissmisProgressDialog();
                        showContent();
                        // A return code of 200 means success. Any other code shows the server's
                        // message and keeps the screen open for another try.
                        if (forgotPasswordModel.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改", Toast.LENGTH_SHORT);
                            EventMessage message = new EventMessage();
                            // The tag "refreshFour" matches the one passed to ToolbarHelper in
                            // initEvent. The event is posted before finish so listeners can
                            // refresh.
                            message.setMsg("refreshFour");
                            message.action = 10;
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            T.mustShow(mContext, forgotPasswordModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    /**
     * 获取船舶等级
     */
    private void getShipGrade(String token) {
        // Fetches ship grades and, on success, opens SeamanRankAct with their names.
        mSubscription = ApiImp.get().getShipGrade(token)
                .subscribeOn(Schedulers.io())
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

                                getShipGrade(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {
                            // Clears both lists before refilling, so repeated taps do not append
                            // duplicates and indices stay paired.
                            mShipIdList.clear();
                            mShipNameList.clear();

                            // Empty data leaves both lists empty, and the selection screen still
                            // opens with an empty list.
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();

                            for (int i = 0; i < size; i++) {
                                mShipIdList.add(data.get(i).getOid());
                                mShipNameList.add(data.get(i).getName());
                            }

                            intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mShipNameList);
                            requestCode = 140;
                            // The result comes back to onActivityResult under code 140.
                            startActivityForResult(intent, requestCode);

                        } else {
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 获取船舶职位
     */
    private void getJob(String token) {
        // Same flow as getShipGrade, but fills the job lists and uses request code 141.
        mSubscription = ApiImp.get().getJob(token)
                .subscribeOn(Schedulers.io())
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
                                // This retry calls getJob directly, without showing the progress
                                // dialog first.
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
                            mJobIdList.clear();
                            mJobNameList.clear();

                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();

                            for (int i = 0; i < size; i++) {
                                mJobIdList.add(data.get(i).getOid());
                                mJobNameList.add(data.get(i).getName());
                            }

                            intent = new Intent(ZhaoPinAct.this, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mJobNameList);
                            requestCode = 141;
                            // The result comes back under code 141.
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent, for example when the user backs out, leaves the fields unchanged.
        if (data != null) {
            String result = data.getStringExtra("select_service_result");    //所选择的名字

            if (resultCode == Activity.RESULT_OK && requestCode == 140) {
                shipRank.setText(result);
                shipRank.setTextColor(getResources().getColor(R.color.text_black));
                //船舶等级
                for (int i = 0; i < mShipNameList.size(); i++) {
                    if (TextUtils.equals(mShipNameList.get(i), result)) {
                        shipGradeId = mShipIdList.get(i);
                        break;
                    }
                }

            } else if (resultCode == Activity.RESULT_OK && requestCode == 141) {
                recruitJob.setText(result);
                recruitJob.setTextColor(getResources().getColor(R.color.text_black));
                //船舶职位
                for (int i = 0; i < mJobNameList.size(); i++) {
                    if (TextUtils.equals(mJobNameList.get(i), result)) {
                        postId = mJobIdList.get(i);
                        break;
                    }
                }

            }
        }
    }

    /**
     * 个人中心的招聘信息详情
     */
    public void recruitDetail(String token, Long oid) {
        ApiImp.get().recruitDetail(token, oid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecruitDataModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // The retry reuses the same token and id captured from the first
                                // call.
                                recruitDetail(token, oid);
                            }
                        });
                    }

                    @Override
                    public void onNext(RecruitDataModel recruitDataModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (recruitDataModel.getReturnCode() == 200) {
                            // The ids are seeded here so saving without opening the pickers still
                            // sends the current grade and job.
                            postId = recruitDataModel.getData().getPostId();
                            shipGradeId = recruitDataModel.getData().getShipGradeId();
                            editCompany.setText(recruitDataModel.getData().getCompany());
                            editShipName.setText(recruitDataModel.getData().getShipName());
                            editShipGang.setText(recruitDataModel.getData().getShipHarbor());
                            editShipTonnage.setText(recruitDataModel.getData().getShipTonnage() + "");
                            shipRank.setText(recruitDataModel.getData().getShipGrade());
                            // A null work place shows as empty text rather than the word "null";
                            // the remarks field below is handled the same way.
                            shipWorkPlace.setText(recruitDataModel.getData().getWorkPlace() == null ? "" : recruitDataModel.getData().getWorkPlace() + "");
                            recruitJob.setText(recruitDataModel.getData().getPost() + "");
                            editMoney.setText(recruitDataModel.getData().getSalary() + "");
                            editPhone.setText(recruitDataModel.getData().getContactNumber() + "");
                            editPerson.setText(recruitDataModel.getData().getContacts());
                            editRemark.setText(recruitDataModel.getData().getRemarks() == null ? "" : recruitDataModel.getData().getRemarks() + "");

                            // Turns every loaded value black to mark it as filled in.
                            editCompany.setTextColor(getResources().getColor(R.color.text_black));
                            editShipName.setTextColor(getResources().getColor(R.color.text_black));
                            editShipGang.setTextColor(getResources().getColor(R.color.text_black));
                            editShipTonnage.setTextColor(getResources().getColor(R.color.text_black));
                            shipRank.setTextColor(getResources().getColor(R.color.text_black));
                            shipWorkPlace.setTextColor(getResources().getColor(R.color.text_black));
                            recruitJob.setTextColor(getResources().getColor(R.color.text_black));
                            editMoney.setTextColor(getResources().getColor(R.color.text_black));
                            editPhone.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            editRemark.setTextColor(getResources().getColor(R.color.text_black));

                        } else {
                            // Any return code other than 200 leaves the form empty and shows the
                            // server's message.
                            T.mustShow(mContext, recruitDataModel.getMsg(), Toast.LENGTH_SHORT);

                        }
                    }
                });

    }
}
