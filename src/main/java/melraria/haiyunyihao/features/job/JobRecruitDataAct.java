/*
 * Shows the full record of one recruitment posting. initEvent reads the posting's oid from the
 * intent and a stored token, then recruitDetail fetches the record on an IO thread and fills the
 * text views on the main thread. The fetched DataBean and contact number are kept in fields so the
 * two clickable views can use them later. The call button dials the number, and the address view
 * opens BusinessInformationAct for the posting's oid. A failed request shows an error view whose
 * retry repeats the same request.
 */
package melraria.haiyunyihao.features.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.publicgoods.BusinessInformationAct;
import melraria.haiyunyihao.model.RecruitDataModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class JobRecruitDataAct extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_harbor)
    TextView tvShipHarbor;
    @BindView(R.id.tv_tonnage)
    TextView tvTonnage;
    @BindView(R.id.tv_ship_grade)
    TextView tvShipGrade;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;

    /**
     * Set only by a 200 reply; until then the address click does nothing.
     */
    private RecruitDataModel.DataBean data;
    /**
     * Unmasked number from the last 200 reply, dialled by the call button, while the view shows
     * the masked form.
     */
    private String contactNumber;
    /**
     * Posting id from the launching intent; 0 if the extra is absent, and 0 is still sent.
     */
    private long oid;
    /**
     * Login token read from shared storage; empty string when none is stored.
     */
    private String token;

    @Override
    protected int getViewId() {
        // Layout that must hold every id the binder looks up.
        return R.layout.act_job_recruit_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through JobRecruitDataAct$$ViewBinder. Every id it looks up
        // must already be in the activity's view tree, or binding throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        ToolbarHelper.setToolBarRight(this, getString(R.string.data), "商家");
        // Callers that set recruit_bussiness to true hide the address view. INVISIBLE keeps its
        // space in the layout, and an invisible view receives no touches.
        boolean isNoShow = getIntent().getBooleanExtra("recruit_bussiness", false);
        if (isNoShow) {
            addAddress.setVisibility(View.INVISIBLE);
        }
        oid = getIntent().getLongExtra("recruit_position", 0);
        token = (String) SPUtils.get(mContext, "token", "");
        // The request starts here; the long oid is boxed to the Long parameter.
        recruitDetail(token, oid);
        button.setOnClickListener(this);
        addAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // contactNumber is filled only by a 200 reply, so before that it is still null
                // here.
                Call.callPhone(JobRecruitDataAct.this, contactNumber);
                break;
            case R.id.add_address:
                if (data == null) break;
                Intent intent = new Intent(this, BusinessInformationAct.class);
                // Passes the reply's oid together with a JOB_RECRUIT source tag.
                intent.putExtra("bussiness_position", data.getOid());
                intent.putExtra("bussiness_from_where",
                        "JOB_RECRUIT");
                startActivity(intent);
                break;
        }
    }

    /**
     * token and oid are final so the retry listener in onError can resend exactly the same
     * request.
     */
    public void recruitDetail(final String token, final Long oid) {
        ApiImp.get().
                recruitDetail(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecruitDataModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", android.widget.Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the request chain closes the progress dialog and swaps in
                        // the error view. Its retry reopens the dialog and calls this method again
                        // with the same arguments, with no limit on retries.
                        T.mustShow(mContext, "请检查网络", android.widget.Toast.LENGTH_SHORT);
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                recruitDetail(token, oid);
                            }
                        });
                    }

                    @Override
                    public void onNext(RecruitDataModel model) {
                        // The dialog closes and content shows before the code check. A non-200
                        // reply therefore leaves the content view visible with its earlier text,
                        // plus a toast of the server message.
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            data = model.getData();
                            // Appending "" turns the value into text. If it is an int, passing it
                            // bare to setText would be taken as a string resource id.
                            tvSeeNum.setText(data.getBrowseRecord() + "");
                            // The date text is split on '-' and the first three parts are joined
                            // with '.', so A-B-C shows as A.B.C. Any part past the third is
                            // dropped.
                            String[] time = data.getCreateTime().split("-");
                            tvTime.setText(time[0] + "." + time[1] + "." + time[2]);
                            tvPrice.setText(data.getSalary() + "");
                            tvCompany.setText(data.getCompany());
                            tvShipName.setText(data.getShipName());
                            tvShipHarbor.setText(data.getShipHarbor());
                            // Tonnage is shown with a unit suffix appended.
                            tvTonnage.setText(data.getShipTonnage() + "吨");
                            tvShipGrade.setText(data.getShipGrade());
                            tvPost.setText(data.getPost());
                            tvWorkPlace.setText(data.getWorkPlace());
                            tvContact.setText(data.getContacts());
                            contactNumber = data.getContactNumber();
                            // hideNum gives the masked form for display; a null result falls back
                            // to the raw number.
                            String num = Call.hideNum(contactNumber);
                            tvPhoneNum.setText(num != null ? num : contactNumber);
                            tvRemark.setText(data.getRemarks());
                        } else {
                            T.mustShow(mContext, model.getMsg(), android.widget.Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


}
