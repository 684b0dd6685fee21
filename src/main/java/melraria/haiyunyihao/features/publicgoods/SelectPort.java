/*
 * Lets the user pick a port in two steps: a left list of provinces passed in through the intent,
 * then a right list of ports fetched through ApiImp for the tapped province. Province ids and
 * names arrive as parallel lists under oid_province and port_province. queryPort fills the port
 * ids and names in the same order, and a tap on the right list records the chosen index. Confirm
 * returns the port id and the province-plus-port name as the activity result, and onDestroy
 * unsubscribes any pending query.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.SecondPortModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.ToolbarHelper;

public class SelectPort extends BaseActivity implements View.OnClickListener {

    /**
     * Province ids, matched by position to mLeftList; left empty when the intent carries none.
     */
    private List<Long> idList;
    private List<String> mLeftList;
    /**
     * Port ids for the current province, matched by position to mPortName; null until the first
     * query reply, which the confirm handler checks.
     */
    private List<Long> mPordId;
    private List<String> mPortName;
    private HashMap<Long, String> mProvinceList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.reset)
    TextView reset;
    private SelectPortAdp rightSelectPortAdp;
    private SelectPortAdp leftSelectPortAdp;
    private String leftProvince;
    /**
     * Latest query subscription; a new query overwrites it, and onDestroy unsubscribes it.
     */
    private Subscription mSubscription;

    /**
     * Index into both mPortName and mPordId; it is only read while isSelectPort is true.
     */
    private int mPordPositon;

    /**
     * True only while a port of the current list is chosen; it is cleared on a province tap, on
     * every query reply, on reset and after confirm.
     */
    private boolean isSelectPort;

    @Override
    protected int getViewId() {
        return R.layout.activity_select_port2;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.ll_net);
        ToolbarHelper.setToolBar(this, "选择港口");
        RecyclerView lvSeclectPointLeft = (RecyclerView) findViewById(R.id.rv_selectport_left);
        RecyclerView lvSeclectPointRight = (RecyclerView) findViewById(R.id.rv_selectport_right);

        mLeftList = new ArrayList<>();
        idList = new ArrayList<>();
        // The right adapter is built over this list and refreshed with notifyDataSetChanged, so
        // the list is cleared and refilled in place rather than replaced.
        mPortName = new ArrayList<>();

        if (getIntent().getSerializableExtra("oid_province") != null) {
            idList = (List<Long>) getIntent().getSerializableExtra("oid_province");
        }
        if ((getIntent().getSerializableExtra("port_province"))
                != null) {
            mLeftList = (List<String>) getIntent()
                    .getSerializableExtra("port_province");
        }
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        lvSeclectPointRight.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        leftSelectPortAdp = new SelectPortAdp(this, mLeftList, false,
                true);
        rightSelectPortAdp = new SelectPortAdp(
                this, mPortName, false, false);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        lvSeclectPointRight.setAdapter(rightSelectPortAdp);

        leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {
                final String token = (String) SPUtils.get(SelectPort.this, "token", "");
                // The same position indexes idList and mLeftList, so both extras must have the
                // same order and length.
                final Long parenId = idList.get(position);
                leftProvince = mLeftList.get(position);
                // The port selection is cleared before the new query, so an index from the
                // previous province cannot be confirmed.
                rightSelectPortAdp.reset();
                isSelectPort = false;
                showProgressDialog("正在加载");
                queryPort(token, parenId);
            }
        });
        rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {
                mPordPositon = position;
                // A second tap on the same port clears it and reports -1.
                isSelectPort = position >= 0;
            }
        });
        tvConfirm.setOnClickListener(this);
        reset.setOnClickListener(this);
    }

    /**
     * Fetches the ports under parentId. On returnCode 200 it rebuilds mPordId and mPortName in the
     * same order; otherwise it empties the port list and shows the server's message.
     */
    public void queryPort(final String token, final Long parentId) {
        mSubscription = ApiImp.get().queryPort(token, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondPortModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry button repeats the query for the same province.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                queryPort(token, parentId);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(SecondPortModel secondPortModel) {
                        dissmisProgressDialog();
                        showContent();
                        // mPordId is replaced on every reply, including a refused one, so after
                        // any reply the confirm handler relies on isSelectPort alone.
                        mPordId = new ArrayList<Long>();
                        isSelectPort = false;
                        if (secondPortModel.getReturnCode() == 200) {
                            final int size = secondPortModel.getData().size();
                            List<SecondPortModel.DataBean> data = secondPortModel
                                    .getData();
                            mPortName.clear();
                            for (int i = 0; i < size; i++) {
                                mPordId.add(data.get(i).getOid());
                                mPortName.add(data.get(i).getName());
                            }
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            mPortName.clear();
                            rightSelectPortAdp.notifyDataSetChanged();
                            util.T.mustShow(SelectPort.this, secondPortModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mPordId != null) {
                    if (isSelectPort) {
                        isSelectPort = false;
                        Bundle bundle = new Bundle();
                        // Example: with province "A" and port "B" at index 2, the result carries
                        // mPordId at index 2 as portid, and "AB" as both port_name and
                        // service_name, with no separator.
                        bundle.putLong("portid", mPordId.get(mPordPositon));
                        bundle.putString("port_name",
                                leftProvince + mPortName.get(mPordPositon));
                        bundle.putString("service_name",
                                leftProvince + mPortName.get(mPordPositon));
                        Intent mIntent = new Intent();
                        mIntent.putExtras(bundle);
                        setResult(RESULT_OK, mIntent);
                        finish();
                    } else {
                        util.T.mustShow(SelectPort.this, "请选择港口", Toast.LENGTH_SHORT);
                    }
                } else {
                    util.T.mustShow(SelectPort.this, "请选择港口", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.reset:
                leftSelectPortAdp.reset();
                rightSelectPortAdp.reset();
                // Confirm now requires a new port tap; the fetched port list itself is kept.
                isSelectPort = false;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late reply from updating the views of a destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
