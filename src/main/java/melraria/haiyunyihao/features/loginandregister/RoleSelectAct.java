/*
 * Lets the user choose up to three roles from a list fetched from the server and hands the choice
 * back to the caller. initEvent sets up the toolbar and list, calls getAllRole and attaches a
 * RoleAdapter over mNameList; getAllRole fills mNameList with CheckBean entries on return code 200
 * and refreshes the adapter. Item clicks toggle a CheckBean's check flag, and confirm joins the
 * checked ids and names into role_id and role_name extras, sets RESULT_OK, finishes and also saves
 * both strings through SPUtils.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.RoleModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class RoleSelectAct extends BaseActivity implements View.OnClickListener {

    private RoleAdapter roleAdapter;
    /**
     * Filled from mNameList's checked items when confirm is pressed.
     */
    private List<CheckBean> checkList;
    private List<Long> mIdList;
    /**
     * Every role returned by the server; the adapter is built on this same list, so adding to it
     * and calling notifyDataSetChanged shows the new rows.
     */
    private List<CheckBean> mNameList;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_confirm)
    LinearLayout tvConfirm;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getViewId() {
        return R.layout.activity_role_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        initViewController(lv);
        titleTv.setText("角色选择");
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIdList = new ArrayList<Long>();
        mNameList = new ArrayList<CheckBean>();
        checkList = new ArrayList<CheckBean>();
        // Called before roleAdapter exists; this works because the results are delivered to the
        // main thread later, after initEvent has returned and the adapter is set.
        getAllRole();
        roleAdapter = new RoleAdapter(this, mNameList);
        // The selection that is actually read back is each CheckBean's flag, not the ListView's
        // own checked positions.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        tvConfirm.setOnClickListener(this);
        lv.setAdapter(roleAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBean checkBean = mNameList.get(position);
                // Counts the checked items and refuses to check a new one once three are found.
                // E.g. with A, B and C checked, clicking D takes index to 3 while D is unchecked,
                // so a toast appears; clicking C instead is allowed and unchecks it.
                int index = 0;
                for (CheckBean item : mNameList) {
                    if (item.isCheck()) {
                        index++;
                        if (index > 2) {
                            if (!checkBean.isCheck()) {
                                T.mustShow(mContext, "最多只能选择三个角色", Toast.LENGTH_SHORT);
                                return;
                            }
                        }
                    }
                }
                // Flips the clicked item's flag and redraws the list so its row shows the new
                // state.
                checkBean.setCheck(!checkBean.isCheck() ? true : false);
                roleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                //选中的角色数据打包后放回到注册页面
                for (CheckBean item : mNameList) {
                    if (item.isCheck()) {
                        checkList.add(item);
                    }
                }
                // Joins ids with commas and names with spaces, with no separator after the last,
                // e.g. ids 3 and 5 named A and B give "3,5" and "A B".
                String roleId = "";
                String name = "";
                for (int i = 0; i < checkList.size(); i++) {
                    if (i == checkList.size() - 1) {
                        roleId += checkList.get(i).getId();
                        name += checkList.get(i).getName();
                    } else {
                        roleId = roleId + checkList.get(i).getId() + ",";
                        name += checkList.get(i).getName() + " ";
                    }
                }

                // Both strings are empty only when nothing is checked; the screen then stays open
                // with a prompt.
                if (!TextUtils.isEmpty(roleId) && !TextUtils.isEmpty(name)) {
                    Intent intent = new Intent();
                    intent.putExtra("role_id", roleId);
                    intent.putExtra("role_name", name);
                    // The extras use the keys that RegisterAct.onActivityResult reads.
                    setResult(RESULT_OK, intent);
                    finish();
                    // finish only schedules closing the screen, so these saves still run
                    // afterwards.
                    SPUtils.put(mContext, "role_id", roleId);
                    SPUtils.put(mContext, "role_name", name);
                } else {
                    T.mustShow(mContext, "请选择角色", Toast.LENGTH_SHORT);
                }
                break;
        }

    }

    private void getAllRole() {
        mSubscription = ApiImp.get()
                .getAllRole()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoleModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress dialog and shows an error view whose click shows
                        // progress again and repeats the request.
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getAllRole();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(RoleModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // On 200 each returned role is appended as an unchecked CheckBean; null or
                        // empty data adds nothing but still refreshes the list.
                        if (model.getReturnCode() == 200) {

                            List<RoleModel.DataBean> list = model.getData();
                            if (null != list && list.size() != 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    mNameList.add(new CheckBean(list.get(i).getroleName(), list.get(i).getroleId()));
                                }
                            }
                            roleAdapter.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

}
