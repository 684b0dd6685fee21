/*
 * Lets a user fill in and post a crew recruitment notice. initEvent prepares the lists, loads the
 * stored token and city data, and wires the clickable rows. onClick then either validates the form
 * and sends it through recruitPublish, fetches rank or job lists for a picker screen, or opens a
 * three-level place picker. getShipGrade and getJob fill parallel id and name lists and launch
 * SeamanRankAct with the names; onActivityResult maps the chosen name back to the id that
 * recruitPublish later sends. Network replies arrive on the main thread, where they update the
 * views and the isPress flag.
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

import com.bigkoo.pickerview.OptionsPickerView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.address.ChooseCityUtil;
import melraria.haiyunyihao.address.CityUtils;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.KeyBoardUtils;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

public class PublishRecruitAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.edit_ship_name)
    EditText editShipName;
    @BindView(R.id.tv_ship_gang)
    TextView tvShipGang;
    @BindView(R.id.edit_ship_gang)
    EditText editShipGang;
    @BindView(R.id.tv_ship_rank)
    TextView tvShipRank;
    @BindView(R.id.ship_rank)
    TextView shipRank;
    @BindView(R.id.tv_recruit_job)
    TextView tvRecruitJob;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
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
    @BindView(R.id.recruit_job)
    TextView recruitJob;
    private Intent intent;
    private String token;
    /**
     * Ship grade ids, index-aligned with mShipNameList. getShipGrade refills both lists together,
     * so position i in one matches position i in the other.
     */
    private List<Long> mShipIdList;
    private ArrayList<String> mShipNameList;
    /**
     * Holds the request code of the last picker launch: 140 for ship grade, 141 for job.
     * onActivityResult matches its own parameter against the same numbers.
     */
    private int requestCode;
    /**
     * Same pairing for job ids and mJobNameList, refilled together by getJob.
     */
    private List<Long> mJobIdList;
    private ArrayList<String> mJobNameList;
    private OptionsPickerView pvOptions;
    /**
     * Set only in onActivityResult and null until a grade name is matched. It is passed as is to
     * recruitPublish.
     */
    private Long shipGradeId;
    /**
     * Job id, set the same way from the job picker result and null until one is matched.
     */
    private Long postId;
    /**
     * True while a publish attempt is under way. It makes further button taps do nothing until
     * validation fails or the server reply reaches onNext.
     */
    private boolean isPress;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_recruit;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        mShipIdList = new ArrayList<>();
        mShipNameList = new ArrayList<>();
        mJobIdList = new ArrayList<>();
        mJobNameList = new ArrayList<>();

        // Token read from shared preferences with an empty default. It is sent unchanged with
        // every request below.
        token = (String) SPUtils.get(this, "token", "");
        //城市
        CityUtils.initCitys(this);
        ToolbarHelper.setToolBar(this, getString(R.string.publish_recruit));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(PublishRecruitAct.this, "发布");
            }
        });
        rlJob.setOnClickListener(this);
        RlCrewLevel.setOnClickListener(this);
        rlWorkPlace.setOnClickListener(this);
        // A View keeps a single click listener, so this registration is the one in effect. Button
        // taps go to the R.id.button case of onClick.
        button.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // isPress is set before validation. A second tap during validation or while the
                // request is in flight therefore does nothing.
                if (!isPress) {
                    isPress = true;
                    //公司名称
                    String company = editCompany.getText().toString().trim();
                    // Each failed check shows a message, clears isPress so the button works again,
                    // and returns without sending anything.
                    if (StringUtil.toastForEmpty(this, company, "公司要求不能为空")) {
                        isPress = false;
                        return;
                    }
                    //船舶港口 可以不填
                    String shipHarbor = editShipGang.getText().toString().trim();
                    //船舶名字
                    String shipName = editShipName.getText().toString().trim();
                    if (StringUtil.toastForEmpty(this, shipName, "船舶要求不能为空")) {
                        isPress = false;
                        return;
                    }

                    //船舶吨位 shipTonnage
                    String shipTonnage = editShipTonnage.getText().toString().trim();
                    if (StringUtil.toastForEmpty(this, shipTonnage, "吨位要求不能为空")) {
                        isPress = false;
                        return;
                    }

                    //工作地
                    String workPlace = shipWorkPlace.getText().toString().trim();
                    // The work place view keeps a fixed literal until the picker sets real text.
                    // Equality with that literal therefore means no place was chosen.
                    if (TextUtils.equals(workPlace, "请选择工作地点")) {
                        T.mustShow(this, "工作地点不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }

                    //职位
                    String job = recruitJob.getText().toString().trim();
                    if (StringUtil.toastForEmpty(this, job, "职位要求不能为空")) {
                        isPress = false;
                        return;
                    }

                    //薪资 salary
                    String salaryText = editMoney.getText().toString().trim();
                    if (StringUtil.toastForEmpty(this, salaryText, "薪资要求不能为空")) {
                        isPress = false;
                        return;
                    }
                    // The 9-character cap keeps the value within int. The largest 9-digit number,
                    // 999999999, is below Integer.MAX_VALUE (2147483647), while a 10-digit one
                    // such as 9999999999 would not fit.
                    if (salaryText.length() > 9) {
                        T.mustShow(this, "薪资不能大于9位", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    int salary = Integer.valueOf(salaryText);

                    //电话 contactNumber
                    String contactNumber = editPhone.getText().toString().trim();
                    // The phone is checked by StringUtil.isPhoneAnd12 rather than the empty check,
                    // and a failure shows its own message.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    //联系人 contacts
                    String contacts = editPerson.getText().toString().trim();

                    //发布备注
                    String remarks;
                    // An empty remark is replaced by fixed default text, so the request never
                    // carries an empty remark.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }


                    //发布招聘
                    showProgressDialog("正在加载");
                    // shipGradeId and postId come from earlier picks handled in onActivityResult.
                    // shipHarbor and contacts are sent even when empty.
                    recruitPublish(token, company, shipName, shipHarbor, shipTonnage, shipGradeId,
                            workPlace, postId, salary, contacts, contactNumber, remarks);
                }
                break;
            case R.id.rl_job:
                // The progress dialog shown here is dismissed in getJob's onNext or onError.
                showProgressDialog("正在加载");
                getJob(token);
                break;
            case R.id.rl_crew_level:
                showProgressDialog("正在加载");
                getShipGrade(token);
                break;
            case R.id.rl_work_place:
                KeyBoardUtils.hidesoftinput(this);
                // The picker is rebuilt on every tap from the shared CityUtils lists. The select
                // listener is attached right after show, within the same click handling.
                pvOptions = ChooseCityUtil.initPickView(this, CityUtils.options1Items, CityUtils.options2Items, CityUtils
                        .options3Items);
                pvOptions.show();
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Builds the label level by level: the second name is appended only if
                        // non-empty, and the third is considered only after the second was
                        // appended. For example, indexes 0, 2, 1 give first name, tab, second
                        // name, tab, third name; an empty second name leaves just the first.
                        String tx = CityUtils.options1Items.get(options1).getName();
                        if (!TextUtils.isEmpty(CityUtils.options2Items.get(options1).get(option2).getName())) {
                            tx += "\t" + CityUtils.options2Items.get(options1).get(option2).getName();
                            if (!TextUtils.isEmpty(CityUtils.options3Items.get(options1).get(option2).get(options3).getName())) {
                                tx += "\t" + CityUtils.options3Items.get(options1).get(option2).get(options3).getName();
                            }
                        }
                        // Replacing the text also moves it off the prompt literal checked at
                        // publish time, and the color change marks the field as filled.
                        shipWorkPlace.setText(tx);
                        shipWorkPlace.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                break;
        }
    }

    private void recruitPublish(String token, String company, String shipName, String shipHarbor, String shipTonnage, Long shipGradeId, String workPlace,
                                Long postId, Integer salary, String contacts, String contactNumber, String remarks) {
        // The request runs on the io scheduler and its callbacks on the main thread, so they may
        // touch views. The subscription is kept in mSubscription.
        mSubscription = ApiImp.get().recruitPublish(token, company, shipName,
                shipHarbor, shipTonnage, shipGradeId, workPlace, postId, salary, contacts, contactNumber,
                remarks).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry action re-sends the same captured form values and shows a
                        // fresh progress dialog first.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                recruitPublish(token, company, shipName,
                                        shipHarbor, shipTonnage, shipGradeId, workPlace,
                                        postId, salary, contacts, contactNumber, remarks);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // 200 is treated as success. Any other code shows the server's message and
                        // keeps the form open for edits.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            // finish only schedules the close, so sendEventMsg still runs
                            // afterwards within this callback.
                            finish();
                            sendEventMsg();
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Reached for both outcomes, so the button accepts a new attempt after any
                        // server reply.
                        isPress = false;
                    }
                });
    }

    private void getShipGrade(final String token) {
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
                            // Clearing first keeps the two lists index-aligned with this response
                            // only; repeated taps would otherwise append duplicates.
                            mShipIdList.clear();
                            mShipNameList.clear();
                            // An empty data list still opens the picker screen, just with no names
                            // in it.
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mShipIdList.add(data.get(i).getOid());
                                mShipNameList.add(data.get(i).getName());
                            }
                            // The names go to SeamanRankAct under select_service, and the choice
                            // comes back under select_service_result in onActivityResult.
                            intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mShipNameList);
                            // 140 tells onActivityResult to treat the returned name as a ship
                            // grade.
                            requestCode = 140;
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    private void getJob(final String token) {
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
                            mJobIdList.clear();
                            mJobNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mJobIdList.add(data.get(i).getOid());
                                mJobNameList.add(data.get(i).getName());
                            }
                            intent = new Intent(PublishRecruitAct.this, SeamanRankAct.class);
                            intent.putStringArrayListExtra("select_service", mJobNameList);
                            // 141 routes the returned name to the job field and to postId.
                            requestCode = 141;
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
        // Results without a data intent are ignored, as are any result codes other than RESULT_OK.
        if (data != null) {
            String shipGrade = data.getStringExtra("select_service_result");
            // A cancelled pick leaves the field and id unchanged.
            if (resultCode == RESULT_OK && requestCode == 140) {
                shipRank.setText(shipGrade);
                shipRank.setTextColor(getResources().getColor(R.color.text_black));
                // Maps the returned name back to its id through the first equal entry. For
                // example, names [A, B, B] with ids [5, 6, 7] and result B give shipGradeId 6.
                // With no match, the text still changes but shipGradeId keeps its previous value.
                for (int i = 0; i < mShipNameList.size(); i++) {
                    if (TextUtils.equals(mShipNameList.get(i), shipGrade)) {
                        shipGradeId = mShipIdList.get(i);
                        break;
                    }
                }
                return;
            } else if (resultCode == RESULT_OK && requestCode == 141) {
                recruitJob.setText(shipGrade);
                recruitJob.setTextColor(getResources().getColor(R.color.text_black));
                // Same lookup for jobs: the index of the first matching name picks postId from
                // mJobIdList.
                for (int i = 0; i < mJobNameList.size(); i++) {
                    if (TextUtils.equals(mJobNameList.get(i), shipGrade)) {
                        postId = mJobIdList.get(i);
                        break;
                    }
                }
                return;
            }
        }
    }
}
