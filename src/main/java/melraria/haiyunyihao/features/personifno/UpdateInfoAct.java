/*
 * Screen that edits one personal-info value, chosen by the update_type intent extra: nickname,
 * company or street. initEvent reads the stored token, sets the toolbar title and confirm label,
 * and maps update_type to the request type sent to the server. Tapping the confirm view sends the
 * edited text through updatePersonInfo on an IO thread. On a 200 return code, modify writes the
 * same text under the matching preferences key and the screen closes; otherwise the server message
 * or a network-error toast is shown.
 */
package melraria.haiyunyihao.features.personifno;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.PersonInfoModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

/**
 * 描述: 修改信息界面
 */

public class UpdateInfoAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.modify_content)
    EditText modifyContent;
    private String chooseTitle = "";
    private String update_type = "";
    /**
     * Request type sent to the server; it stays empty when update_type matches none of the three
     * cases.
     */
    private String type = "";
    private String token = "";
    /**
     * Text captured on confirm; modify stores this value, not the field's current text, once the
     * server accepts it.
     */
    private String content = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_update_info;
    }


    @Override
    protected void initEvent() {
        token = (String) SPUtils.get(this, "token", "");
        chooseTitle = getIntent().getStringExtra("chooseTitle");
        update_type = getIntent().getStringExtra("update_type");
        ToolbarHelper.setToolBarRight(this, chooseTitle, "确定修改");
        right.setTextColor(0xFF3950CF);
        // Only these three update_type values set a request type; any other value leaves type
        // empty, and the click listener is still attached.
        switch (update_type) {
            case "nick_name":
                type = "updateNickName";
                break;
            case "company":
                type = "updateCompany";
                break;
            case "choose_street":
                type = "updateStreet";
                break;
        }
        right.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                // An empty entry shows a toast and sends nothing; whitespace-only text such as " "
                // is not equal to "" and is sent as is.
                if (modifyContent.getText() != null && modifyContent.getText().toString().equals("")) {
                    T.mustShow(getApplication(), "修改的内容不能为空", Toast.LENGTH_LONG);
                } else {
                    content = modifyContent.getText().toString();
                    updateInfo();
                }
                break;
        }
    }

    private void updateInfo() {
        // The request runs on an IO thread and results are delivered on the main thread, so the
        // toasts, preference writes and finish in the observer run on the UI thread.
        mSubscription = ApiImp.get()
                .updatePersonInfo(token, content, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(UpdateInfoAct.this, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PersonInfoModel personInfoModel) {
                        // Only return code 200 counts as success; the local copy is written before
                        // finish, so the stored value matches what the server accepted.
                        if (personInfoModel.getReturnCode() == 200) {
                            modify();
                            finish();
                        } else {
                            // Appending an empty string turns a null message into the text "null"
                            // rather than passing null to the toast.
                            T.mustShow(UpdateInfoAct.this, personInfoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Mirrors the switch in initEvent: the preference key equals the update_type value, and the
     * old entry is removed before the new text is put.
     */
    public void modify() {
        switch (update_type) {
            case "nick_name":
                SPUtils.remove(getApplicationContext(), "nick_name");
                SPUtils.put(getApplicationContext(), "nick_name", content);
                break;
            case "company":
                SPUtils.remove(getApplicationContext(), "company");
                SPUtils.put(getApplicationContext(), "company", content);
                break;
            case "choose_street":
                SPUtils.remove(getApplicationContext(), "choose_street");
                SPUtils.put(getApplicationContext(), "choose_street", content);
                break;
        }
    }

}
