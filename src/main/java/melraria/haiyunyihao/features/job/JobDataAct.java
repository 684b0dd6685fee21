/*
 * Shows the detail of one job-wanted entry. initEvent reads an id from the launching intent and a
 * token from SPUtils, starts the request through ApiImp on an IO thread, and sets up the picture
 * grid. The Observer runs on the main thread: onNext fills the bound text views and the grid, and
 * onError offers a retry that repeats the same request. The contact number kept from a successful
 * load is what the call button dials in onClick.
 */
package melraria.haiyunyihao.features.job;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.JobFindModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class JobDataAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_crewGrade)
    TextView tvCrewGrade;
    @BindView(R.id.post)
    TextView post;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_work_experience)
    TextView tvWorkExperience;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    /**
     * Passed to the adapter when it is built; loaded pictures reach the adapter later through
     * setItems rather than being added to this list.
     */
    private List<String> picList;
    private GridImgAdapter gridImgAdapter;
    /**
     * Session token read in initEvent, an empty string when none is stored.
     */
    private String token;
    /**
     * Raw number from the last successful load; it stays null until then, and onClick passes it to
     * Call.callPhone unchanged.
     */
    private String contactNumber;

    @Override
    protected int getViewId() {
        return R.layout.act_job_find_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // An intent without job_position yields 0, and that 0 is still sent as the id.
        final long oid=getIntent().getLongExtra("job_position", 0);
        initViewController(R.id.rl_net);
        showProgressDialog("正在加载");
        token = (String) SPUtils.get(this, "token", "");
        // The request starts before the adapter below is created. Results come back through the
        // main-thread scheduler, so onNext runs only after this method returns, and gridImgAdapter
        // exists by then.
        jobWantedDetails(token, oid);
        ToolbarHelper.setToolBar(this, "详情页");
        button.setOnClickListener(this);


        picList = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(mContext, picList);
        imgGrid.setAdapter(gridImgAdapter);
        imgGrid.setFocusable(false);
    }

    /**
     * Token and oid are final because the retry listener inside onError captures them and sends
     * the same values again.
     */
    public void jobWantedDetails(final String token, final Long oid) {
        ApiImp.get().jobWantedDetails(token, oid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JobFindModel>() {
            @Override
            public void onCompleted() {

                T.show(mContext,"hehe",Toast.LENGTH_SHORT);

            }

            @Override
            public void onError(Throwable e) {
                // On failure the progress dialog is dismissed and an error state with a retry
                // listener is shown. Each retry reopens the dialog and subscribes again with the
                // same token and oid.
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                dissmisProgressDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog("正在加载");
                        jobWantedDetails(token, oid);
                    }
                });
            }

            @Override
            public void onNext(JobFindModel jobFindModel) {
                dissmisProgressDialog();
                showContent();
                // Only return code 200 fills the views. Any other code shows the server's msg and
                // leaves the views as they were, even though showContent has already run.
                if (jobFindModel.getReturnCode() == 200) {
                    final JobFindModel.DataBean model = jobFindModel.getData();
                    tvSeeNum.setText(model.getBrowseRecord() + "");
                    // createTime must split into at least three parts on '-'. A value shaped a-b-c
                    // shows as a.b.c, extra parts are dropped, and fewer than three parts throw
                    // ArrayIndexOutOfBoundsException.
                    final String[] time = model.getCreateTime().split("-");
                    tvTime.setText(time[0] + "." + time[1] + "." + time[2]);
                    tvPrice.setText(model.getSalary() + "");
                    tvName.setText(model.getName());
                    tvOrigin.setText(model.getOrigin());
                    tvCrewGrade.setText(model.getCrewGrade());
                    tvAge.setText(model.getAge() + "");
                    contactNumber = model.getContactNumber();
                    // When Call.hideNum returns null the full number is shown; otherwise its
                    // masked form is shown, and hideNum is called twice in that case.
                    tvPhoneNum.setText(Call.hideNum(contactNumber)==null?contactNumber:Call.hideNum(contactNumber));
                    tvWorkExperience.setText(model.getWorkExperience());
                    tvRemark.setText(model.getRemarks());
                    post.setText(model.getPost());
                    // Picture urls are collected in the order getPicList returns them and handed
                    // to the adapter in a single setItems call.
                    List<String> url = new ArrayList<>();
                    for (JobFindModel.DataBean.PicListBean picList : model.getPicList()) {
                        url.add(picList.getUrl());
                    }
                    gridImgAdapter.setItems(url);
                } else {
                    T.mustShow(mContext, jobFindModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the contact button is handled; any other id falls through without action.
        switch (view.getId()) {
            case R.id.button:
                Call.callPhone(JobDataAct.this,contactNumber);
                break;
        }
    }
}
