/*
 * Screen for posting a port-service listing: the user picks a port and a service category through
 * separate chooser screens, fills in shop details, contact, phone, an optional remark and photos,
 * then submits. Tapping a chooser row stores a request code and fetches the option list through
 * ApiImp on an io thread; the response launches the chooser, and onActivityResult uses the code to
 * fill in the chosen name and id. Submitting runs isCheck first, then publishInfo sends the chosen
 * ids and the field values with the saved token. isPress blocks repeat submits while a publish is
 * pending.
 */
package melraria.haiyunyihao.features.portserve;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipdynamic.pop.RoutePop;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.ServiceSortModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

public class PostPublishAct extends BaseActivity implements View.OnClickListener {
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

    private Intent intent;
    private AddImgAdapter gridImgAdapter;
    /**
     * Set when a submit starts, and cleared either on the missing-photo exit or when the publish
     * response arrives, so taps in between are ignored.
     */
    private boolean isPress;

    private boolean isAirLine=false;

    /**
     * Login token read from SPUtils in initEvent, defaulting to an empty string when none is
     * stored. Every request on this screen sends it.
     */
    private String token = "";

    @Override
    protected int getViewId() {
        return R.layout.act_post_publish;
    }

    @Override
    protected void initEvent() {
        // Click listeners are only attached here, so the lists and token prepared in this method
        // always exist before any click handler runs.
        initViewController(mScrollView);
        ToolbarHelper.setToolBar(this, getString(R.string.publish_port));

        // The adapter starts with no data; publishInfo later asks it for the ids of the uploaded
        // photos.
        gridImgAdapter = new AddImgAdapter(mContext, null);
        imgGrid.setAdapter(gridImgAdapter);

        rlFenlei.setOnClickListener(this);
        rlGangkou.setOnClickListener(this);
        button.setOnClickListener(this);
        // These must be ArrayLists because firstQueryService casts them to ArrayList when putting
        // them into the chooser intent.
        mRouteIdList = new ArrayList<>();
        mRouteNameList = new ArrayList<>();


        token = (String) SPUtils.get(this, "token", "");
    }

    private List<Integer> mRouteIdList;
    private List<String> mRouteNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Category id chosen in the 103 result branch and sent with the publish request.
     */
    private long servicePortId;

    /**
     * Loads the service categories and, on return code 200, opens SeamanRankAct with parallel
     * lists of names and ids, where index i in one list matches index i in the other. On error it
     * shows an error view, and tapping that view repeats the query with the same token.
     */
    private void firstQueryService(final String token) {

        mSubscription = ApiImp.get()
                .getServiceSort(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceSortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PostPublishAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                            // Cleared first so that opening the chooser again does not append a
                            // second copy of the previous load.
                            mRouteIdList.clear();
                            mRouteNameList.clear();

                            int size = routeModel.getData().size();
                            List<ServiceSortModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mRouteIdList.add(data.get(i).getOid());
                                mRouteNameList.add(data.get(i).getName());
                            }
                            intent = new Intent(PostPublishAct.this, SeamanRankAct.class);
                            String title = "服务分类";
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            intent.putStringArrayListExtra("select_service", (ArrayList<String>) mRouteNameList);
                            intent.putIntegerArrayListExtra("province", (ArrayList<Integer>) mRouteIdList);
                            intent.putExtras(bundle);
                            // Uses the requestCode field, which the click handler set to 103
                            // before this query, so the result reaches the category branch.
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(PostPublishAct.this, routeModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button:
                // Validation must pass and no publish may be in flight. isPress is set before the
                // request starts, so a quick second tap does nothing.
                if (isCheck()) {
                    if (!isPress) {
                        isPress = true;
                        showProgressDialog("正在发布");
                        publishInfo();
                    }
                }
                break;

            case R.id.rl_gangkou:
                // Stored in a field because the chooser is launched later, from the asynchronous
                // response, not here.
                requestCode = 102;
                showProgressDialog("正在加载");
                queryProvince(token);
                break;
            case R.id.rl_fenlei:
                requestCode = 103;
                showProgressDialog("正在加载");
                firstQueryService(token);
                break;

            default:
                break;
        }

    }

    private List<Long> ids = new ArrayList<>();

    /**
     * Builds and sends the publish request. The remark falls back to a fixed default text when the
     * box is blank or holds only whitespace. At least one photo id is required; without one it
     * dismisses the dialog and resets isPress so the user can tap again.
     */
    private void publishInfo() {

        if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
            mRemark = "联系我时,请说明是在海运大联盟上看到的";
        } else {
            mRemark = editRemark.getText().toString().trim();
        }
        ids = gridImgAdapter.getPhotoIdList();

        if (ids == null || ids.size() == 0) {
            T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
            dissmisProgressDialog();
            isPress = false;

            return;
        }

