/*
 * Shows a legal consultation screen that fetches a hotline number from the server and dials it
 * when the button is tapped. initEvent reads the saved token, prepares the error view inside llNet
 * and starts getLawInfo. Its subscriber runs on the main thread and copies the first record's
 * contact number into phoneNum and the hotline text. On failure an error view is shown whose retry
 * listener calls getLawInfo again. onClick passes phoneNum to Call.callPhone; phoneNum stays null
 * until a load succeeds with at least one record.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class LegalConsultingAct extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.ll_net)
    LinearLayout llNet;

    /**
     * Starts as an empty string so it is never null. initEvent overwrites it with the value saved
     * under "token", defaulting to "" when none is stored.
     */
    private String token="";
    private String phoneNum;

    @Override
    protected int getViewId() {
        return R.layout.activity_legal_consulting;
    }

    @Override
    protected void initEvent() {
        token = (String) SPUtils.get(getApplicationContext(),"token","");
        initViewController(llNet);
        getLawInfo();
        showProgressDialog("正在加载中...");
        ToolbarHelper.setToolBar(this,"法律咨询");
        button.setOnClickListener(this);
    }

    /**
     * 获取法律信息咨询专线电话
     */
    private void getLawInfo(){
        showProgressDialog("正在加载");
        // Network work is subscribed on the io scheduler and results are observed on the main
        // thread, so onNext and onError can touch views directly. The subscription is kept in
        // mSubscription.
        mSubscription= ApiImp.get().getLawInfo(token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<LealConsultModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("正在加载");
                        // Retry re-enters getLawInfo, which assigns a fresh subscription to
                        // mSubscription.
                        getLawInfo();
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

            }

            @Override
            public void onNext(LealConsultModel lealConsultModel) {
                dissmisProgressDialog();
                List<LealConsultModel.DataBean> datas = lealConsultModel.getData();
                // Only element 0 is used. A null or empty list leaves phoneNum and the hotline
                // text unchanged, though the progress dialog is still dismissed.
                if (datas!=null&&datas.size()!=0) {
                    phoneNum = datas.get(0).getContactNumber();
                    tvPhoneNum.setText("咨询热线： " + datas.get(0).getContactNumber());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button:
                Call.callPhone(LegalConsultingAct.this,phoneNum);
                break;
        }
    }
}
