/*
 * Shows port services grouped into one tab per service category for a selected province and port,
 * and lets the user pick another port through PortChooseAct. Loading is a chain in which each step
 * starts the next from its onCompleted. initEvent calls queryProvince, which finds the province
 * oid, then queryPort finds the port oid, then initView calls firstQueryService, which builds the
 * tabs and fragments. Shared fields carry values between steps: ooid goes from the province step
 * to the port step, and oid goes from the port step into each fragment's arguments. A port chooser
 * result rewrites oid in every PortServeFrag and refreshes the first tab.
 */
package melraria.haiyunyihao.features.portserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.portserve.adapter.MyPagerAdapter;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.SecondPortModel;
import melraria.haiyunyihao.model.ServiceSortModel;
import melraria.haiyunyihao.network.ApiImp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class PortServeAct extends BaseActivity {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lin_toolbar)
    LinearLayout linToolbar;

    /**
     * Service category ids in tab order. Index i matches fragments index i, which onActivityResult
     * relies on when it reassigns service ids.
     */
    private List<Integer> mRouteIdList;
    private List<String> mRouteNameList;
    private List<Fragment> fragments;
    /**
     * oidLists and portLists are parallel lists of province oids and names. queryProvince fills
     * them, and the click handler passes them to PortChooseAct; they are null until the first
     * successful province response.
     */
    private List<Long> oidLists;
    private List<String> portLists;
    private List<Long> mPordId;
    private String token = "";
    /**
     * The selected port's oid as a string, set either by queryPort on a name match or by the
     * chooser result. It is handed to each fragment as an argument or through setOid.
     */
    private String oid = "";
    private String oName = "";
    /**
     * Province and port names used to choose the initial selection; initEvent replaces them with
     * names saved by an earlier choice.
     */
    private String defaultName = "浙江省";
    private String defaultCity = "宁波港";
    /**
     * The province oid found in queryProvince and passed as parentId to queryPort. If no province
     * name matches on the first load, it keeps its default of 0.
     */
    private long ooid;

    /**
     * Holds the arguments of the last fragment built in firstQueryService; onActivityResult only
     * checks that it is non-null.
     */
    Bundle bundle = null;
    /**
     * Argument keys that PortServeFrag reads in onCreate; the fragment declares the same strings.
     */
    public final static String OID = "OID";
    public final static String ID = "ID";
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.act_port_serve;
    }

    @Override
    protected void initEvent() {//港口预报
        initViewController(viewpager);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        token = (String) SPUtils.get(mContext, "token", "");//token
        showProgressDialog("正在加载");
        // Names saved by an earlier port choice override the defaults before queryProvince runs,
        // so the first lookups target the last chosen port.
        String portOidName = (String) SPUtils.get(mContext, "port_oid_name", "");
        String portOidPro = (String) SPUtils.get(mContext, "port_oid_pro", "");
        if (!TextUtils.isEmpty(portOidName)) {
            defaultCity = portOidName;
        }
        if (!TextUtils.isEmpty(portOidPro)) {
            defaultName = portOidPro;
        }
        // Starts the loading chain. Each later step runs only from the previous step's
        // onCompleted, which RxJava calls after onNext and never after onError.
        queryProvince(token);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvRight.setText(getString(R.string.publish));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PortServeAct.this, PostPublishAct.class);
                startActivity(intent);
            }
        });

        linToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 103 is the request code that onActivityResult checks for.
                requestCode = 103;
                Intent intent = new Intent(PortServeAct.this, PortChooseAct.class);
                intent.putExtra("oid_province", (Serializable) oidLists);
                intent.putExtra("port_province", (Serializable) portLists);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the chooser result (request code 103). The chosen name and province are
        // saved with SPUtils so the next initEvent starts on this port; getLongExtra gives 0 if
        // "portid" is absent.
        if (resultCode == RESULT_OK && requestCode == 103 && !oid.equals("01")) {
            String portName = data.getStringExtra("port_name");
            String portProvince = data.getStringExtra("port_left_pro");
            long portId = data.getLongExtra("portid", 0);
            oid = portId + "";
            SPUtils.put(mContext, "port_oid_name", portName);
            SPUtils.put(mContext, "port_oid_pro", portProvince);
            titleTv.setText(portName);
            defaultName = portProvince;
            defaultCity = portName;
            // Fragment i gets the new oid and the service id at index i, so fragments and
            // mRouteIdList must keep the same order.
            if (fragments != null && fragments.size() != 0 && bundle != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    PortServeFrag fragment = (PortServeFrag) fragments.get(i);
                    fragment.setOid(oid);
                    fragment.setServiceId(mRouteIdList.get(i) + "" + "");
                }
            }
            // Only the first tab reloads now: the pager moves to tab 0 and its onRefresh fetches
            // page 1 with the new oid. The other tabs use the updated oid on their next request.
            if (fragments != null && fragments.size() != 0) {
                viewpager.setCurrentItem(0);//重置
                PortServeFrag frag = (PortServeFrag) fragments.get(0);
                frag.onRefresh();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches all provinces. It records in ooid the oid of the one named defaultName and fills the
     * chooser's parallel lists; onCompleted then asks for the ports under ooid.
     */
    private void queryProvince(String token) {
        mSubscription = ApiImp.get().queryProvince(token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PortModel>() {
            @Override
            public void onCompleted() {
                T.show(PortServeAct.this, "hehe", Toast.LENGTH_SHORT);
                String token = (String) SPUtils.get(mContext, "token", "");
                queryPort(token, ooid);
            }

            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                // The retry button shows the dialog again, re-reads the token and restarts the
                // whole chain from the province step.
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("正在加载");//显示刷新数据
                        String token = (String) SPUtils.get(mContext, "token", "");
                        queryProvince(token);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(PortModel registerModel) {
                dissmisProgressDialog();
                showContent();
                PortModel.DataBean mData;
                // Only return code 200 is treated as success; any other code shows the server's
                // message, and the lists and ooid keep their earlier values.
                if (registerModel.getReturnCode() == 200) {
                    List<PortModel.DataBean> data = registerModel.getData();
                    //查询出默认省份的id
                    for (int i = 0; i < registerModel.getData().size(); i++) {
                        mData = data.get(i);
                        if (mData.getName().equals(defaultName)) {
                            ooid = mData.getOid();
                            break;
                        }
                    }
                    oidLists = new ArrayList<Long>();
                    portLists = new ArrayList<String>();
                    // Rebuilt from scratch on each success, so index i of oidLists and portLists
                    // always describes the same province.
                    for (int i = 0; i < registerModel.getData().size(); i++) {
                        mData = data.get(i);
                        oidLists.add(mData.getOid());
                        portLists.add(mData.getName());
                    }
                } else {
                    T.mustShow(PortServeAct.this, registerModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Fetches the ports under parentId and, for a port named defaultCity, sets oid and the title.
     * This loop has no break, so if two ports share the name, the later one wins.
     */
    public void queryPort(String token, final Long parentId) {//港口列表
        mSubscription = ApiImp.get().queryPort(token, parentId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SecondPortModel>() {
            @Override
            public void onCompleted() {
                // initView runs only after the port response, so oid is already set when
                // firstQueryService writes it into each fragment's arguments.
                initView();
            }

            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("正在加载");//显示刷新数据
                        String token = (String) SPUtils.get(mContext, "token", "");
                        // The retry repeats only this step, reusing the same parentId captured by
                        // this call.
                        queryPort(token, parentId);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(SecondPortModel secondPortModel) {
                dissmisProgressDialog();
                SecondPortModel.DataBean mdata;
                if (secondPortModel.getReturnCode() == 200) {
                    List<SecondPortModel.DataBean> data = secondPortModel.getData();
                    for (int i = 0; i < data.size(); i++) {
                        mdata = data.get(i);
                        if (mdata.getName().equals(defaultCity)) {
                            oid = mdata.getOid() + "";
                            oName = mdata.getName();
                            titleTv.setText(oName);
                        }
                    }
                } else {
                    T.mustShow(PortServeAct.this, secondPortModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void initView() {//decide the service id
        firstQueryService(token);
    }

    /**
     * Fetches the service categories and builds one tab and one PortServeFrag per category, in
     * response order, then attaches them to the ViewPager through MyPagerAdapter.
     */
    private void firstQueryService(String token) {//第一次进来，把service写入
        mSubscription = ApiImp.get().getServiceSort(token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ServiceSortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PortServeAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                firstQueryService(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ServiceSortModel routeModel) {
                        dissmisProgressDialog();
                        // Both lists are recreated on every response, so a retry replaces the ids
                        // instead of appending to them.
                        mRouteIdList = new ArrayList<>();
                        mRouteNameList = new ArrayList<>();
                        ServiceSortModel.DataBean bean;
                        if (routeModel.getReturnCode() == 200) {
                            List<String> titles = new ArrayList<>();
                            mRouteIdList.clear();
                            mRouteNameList.clear();
                            int size = routeModel.getData().size();
                            List<ServiceSortModel.DataBean> data = routeModel.getData();
                            // Fills the ids, names and tab titles in a single pass, so index i
                            // refers to the same category in all three lists.
                            for (int i = 0; i < size; i++) {
                                bean = data.get(i);
                                mRouteIdList.add(bean.getOid());
                                titles.add(bean.getName());
                                mRouteNameList.add(bean.getName());
                            }
                            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            for (int i = 0; i < titles.size(); i++) {
                                tablayout.addTab(tablayout.newTab().setText(titles.get(i)));
                            }

                            fragments = new ArrayList<>();
                            for (int i = 0; i < titles.size(); i++) {
                                bundle = new Bundle();
                                // Each fragment gets its category id and the current oid as
                                // strings; PortServeFrag.onCreate reads both unless setOid has
                                // already been called.
                                bundle.putString(ID, mRouteIdList.get(i) + "");
                                bundle.putString(OID, oid + "");
                                Fragment fragment = new PortServeFrag();
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
                            viewpager.setAdapter(myPagerAdapter);
                            //默认选中第一个
                            viewpager.setCurrentItem(0);
                            // setupWithViewPager links the tabs and the pager, so selecting a tab
                            // and swiping a page keep each other in step.
                            tablayout.setupWithViewPager(viewpager);
                            tablayout.setTabsFromPagerAdapter(myPagerAdapter);
                        } else {
                            T.mustShow(PortServeAct.this, routeModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

}