        // The text fields are read again here, but mPhone keeps the value captured by the last
        // isCheck call.
        gangkou = publicGang.getText().toString();
        fenlei = editPublicFenlei.getText().toString();
        shopName = editShopName.getText().toString();
        mAdress = editAddress.getText().toString();

        mContacter = editName.getText().toString();

        mSubscription = ApiImp.get()
                .portServicePublish(token, routeId, servicePortId, shopName, mAdress, mContacter, mPhone, mRemark, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PostPublishAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry calls publishInfo directly, so it skips isCheck and
                                // reuses the earlier mPhone.
                                showProgressDialog("正在发布");
                                publishInfo();
                            }
                        });

                        T.mustShow(PostPublishAct.this, "请检查网路", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // On 200 it calls sendEventMsg and closes the screen. Any other code shows
                        // the server's message and leaves the form open for editing.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(PostPublishAct.this, "发布成功", Toast.LENGTH_SHORT);
                            sendEventMsg();
                            finish();
                        } else {
                            T.mustShow(PostPublishAct.this, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Reset after either outcome so that another submit is possible after a
                        // rejected publish.
                        isPress = false;
                    }
                });

    }

    String gangkou = "";
    String fenlei = "";
    String shopName = "";
    String mAdress = "";
    String mContacter = "";
    String mPhone = "";
    String mRemark = "";

    RoutePop pop = null;


    /**
     * Checks the fields in this order: port, category, shop name, address, contact, phone, then
     * phone format. It shows only the first failure; for example, with both port and shop name
     * empty, only the port message appears. It also stores the texts in the fields that
     * publishInfo reads. Returns true only when every check passes. The checks compare without
     * trimming, so a value of only spaces counts as filled.
     */
    private boolean isCheck() {
        boolean flag = false;
        gangkou = publicGang.getText().toString();
        fenlei = editPublicFenlei.getText().toString();
        shopName = editShopName.getText().toString();
        mAdress = editAddress.getText().toString();

        mContacter = editName.getText().toString();
        mPhone = editPhone.getText().toString();


        if (gangkou.equals("")) {
            T.mustShow(this, "港口还未选择", Toast.LENGTH_LONG);
        } else if (fenlei.equals("")) {
            T.mustShow(this, "分类还未选择", Toast.LENGTH_LONG);
        } else if (shopName.equals("")) {
            T.mustShow(this, "商家名称不能为空", Toast.LENGTH_LONG);
        } else if (mAdress.equals("")) {
            T.mustShow(this, "商家地址不能为空", Toast.LENGTH_LONG);
        } else if (mContacter.equals("")) {
            T.mustShow(this, "联系人不能为空", Toast.LENGTH_LONG);
        } else if (mPhone.equals("")) {
            T.mustShow(this, "联系方式不能为空", Toast.LENGTH_LONG);
        } else if (!StringUtil.isPhoneAnd12(mPhone)) {
            Toast.makeText(this, "您输入的不是正确的电话号码", Toast.LENGTH_LONG).show();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Port id chosen in the 102 result branch and sent with the publish request.
     */
    private long routeId;
    private int requestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == 102) {
                String portName = data.getStringExtra("service_name");
                // If the chooser returns no "portid" extra, the id falls back to 2.
                routeId = data.getLongExtra("portid", 2);
                publicGang.setText(portName);
                publicGang.setTextColor(Color.BLACK);

            }

            if (requestCode == 103) {
                String portName = data.getStringExtra("select_service_result");
                // Read as an int and widened into the long field; a missing extra also gives 2.
                servicePortId = data.getIntExtra("portid", 2);
                editPublicFenlei.setText(portName);
                editPublicFenlei.setTextColor(Color.BLACK);
            }
        }
    }

    private HashMap<Long, String> mProvinceHashMap;
    private ArrayList<Long> oidLists;
    private ArrayList<String> portLists;

    /**
     * Loads the port list and opens PortChooseAct with parallel id and name lists. New lists are
     * created on each success, so a previous load is never mixed in. It launches with the
     * requestCode field, which the click handler set to 102.
     */
    private void queryProvince(final String token) {
        mSubscription = ApiImp.get()
                .queryProvince(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PostPublishAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry shows the loading dialog again because the error path
                                // already dismissed it.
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
                            mProvinceHashMap = new HashMap<Long, String>();
                            oidLists = new ArrayList<>();
                            portLists = new ArrayList<>();

                            List<PortModel.DataBean> data = registerModel.getData();
                            for (int m = 0; m < registerModel.getData().size(); m++) {
                                oidLists.add(data.get(m).getOid());
                                portLists.add(data.get(m).getName());
                            }

                            Intent intent = new Intent(PostPublishAct.this, PortChooseAct.class);
                            intent.putExtra("oid_province", oidLists);
                            intent.putExtra("port_province", portLists);
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(PostPublishAct.this, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
