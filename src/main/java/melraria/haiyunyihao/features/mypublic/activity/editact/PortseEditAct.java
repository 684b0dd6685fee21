/*
 * Loads an existing port-service listing into a form, lets the user change its port, service
 * category, seller name, address, contact, phone, remark and photos, and submits the update.
 * initEvent reads the listing id and token and calls getDataFromServer; on success setDatae fills
 * the form and stores the current port and category ids. Tapping the port or category row stores a
 * request code (102 or 103), fetches the choices, and opens a picker for a result.
 * onActivityResult writes the picked name and id back into the form. The button runs isCheck,
 * requires at least one photo id, then publishInfo sends the update, broadcasts a refresh event
 * and closes the screen.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.publicgoods.SelectPort;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipdynamic.pop.RoutePop;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GaKouDetailModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.ServiceSortModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * Handles its own clicks for the port row, the category row and the submit button through one
 * onClick switch.
 */
public class PortseEditAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_gangkou)
    TextView tvGangkou;
    @BindView(R.id.public_gang)
    TextView publicGang;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.edit_public_fenlei)
    TextView editPublicFenlei;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.edit_shop_name)
    EditText editShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_gangkou)
    RelativeLayout rlGangkou;
    @BindView(R.id.rl_fenlei)
    RelativeLayout rlFenlei;
    @BindView(R.id.my_scrollview)
    ScrollView mScrollView;
    /**
     * Parallel lists with the same index order: id i belongs to name i. Both are rebuilt on every
     * port query and passed to SelectPort.
     */
    private ArrayList<String> portLists;
    private ArrayList<Long> oidLists;
    private AddImgAdapter gridImgAdapter;
    private Intent intent;
    private boolean isAirLine = false;
    private String token = "";
    /**
     * Photo ids taken from the grid adapter just before submitting; they go into the update
     * request.
     */
    private List<Long> ids = new ArrayList<>();
    /**
     * Shared between onClick and the asynchronous queries: it is set before each request and
     * reused as the startActivityForResult code, so onActivityResult can tell a port pick (102)
     * from a category pick (103).
     */
    private int requestCode;
    /**
     * These strings are snapshots of the form text, refreshed by both isCheck and publishInfo
     * immediately before they are used.
     */
    String gangkou = "";
    String fenlei = "";
    String shopName = "";
    String mAdress = "";
    String mContacter = "";
    String mPhone = "";
    String mRemark = "";
    /**
     * Port id sent with the update. It comes from the loaded listing and is replaced when the user
     * picks a new port.
     */
    private long routeId;
    /**
     * Listing id; it keys both the detail query and the update request.
     */
    private long oid;
    private HashMap<Long, String> mProvinceHashMap;
    RoutePop pop = null;
    /**
     * Category id sent with the update. It comes from the loaded listing and is replaced by a
     * category pick.
     */
    private long servicePortId;

    @Override
    protected int getViewId() {
        return R.layout.act_post_publish;
    }

    @Override
    protected void initEvent() {
        initViewController(mScrollView);
        button.setText("确认修改");
        ToolbarHelper.setToolBarEdit(this, getString(R.string.update_publish_port), "refreshFive");
        // Taken from the launching intent, defaulting to 0 when absent.
        oid = getIntent().getIntExtra("oid", 0);
        token = (String) SPUtils.get(this, "token", "");
        // setDatae uses gridImgAdapter, which is only assigned two lines below. That works because
        // the response is delivered through the main-thread scheduler after initEvent returns.
        getDataFromServer();
        gridImgAdapter = new AddImgAdapter(mContext, null);
        imgGrid.setAdapter(gridImgAdapter);
        rlFenlei.setOnClickListener(this);
        rlGangkou.setOnClickListener(this);
        button.setOnClickListener(this);
        // Created here, before any category query can fill them; firstQueryService clears and
        // refills them on each call.
        mRouteIdList = new ArrayList<>();//下啦
        mRouteNameList = new ArrayList<>();//下拉
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields; they stay null until this call completes.
        ButterKnife.bind(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The form is validated first; only then is a photo required. A null or empty id
                // list shows "you must upload one image" and stops without sending anything.
                if (isCheck()) {
                    ids = gridImgAdapter.getPhotoIdList();
                    if (ids == null || ids.size() == 0) {
                        T.mustShow(mContext, "您必须上传一张求职图片", Toast.LENGTH_SHORT);
                        return;
                    }
                    showProgressDialog("正在加载");
                    publishInfo();
                }
                break;
            case R.id.rl_gangkou:
                // The code is stored before the query starts, because the query's callback
                // launches the picker with this field's value.
                requestCode = 102;
                showProgressDialog("正在加载");
                queryProvince(token);
                break;
            case R.id.rl_fenlei://选择服务分类
                requestCode = 103;
                showProgressDialog("正在加载");
                firstQueryService(token);
                break;
        }
    }

    /**
     * Fetches the service categories and copies each entry's id and name into the two parallel
     * route lists at the same index. It then opens SeamanRankAct with the names under
     * "select_service", the ids under "province" and the title "服务分类". The result comes back
     * through onActivityResult under the stored request code. On a non-200 return code the server
     * message is shown and no picker opens.
     */
    private void firstQueryService(String token) {
        mSubscription = ApiImp.get().getServiceSort(token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ServiceSortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PortseEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retries with the same token this query was given.
                                firstQueryService(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ServiceSortModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {
                            mRouteIdList.clear();//必须要清空，避免出现数据重复的情况
                            mRouteNameList.clear();
                            int size = routeModel.getData().size();
                            List<ServiceSortModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mRouteIdList.add(data.get(i).getOid());
                                mRouteNameList.add(data.get(i).getName());
                            }
                            intent = new Intent(PortseEditAct.this, SeamanRankAct.class);
                            String title = "服务分类";
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            intent.putStringArrayListExtra("select_service", (ArrayList<String>) mRouteNameList);
                            intent.putIntegerArrayListExtra("province", (ArrayList<Integer>) mRouteIdList);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.show(PortseEditAct.this, "" + routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Re-reads the whole form, including the remark, which isCheck does not read. It then sends
     * the listing id, the stored port and category ids, the seller fields and the photo ids in one
     * update request. Only a 200 return code counts as success.
     */
    private void publishInfo() {
        showProgressDialog("正在修改...");
        mRemark = editRemark.getText().toString();
        gangkou = publicGang.getText().toString();
        fenlei = editPublicFenlei.getText().toString();
        shopName = editShopName.getText().toString();
        mAdress = editAddress.getText().toString();
        mContacter = editName.getText().toString();
        mPhone = editPhone.getText().toString();
        mSubscription = ApiImp.get().portServiceUpdate(token, oid, routeId, servicePortId, shopName, mAdress, mContacter, mPhone, mRemark, ids).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PortseEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishInfo();
                            }
                        });
                        T.show(PortseEditAct.this, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            T.show(PortseEditAct.this, "修改成功", Toast.LENGTH_SHORT);
                            // On success an event carrying "refreshFive" and action 10 is posted
                            // before finish(), so subscribers can reload; the same text is given
                            // to the toolbar helper in initEvent. Any other code keeps the screen
                            // open and shows the server's message.
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("refreshFive");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        } else {
                            T.mustShow(PortseEditAct.this, "" + model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with its own long toast. For
     * example, a chosen port with an empty category shows "category not chosen" and returns false,
     * without looking at the seller fields. The phone must pass StringUtil.isPhoneAnd12 after the
     * empty check. The remark is optional and never checked.
     */
    private boolean isCheck() {
        gangkou = publicGang.getText().toString();
        fenlei = editPublicFenlei.getText().toString();
        shopName = editShopName.getText().toString();
        mAdress = editAddress.getText().toString();
        mContacter = editName.getText().toString();
        mPhone = editPhone.getText().toString();

        if (gangkou.equals("")) {
            T.mustShow(getApplication(), "港口还未选择", Toast.LENGTH_LONG);
            return false;
        }
        if (fenlei.equals("")) {
            T.mustShow(getApplication(), "分类还未选择", Toast.LENGTH_LONG);
            return false;
        }
        if (shopName.equals("")) {
            T.mustShow(getApplication(), "商家名称不能为空", Toast.LENGTH_LONG);
            return false;
        }
        if (mAdress.equals("")) {
            T.mustShow(getApplication(), "商家地址不能为空", Toast.LENGTH_LONG);
            return false;
        }
        if (mContacter.equals("")) {
            T.mustShow(getApplication(), "联系人不能为空", Toast.LENGTH_LONG);
            return false;
        }
        if (mPhone.equals("")) {
            T.mustShow(getApplication(), "联系方式不能为空", Toast.LENGTH_LONG);
            return false;
        }
        if (!StringUtil.isPhoneAnd12(mPhone)) {
            T.mustShow(getApplication(), "您输入的不是正确的手机号码", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    private List<Integer> mRouteIdList;
    private List<String> mRouteNameList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data leaves the form unchanged; only RESULT_OK results are
        // applied.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                String portName = data.getStringExtra("service_name");//港口名称
                // The port id is read as a long extra, defaulting to 2 when missing.
                routeId = data.getLongExtra("portid",2l);//港口Id
                publicGang.setText(portName);
                publicGang.setTextColor(Color.BLACK);
            }
            if (requestCode == 103) {
                String serviceName = data.getStringExtra("select_service_result");//分类名称
                // The category id arrives as an int extra, defaulting to 2, and is widened to the
                // long field.
                servicePortId = data.getIntExtra("portid", 2);//分类Id
                editPublicFenlei.setText(serviceName);
                editPublicFenlei.setTextColor(Color.BLACK);
            }

        }

    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event != null) {
            if (event.action == 8) {
                showProgressDialog("正在加载中...");
            }
            if (event.action == 9) {
                dissmisProgressDialog();
            }
        }
    }


    /**
     * Fetches the port list and builds new id and name lists from it rather than clearing the old
     * ones. It then opens SelectPort with both lists for a result under the stored request code; a
     * non-200 return code only shows the server message.
     */
    private void queryProvince(String token) {
        mSubscription = ApiImp.get().queryProvince(token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<PortModel>() {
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
                                // Unlike the initial call, the retry shows the progress dialog
                                // itself before querying again.
                                showProgressDialog("正在加载");
                                queryProvince(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PortModel registerModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (registerModel.getReturnCode() == 200) {
                            oidLists = new ArrayList<>();
                            portLists = new ArrayList<>();
                            List<PortModel.DataBean> data = registerModel.getData();
                            for (int i = 0; i < registerModel.getData().size();
                                 i++) {
                                oidLists.add(data.get(i).getOid());
                                portLists.add(data.get(i).getName());
                            }
                            Intent intent = new Intent(mContext, SelectPort.class);
                            intent.putExtra("oid_province", oidLists);
                            intent.putExtra("port_province", portLists);
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(mContext, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Fills every form field from the loaded listing and stores its port and category ids, so
     * submitting without new picks keeps the original choices.
     */
    public void setDatae(GaKouDetailModel ga) {
        publicGang.setText(ga.getData().getPortName());
        editPublicFenlei.setText(ga.getData().getServiceType());
        editShopName.setText(ga.getData().getSellerName());
        editAddress.setText(ga.getData().getSellerAddress());
        editName.setText(ga.getData().getContacts());
        editPhone.setText(ga.getData().getContactNumber());
        editRemark.setText(ga.getData().getRemarks());
        routeId = ga.getData().getPortId();
        servicePortId = ga.getData().getServiceTypeId();
        List<String> urlList = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        // Two passes over the same picture list keep URL i and pid i at the same index, which the
        // adapter relies on to pair ids with images.
        for (GaKouDetailModel.DataBean.PicListBean picListBean : ga.getData().getPicList()) {
            urlList.add(picListBean.getUrl());
        }
        for (GaKouDetailModel.DataBean.PicListBean picListBean : ga.getData().getPicList()) {
            idList.add(picListBean.getPid());
        }
        // With no pictures the adapter is left empty, so the submit button's photo check will fail
        // until one is added.
        if (urlList.size() != 0) {
            gridImgAdapter.setPhotoIdList(idList);
            gridImgAdapter.addAllUpdate(urlList);
        }
        //改变字体颜色
        publicGang.setTextColor(getResources().getColor(R.color.text_black));
        editPublicFenlei.setTextColor(getResources().getColor(R.color.text_black));
        editShopName.setTextColor(getResources().getColor(R.color.text_black));
        editAddress.setTextColor(getResources().getColor(R.color.text_black));
        editName.setTextColor(getResources().getColor(R.color.text_black));
        editPhone.setTextColor(getResources().getColor(R.color.text_black));
        editRemark.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * Loads the listing's details, sending oid as a string. A 200 return code fills the form
     * through setDatae; any other code only shows the server message and leaves the form blank. A
     * network error offers a retry that calls this method again, and the retry shows its own
     * progress dialog.
     */
    public void getDataFromServer() {
        showProgressDialog("正在加载...");
        mSubscription = ApiImp.get().getGangKouDetail(token, oid + "").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<GaKouDetailModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDataFromServer();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(GaKouDetailModel ga) {
                        dissmisProgressDialog();
                        showContent();
                        if (ga.getReturnCode() == 200) {
                            setDatae(ga);
                        } else {
                            T.mustShow(mContext, "" + ga.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
