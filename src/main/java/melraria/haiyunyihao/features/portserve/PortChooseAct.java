/*
 * Two-column port picker: the left list shows province names passed in by the caller, and the
 * right list shows the ports of the tapped province. Tapping a province takes the id at the same
 * index in the oid_province extra and queries its ports with the stored token. On success the
 * right list's names and a parallel id list are refilled. Tapping a port returns its id, name,
 * province and a combined service name to the caller with RESULT_OK, then closes the screen;
 * onDestroy unsubscribes any pending request.
 */
package melraria.haiyunyihao.features.portserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.SecondPortModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class PortChooseAct extends BaseActivity {
    /**
     * Province names from the port_province extra; index i must match index i of idList.
     */
    private List<String> mLeftList;
    private RecyclerView lvSeclectPointLeft, lvSeclectPointRight;
    private List<Long> idList;
    /**
     * Port ids for the right column, rebuilt on each successful query; null until the first one
     * arrives.
     */
    private List<Long> mPordId;
    private List<String> mPortName;
    private SelectPortAdp rightSelectPortAdp;
    private int mPordPositon;
    private boolean isSelectPort;
    /**
     * Province of the ports currently shown, sent back with whichever port is chosen.
     */
    private String leftProvince;
    private LinkedHashMap<Long, String> mProvinceList = new LinkedHashMap<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Subscription mSubscription;

    @Override
    protected int getViewId() {
        return R.layout.activity_port_choose;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, getString(R.string.choose_port));
        initViewController(R.id.ll_net);
        lvSeclectPointLeft = (RecyclerView) findViewById(R.id.rv_selectport_left);
        lvSeclectPointRight = (RecyclerView) findViewById(R.id.rv_selectport_right);
        mLeftList = new ArrayList<>();
        idList = new ArrayList<>();
        mPortName = new ArrayList<>();
        // Each extra is read only when present; without them the empty lists above stay, and the
        // left column shows nothing.
        if (getIntent().getSerializableExtra("oid_province") != null) {
            idList = (ArrayList<Long>) getIntent().getSerializableExtra("oid_province");
        }
        if (getIntent().getSerializableExtra("port_province") != null) {
            mLeftList = (ArrayList<String>) getIntent().getSerializableExtra("port_province");
        }
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lvSeclectPointRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SelectPortAdp leftSelectPortAdp = new SelectPortAdp(this, mLeftList, false, true);
        // The right adapter wraps mPortName itself, so later edits to that list appear after
        // notifyDataSetChanged.
        rightSelectPortAdp = new SelectPortAdp(this, mPortName, false, false);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        lvSeclectPointRight.setAdapter(rightSelectPortAdp);
        leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
                final String token = (String) SPUtils.get(PortChooseAct.this, "token", "");
                // The tapped position indexes idList directly, so idList must be in the same order
                // as mLeftList and at least as long.
                final Long parenId = idList.get(position);
                // This dialog is dismissed in both onError and onNext.
                showProgressDialog("正在加载");
                queryPort(token, parenId);
            }
        });
        rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
                mPordPositon = position;
                Bundle bundle = new Bundle();
                bundle.putLong("portid", mPordId.get(mPordPositon));
                bundle.putString("port_name", mPortName.get(mPordPositon));
                bundle.putString("port_left_pro", leftProvince);
                // Province and port are joined with no separator; for example, province "A" and
                // port "B" give "AB".
                bundle.putString("service_name", leftProvince + mPortName.get(mPordPositon));
                Intent mIntent = new Intent();
                mIntent.putExtras(bundle);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
    }

    /**
     * Loads the ports under parentId; token and parentId are final so that the retry click in
     * onError can call queryPort again with the same values.
     */
    public void queryPort(final String token, final Long parentId) {
        mSubscription = ApiImp.get()
                .queryPort(token, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondPortModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The error view offers a retry that shows the dialog again and repeats
                        // the same query.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                queryPort(token, parentId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(SecondPortModel secondPortModel) {
                        dissmisProgressDialog();
                        showContent();
                        // This list is rebuilt on every successful response, and ids are added in the same
                        // order as names. That way a right-column position indexes both lists.
                        if (secondPortModel.getReturnCode() == 200) {
                            mPordId = new ArrayList<>();
                            // The province name is kept with the ports it was loaded for, so it can
                            // be returned with whichever port is picked next.
                            leftProvince = mLeftList.get(idList.indexOf(parentId));
                            int size = secondPortModel.getData().size();
                            List<SecondPortModel.DataBean> data = secondPortModel.getData();
                            // Cleared rather than replaced, so the right adapter, which holds this
                            // list instance, sees the new names.
                            mPortName.clear();
                            for (int i = 0; i < size; i++) {
                                mPordId.add(data.get(i).getOid());
                                mPortName.add(data.get(i).getName());
                            }
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            // On a non-200 code the right column keeps the ports it showed before,
                            // and leftProvince is left unchanged.
                            T.mustShow(PortChooseAct.this, secondPortModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late response from reaching the observer, which would otherwise
        // touch this finished activity's views and dialog.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
