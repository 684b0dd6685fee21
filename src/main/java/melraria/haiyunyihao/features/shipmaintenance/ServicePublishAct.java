/*
 * Lets the user fill in and publish a ship-maintenance service listing. initEvent wires the
 * clicks; tapping the port row or the main-service row first fetches choices from the server and
 * opens a picker screen, and onActivityResult writes the choice back into portId or serviceTypeId.
 * A picked cover photo arrives through onEvent, is scaled and uploaded, and the server's id for it
 * becomes businessId. Tapping publish validates the form while isPress blocks repeats, then sends
 * it together with the product rows held by ShipAccessoriesPulishAdp; a reply with code 200 closes
 * the screen. Each network call runs on the io scheduler and handles its result on the main
 * thread.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.portserve.PortChooseAct;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipaccessories.adapter.ShipAccessoriesPulishAdp;
import melraria.haiyunyihao.features.shipaccessories.bean.UploadPhotoBean;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.ShipAccessoryModel;
import melraria.haiyunyihao.model.UpdatePhotoModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.MyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MyTools;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * Relies on inherited members used below but not declared here: mContext, mSubscription, the
 * progress dialog, the error and content views, and sendEventMsg.
 */
public class ServicePublishAct extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the main-service picker; the port picker instead uses 102, held in the
     * requestCode field.
     */
    private static final int REQUEST_CODE = 130;
    @BindView(R.id.mr_product)
    MyListView mrProduct;
    @BindView(R.id.ll_add_product)
    LinearLayout llAddProduct;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.grid_img_del)
    ImageView gridImgDel;
    @BindView(R.id.grid_img_add)
    ImageView gridImgAdd;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_konggang)
    TextView tvKonggang;
    @BindView(R.id.edit_public_gang)
    EditText editPublicGang;
    @BindView(R.id.tv_konggang_time)
    TextView tvKonggangTime;
    @BindView(R.id.edit_public_time)
    TextView editPublicTime;
    @BindView(R.id.tv_hangxian)
    TextView tvHangxian;
    @BindView(R.id.edit_public_hangxian)
    EditText editPublicHangxian;
    @BindView(R.id.tv_ship_height)
    TextView tvShipHeight;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.v9)
    View v9;
    @BindView(R.id.et_covers)
    LinearLayout etCovers;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.v6)
    View v6;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rl_main_service)
    RelativeLayout rlMainService;
    @BindView(R.id.rl_gangkou)
    RelativeLayout rlGangkou;
    @BindView(R.id.sv_net)
    ScrollView svNet;
    @BindView(R.id.tv_gangkou)
    TextView tvGangkou;
    @BindView(R.id.public_gang)
    TextView publicGang;
    private ShipAccessoriesPulishAdp shipAccessoriesPulishAdp;
    /**
     * Rows of the product list; the adapter is built on this same list object, so rows appended
     * here appear after notifyDataSetChanged.
     */
    private List<UploadPhotoBean> mList;
    private boolean isAct;
    private ArrayList<String> portLists;
    /**
     * Service id to name, filled by getMaintainService and read back in onActivityResult to turn
     * the picked name into serviceTypeId; entries are only added or overwritten, never removed.
     */
    private Map<Long, String> shipService;
    /**
     * Id of the port chosen in PortChooseAct; it stays null until that picker returns a result.
     */
    private Long portId;
    private String token;
    /**
     * Counts rows added by initData: 1 after initEvent, 3 after two taps on the add-row button.
     */
    private int productNum;
    /**
     * Scaled copy of the picked cover image, deleted once its upload succeeds.
     */
    private File scal;
    /**
     * Server id of the uploaded cover; null means no cover is attached, which blocks publishing.
     */
    private Long businessId;
    /**
     * Id of the selected main service, found by name in shipService.
     */
    private Long serviceTypeId;
    private ArrayList<String> serviceList;
    private String selectServiceResult;
    private HashMap<Long, String> mProvinceHashMap;
    private ArrayList<Long> oidLists;
    /**
     * Request code handed to PortChooseAct; set to 102 before queryProvince runs, and
     * onActivityResult checks for that value.
     */
    private int requestCode;
    /**
     * Blocks a second publish while one is in progress; each failed check clears it, and so does
     * any server answer or network error.
     */
    private boolean isPress;

    @Override
    protected int getViewId() {
        return R.layout.activity_service_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field from the inflated layout; until this runs those fields are
        // null.
        ButterKnife.bind(this);
    }

    /**
     * Creates the collections before initData appends to mList, and the adapter after it, so the
     * list starts with one blank product row; the root, publish, port, service, add-row and delete
     * clicks all go to onClick.
     */
    @Override
    protected void initEvent() {
        initViewController(R.id.sv_net);
        // The stored login token is passed to every server call in this screen.
        token = (String) SPUtils.get(this, "token", "");
        ToolbarHelper.setToolBar(this, "服务发布");
        mList = new ArrayList<>();
        serviceList = new ArrayList<>();
        shipService = new ArrayMap<>();
        initData();
        shipAccessoriesPulishAdp = new ShipAccessoriesPulishAdp(this, mList);
        mrProduct.setAdapter(shipAccessoriesPulishAdp);
        llAddProduct.setOnClickListener(this);
        root.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        rlMainService.setOnClickListener(this);
        rlGangkou.setOnClickListener(this);
        gridImgDel.setOnClickListener(this);
    }

    /**
     * Appends one blank product row with empty strings and id 0 and counts it in productNum;
     * callers must refresh the adapter themselves, as the add-row click does.
     */
    private void initData() {
        this.productNum++;
        UploadPhotoBean uploadPhotoBean = new UploadPhotoBean(
                "",
                "",
                "",
                0L);
        mList.add(uploadPhotoBean);
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // 129: a cover photo was picked
        if (event.action == 129) {
            Picasso.with(mContext)
                    .load("file:///" + event.getMsg())
                    .into(gridImgAdd);
            gridImgAdd.setVisibility(View.VISIBLE);
            gridImgDel.setVisibility(View.VISIBLE);
            // The scaled file, not the original, is what gets uploaded; keeping it in scal lets
            // fileUpdate delete it after a successful upload.
            scal = MyTools.scal(event.getMsg());
            showProgressDialog("正在加载");
            fileUpdate(token, update(scal));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the root area sets isAct and asks the adapter to check permissions with that
            // flag.
            case R.id.root:
                isAct = true;
                shipAccessoriesPulishAdp.checkPermission(isAct);
                break;
            // Hides the preview and the delete button and drops the uploaded cover's id, so a new
            // cover is needed before publishing.
            case R.id.grid_img_del:
                Picasso.with(mContext)
                        .load("file:///")
                        .into(gridImgAdd);
                gridImgAdd.setVisibility(View.INVISIBLE);
                gridImgDel.setVisibility(View.INVISIBLE);
                businessId = null;
                break;
            // Checks run in a fixed order and stop at the first failure, showing its message:
            // business name, main service, address, contact, phone number, cover, then each
            // product's picture and description.
            case R.id.tv_publish:
                if (!isPress) {
                    isPress = true;
                    String businessName = editPublicGang.getText().toString().trim();
                    if (StringUtil.toastForEmpty(ServicePublishAct.this, businessName, "商家名称不能为空")) {
                        // isPress was set to true just above, so flipping it resets it to false
                        // and the button can be pressed again.
                        isPress = !isPress;
                        return;
                    }
                    // The service field keeps its placeholder text until a picker result replaces
                    // it, so equal text means no service was chosen.
                    if (TextUtils.equals(editPublicTime.getText().toString().trim(), "请选择主要服务")) {
                        T.mustShow(ServicePublishAct.this, "请选择主要服务", Toast.LENGTH_SHORT);
                        isPress = !isPress;
                        return;
                    }
                    String businessAddress = editPublicHangxian.getText().toString().trim();
                    if (StringUtil.toastForEmpty(ServicePublishAct.this, businessAddress, "商家地址不能为空")) {
                        isPress = !isPress;
                        return;
                    }
                    String contact = editShipHeight.getText().toString().trim();
                    if (StringUtil.toastForEmpty(ServicePublishAct.this, contact, "联系人不能为空")) {
                        isPress = !isPress;
                        return;
                    }
                    String contactNumber = editPerson.getText().toString().trim();
                    // The accepted formats are decided by StringUtil.isPhoneAnd12; every rejected
                    // number gets the same message.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(ServicePublishAct.this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = !isPress;
                        return;
                    }
                    String reamrk;
                    // A blank remark is replaced by a fixed default sentence, so the server always
                    // receives a non-empty remark.
                    if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                        reamrk = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        reamrk = etComment.getText().toString().trim();
                    }
                    // Set only by a successful cover upload and cleared by the delete button, so a
                    // failed or removed upload stops publishing here.
                    if (businessId == null) {
                        T.mustShow(ServicePublishAct.this, "请上传企业封面", Toast.LENGTH_SHORT);
                        isPress = !isPress;
                        return;
                    }
                    if (shipAccessoriesPulishAdp.picIsEmpty()) {
                        T.mustShow(ServicePublishAct.this, "请上传图片，所有条目均不为空", Toast.LENGTH_SHORT);
                        isPress = !isPress;
                        return;
                    }
                    if (shipAccessoriesPulishAdp.desIsEmpty()) {
                        T.mustShow(ServicePublishAct.this, "请上传图片说明，所有条目均不为空", Toast.LENGTH_SHORT);
                        isPress = !isPress;
                        return;
                    }
                    // The adapter turns all its rows into one string that goes into the request.
                    String productList = shipAccessoriesPulishAdp.getmList();
                    // From here isPress stays true until shipServicePublish gets either a reply or
                    // an error.
                    showProgressDialog("正在加载");
                    shipServicePublish(
                            token,
                            portId,
                            businessName,
                            businessAddress,
                            serviceTypeId,
                            contact,
                            contactNumber,
                            businessId,
                            reamrk,
                            productList
                    );
                }
                break;
            // Stores 102 before the request, so the picker launched from queryProvince's reply
            // returns that code to onActivityResult.
            case R.id.rl_gangkou:
                requestCode = 102;
                showProgressDialog("正在加载");
                queryProvince(token);
                break;
            // Adds another blank row; since the adapter shares mList, a refresh is all it needs.
            case R.id.ll_add_product:
                initData();
                shipAccessoriesPulishAdp.notifyDataSetChanged();
                break;
            case R.id.rl_main_service:
                getMaintainService(token);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The service picker returns the chosen name, and serviceTypeId is found by scanning
            // shipService for it. With {5: A, 7: B} and result B, serviceTypeId becomes 7; if no
            // name matches, the previous id is kept, and if two ids share a name, the last one
            // iterated wins.
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
                selectServiceResult = data.getStringExtra("select_service_result");
                editPublicTime.setText(selectServiceResult);
                editPublicTime.setTextColor(Color.BLACK);
                Set<Map.Entry<Long, String>> entries = shipService.entrySet();
                for (Map.Entry<Long, String> entry : entries) {
                    if (TextUtils.equals(entry.getValue(), selectServiceResult)) {
                        serviceTypeId = entry.getKey();
                    }
                }
            } else if (requestCode == 102) {
                String portName = data.getStringExtra("service_name");
                // getLongExtra returns the fallback 2 when the picker sent no portid extra.
                portId = data.getLongExtra("portid", 2);
                publicGang.setText(portName);
                publicGang.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Sends the form; the retry listener captures these arguments, so a retry resends exactly the
     * same values rather than the current form contents.
     */
    private void shipServicePublish(String token, Long portId, String businessName, String businessAddress, Long serviceTypeId, String contact, String contactNumber, Long businessId, String reamrk, String productList) {
        mSubscription = ApiImp.get().shipServicePublish(
                token,
                portId,
                businessName,
                businessAddress,
                serviceTypeId,
                contact,
                contactNumber,
                businessId,
                reamrk,
                productList
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // A network error releases the publish button and shows an error view
                        // whose retry resends the same request.
                        isPress = false;
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipServicePublish(
                                        token,
                                        portId,
                                        businessName,
                                        businessAddress,
                                        serviceTypeId,
                                        contact,
                                        contactNumber,
                                        businessId,
                                        reamrk,
                                        productList
                                );
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success: the screen finishes,
                        // sendEventMsg is called and a completion toast shows. Any other code
                        // shows the server's message and keeps the form open; isPress is reset in
                        // both cases.
                        if (model.getReturnCode() == 200) {
                            finish();
                            sendEventMsg();
                            T.mustShow(mContext, "发布完成", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        isPress = false;
                    }
                });
    }

    /**
     * Uploads one cover image part; on error, the retry view sends the same part again.
     */
    private void fileUpdate(String token, MultipartBody.Part part) {
        mSubscription = ApiImp.get().fileUpdate(token, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePhotoModel>() {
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
                                showProgressDialog("正在上传");
                                fileUpdate(token, part);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (updatePhotoModel.getReturnCode() == 200) {
                            // The cover's server id is the oid of the first item in the reply's
                            // data list, and the scaled local file is then deleted; with any other
                            // code businessId stays as it was.
                            businessId = updatePhotoModel.getData().get(0).getOid();
                            MyTools.deleteFile(scal);
                        } else {
                            T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Fetches the maintenance services and, on success, opens SeamanRankAct with their names so
     * the user can pick one.
     */
    private void getMaintainService(String token) {
        mSubscription = ApiImp.get().getMaintainService(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAccessoryModel>() {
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
                                showProgressDialog("正在上传");
                                getMaintainService(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAccessoryModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipAccessoryModel.DataBean> data = model.getData();
                            // Merges the reply into shipService; an id seen before has its name
                            // overwritten rather than duplicated.
                            for (ShipAccessoryModel.DataBean dataBean : data) {
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            // Names are listed in shipService's iteration order, which for an
                            // ArrayMap need not match the server's order; onActivityResult later
                            // maps the picked name back to its id.
                            ArrayList<String> mLeftList = new ArrayList<>();
                            Set<Map.Entry<Long, String>> entries = shipService.entrySet();
                            for (Map.Entry<Long, String> entry : entries) {
                                mLeftList.add(entry.getValue());
                            }
                            Intent intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putExtra("title", "请选择主要服务");
                            intent.putStringArrayListExtra("select_service", mLeftList);
                            // REQUEST_CODE sends the picker's result to the service branch of
                            // onActivityResult.
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Fetches the list of regions and opens PortChooseAct with it; the picked port comes back
     * through onActivityResult under requestCode.
     */
    private void queryProvince(String token) {
        mSubscription = ApiImp.get().queryProvince(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PortModel>() {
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
                            // Builds two parallel lists, rebuilt on each reply: index i of
                            // oidLists and index i of portLists describe the same item, so an oid
                            // at position 3 pairs with the name at position 3.
                            for (int i = 0; i < registerModel.getData().size(); i++) {
                                oidLists.add(data.get(i).getOid());
                                portLists.add(data.get(i).getName());
                            }
                            Intent intent = new Intent(mContext, PortChooseAct.class);
                            intent.putExtra("oid_province", oidLists);
                            intent.putExtra("port_province", portLists);
                            // requestCode was set to 102 by the port-row click, which routes the
                            // result to the port branch.
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(mContext, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
