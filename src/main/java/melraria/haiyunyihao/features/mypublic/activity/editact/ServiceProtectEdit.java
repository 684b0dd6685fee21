/*
 * Loads an existing ship maintenance listing by its oid, fills an edit form with it and sends the
 * changed values back to the server. initEvent reads the token and oid and starts
 * ShipServiceDetail. That response fills the text fields and the product list shared with
 * ShipAccessoriesPulishAdp, and it sets businessId, serviceTypeId and portId. Taps on the port and
 * main service rows fetch choices and open picker screens, and onActivityResult writes the picked
 * value back into the same fields. A cover image arriving as event action 129 is uploaded by
 * fileUpdate, which replaces businessId. The publish button validates the form and calls
 * shipServiceUpdate. Every request stores its subscription in mSubscription and dismisses the
 * progress dialog in both onNext and onError, and onError offers a retry.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import melraria.haiyunyihao.features.publicgoods.SelectPort;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipaccessories.adapter.ShipAccessoriesPulishAdp;
import melraria.haiyunyihao.features.shipaccessories.bean.UploadPhotoBean;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.ShipAccessoryModel;
import melraria.haiyunyihao.model.ShipServiceDetailModel;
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

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MyTools;
import util.SPUtils;
import util.StringUtil;
import util.ToolbarHelper;

/**
 * One onClick serves every view registered in initEvent and tells them apart by view id.
 */
public class ServiceProtectEdit extends BaseActivity implements View.OnClickListener{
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
    /**
     * A TextView rather than an input. It shows the chosen main service name, and submit treats
     * the prompt text "请选择主要服务" as meaning nothing was chosen.
     */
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
    private boolean isAct;//是否点击了添加按钮
    /**
     * Scaled copy of the picked cover image. It is kept in a field so fileUpdate's success path
     * can delete it after the upload.
     */
    private File scal;
    /**
     * The same list instance is given to the adapter in its constructor and again through setData.
     * Both the detail response and the add button append to it.
     */
    private List<UploadPhotoBean> mList;
    private int productNum;
    private String token;
    private ShipAccessoriesPulishAdp shipAccessoriesPulishAdp;
    /**
     * Maps a service oid to its name, filled by getMaintainService. onActivityResult searches it
     * by value to turn the picked name back into an id.
     */
    private Map<Long, String> shipService;//主要服务
    private ArrayList<String> serviceList;
    /**
     * Null means there is no cover. The detail load sets it, a successful upload replaces it, the
     * delete button clears it, and submit refuses to send while it is null.
     */
    private Long businessId;//封面
    /**
     * Set from the loaded listing, and replaced only when a picked service name matches an entry
     * in shipService.
     */
    private Long serviceTypeId;//主要服务ID
    /**
     * Id of the listing being edited. It is read as an int extra with default 0, widened to long,
     * and passed to the detail request, the adapter and the update request.
     */
    private long oid;
    private String selectServiceResult;
    /**
     * Request code for the main service picker. The port picker uses 0x66 through the requestCode
     * field, so the two results can be told apart.
     */
    private static final int REQUEST_CODE = 0x82;
    @BindView(R.id.rl_main_service)
    RelativeLayout rlMainService;
    @BindView(R.id.public_gang)
    TextView publicGang;
    @BindView(R.id.rl_gangkou)
    RelativeLayout rlGangkou;
    /**
     * Holds the request code that queryProvince's success path passes to startActivityForResult.
     */
    private int requestCode;
    /**
     * oidLists and portLists are parallel: the id at index i belongs to the port name at the same
     * index.
     */
    private ArrayList<Long> oidLists;
    private ArrayList<String> portLists;
    /**
     * Sent with the update. It comes from the loaded listing or from the port picker's result.
     */
    private Long portId;
    @BindView(R.id.sv_net)
    ScrollView svNet;

    @Override
    protected int getViewId() {
        // This is the layout whose views ServiceProtectEdit$$ViewBinder looks up by id.
        return R.layout.activity_service_publish;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.sv_net);
        token = (String) SPUtils.get(this, "token", "");
        oid = getIntent().getIntExtra("oid", 0);
        ToolbarHelper.setToolBarEdit(this, "修改保养", "ServiceProtect");
        mList = new ArrayList<>();
        serviceList = new ArrayList<>();
        shipService = new HashMap<>();
        // The adapter must exist before ShipServiceDetail runs, because that response calls
        // setData on it.
        shipAccessoriesPulishAdp = new ShipAccessoriesPulishAdp(this, mList);
        mrProduct.setAdapter(shipAccessoriesPulishAdp);
        // Type and model id are given to the adapter before any data reaches it.
        shipAccessoriesPulishAdp.setType("SHIP_MAINTAIN");
        tvPublish.setText("修改信息");
        shipAccessoriesPulishAdp.setModelId(oid);
        // The dialog is opened before the request, and both onNext and onError of
        // ShipServiceDetail close it.
        showProgressDialog("正在加载");
        ShipServiceDetail(token, oid);
        llAddProduct.setOnClickListener(this);
        // This overwrites the text set a few lines earlier, so "确认修改" is what the button shows.
        tvPublish.setText("确认修改");
        root.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        rlGangkou.setOnClickListener(this);
        rlMainService.setOnClickListener(this);
        gridImgDel.setOnClickListener(this);
    }

    private void initData() {
            // Appends one blank entry (empty strings and id 0L). The caller has to push mList to
            // the adapter for the entry to appear.
            productNum++;
            UploadPhotoBean uploadPhotoBean = new UploadPhotoBean("", "", "", 0L);
            mList.add(uploadPhotoBean);
    }

    /**
     * 接受从图库传过来的消息
     */
    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // For action 129, getMsg is a local file path. The image is previewed at once, while
        // businessId keeps its old value until the upload succeeds.
        if (event.action == 129) {
            Picasso.with(mContext).load("file:///" + event.getMsg()).into(gridImgAdd);
            gridImgAdd.setVisibility(View.VISIBLE);
            gridImgDel.setVisibility(View.VISIBLE);
            // The scaled file, not the original path, is wrapped into a part by update and sent to
            // fileUpdate.
            scal = MyTools.scal(event.getMsg());
            showProgressDialog("正在加载");
            fileUpdate(token, update(scal));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root:
                isAct = true;
                // The root tap records isAct and asks the adapter to run its permission check with
                // true.
                shipAccessoriesPulishAdp.checkPermission(true);
                break;
            // Hiding the preview also clears businessId, so the submit check at 215 asks for a
            // new cover.
            case R.id.grid_img_del:
                // Clearing businessId makes the publish check ask for a new cover until another
                // upload succeeds.
                businessId = null;
                Picasso.with(mContext).load("file:///").into(gridImgAdd);
                gridImgAdd.setVisibility(View.INVISIBLE);
                gridImgDel.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_publish:
                // Checks run in a fixed order: name, main service, address, contact, phone, cover,
                // entry pictures, entry descriptions. The first failure shows a toast and leaves
                // the switch with break, so the update is sent only when every check passes.
                String businessName=editPublicGang.getText().toString().trim();
                if (!StringUtil.toastForEmpty(this,businessName,"商家名称不能为空")) {
                    if (TextUtils.equals(editPublicTime.getText().toString().trim(),"请选择主要服务")){
                        util.T.mustShow(this, "请选择主要服务", Toast.LENGTH_SHORT);
                        break;
                    }
                    String businessAddress=editPublicHangxian.getText().toString().trim();
                    if (!StringUtil.toastForEmpty(this,businessAddress,"商家地址不能为空")) {
                        String contact=editShipHeight.getText().toString().trim();
                        if (!StringUtil.toastForEmpty(this,contact,"联系人不能为空")) {
                            String contactNumber=editPerson.getText().toString().trim();
                            // The number has to pass StringUtil.isPhoneAnd12, or the toast is
                            // shown and nothing is sent.
                            if (!StringUtil.isPhoneAnd12(contactNumber)){
                                util.T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                                break;
                            }
                            String reamrk =etComment.getText().toString().trim();
                            if (businessId==null){
                                util.T.mustShow(this, "请上传企业封面", Toast.LENGTH_SHORT);
                                break;
                            }
                            // The adapter checks its own entries, so a blank entry added with the
                            // add button blocks submit until it is filled or removed.
                            if (shipAccessoriesPulishAdp.picIsEmpty()){
                                util.T.mustShow(this, "请上传图片，所有条目均不为空，左滑删除条目", Toast.LENGTH_SHORT);
                                break;
                            }
                            if (shipAccessoriesPulishAdp.desIsEmpty()){
                                util.T.mustShow(this, "请上传图片说明，所有条目均不为空，左滑删除条目", Toast.LENGTH_SHORT);
                                break;
                            }
                            // The adapter's entries are sent as a single String in the productList
                            // argument.
                            String productList = shipAccessoriesPulishAdp.getmList();
                            showProgressDialog("正在加载");
                            shipServiceUpdate(token,oid,portId,  businessName,  businessAddress,  serviceTypeId,  contact,  contactNumber,  businessId,  reamrk,  productList);
                        }
                    }
                }
                break;
            case R.id.rl_gangkou:
                // This must be set before queryProvince, because its success path launches
                // SelectPort with this code and onActivityResult matches 0x66.
                requestCode = 0x66;
                showProgressDialog("正在加载");
                queryProvince(token);
                break;
            case R.id.ll_add_product:
                initData();
                // The same list instance is handed back after the blank entry is added so the
                // adapter shows it.
                shipAccessoriesPulishAdp.setData(mList);
                break;

            case R.id.rl_main_service:
                // No progress dialog is opened here, although the callbacks of getMaintainService
                // call dissmisProgressDialog.
                getMaintainService(token);
                break;
            default:
                break;
        }

    }

    /**
     * Fetches the port choices. On return code 200 it splits each entry into the parallel id and
     * name lists and opens SelectPort with both. Any other code shows the server message, and a
     * failure shows a retry view that repeats the call with the same token.
     */
    private void queryProvince(String token) {
        mSubscription = ApiImp.get()
                .queryProvince(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PortModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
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
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PortModel registerModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (registerModel.getReturnCode() == 200) {
                            // New lists are built on every response, so repeated taps do not pile
                            // up old entries.
                            oidLists = new ArrayList<>();
                            portLists = new ArrayList<>();
                            List<PortModel.DataBean> data = registerModel.getData();
                            for (int i = 0; i < registerModel.getData().size(); i++) {
                                oidLists.add(data.get(i).getOid());
                                portLists.add(data.get(i).getName());
                            }
                            Intent intent = new Intent(mContext, SelectPort.class);
                            intent.putExtra("oid_province", oidLists);
                            intent.putExtra("port_province", portLists);
                            startActivityForResult(intent, requestCode);
                        } else {
                            util.T.mustShow(mContext, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as leaving the picker with no choice, changes nothing.
        if (data != null) {
            // The service branch needs RESULT_OK and REQUEST_CODE. The port branch below checks
            // only that requestCode is 0x66.
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
                selectServiceResult = data.getStringExtra("select_service_result");
                editPublicTime.setText(selectServiceResult);
                editPublicTime.setTextColor(Color.BLACK);
                //这个通过value值找到key值，映射
                Set<Map.Entry<Long, String>> entries = shipService.entrySet();
                // Every entry is scanned. If two ids share the picked name, the one iterated last
                // wins, and if none matches, serviceTypeId keeps its old value.
                for (Map.Entry<Long, String> entry : entries) {
                    if (TextUtils.equals(entry.getValue(), selectServiceResult)) {
                        serviceTypeId = entry.getKey();
                    }
                }
            } else if (requestCode ==0x66) {
                String portName = data.getStringExtra("service_name");
                // When the picker returns no "portid" extra, 2L is stored.
                portId = data.getLongExtra("portid",2L);
                publicGang.setText(portName);
                publicGang.setTextColor(Color.BLACK);

            }
        }
    }

    /**
     * Loads the listing and writes every field into the form, the ids into businessId,
     * serviceTypeId and portId, and the products into mList. On failure it shows a retry view that
     * repeats the request with the same token and id.
     */
    private void ShipServiceDetail(String token, Long id) {
        mSubscription = ApiImp.get()
                .ShipServiceDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipServiceDetailModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                ShipServiceDetail(token, id);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipServiceDetailModel shipServiceListModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (shipServiceListModel.getReturnCode() == 200) {
                            ShipServiceDetailModel.DataBean data = shipServiceListModel.getData();
                            ShipServiceDetailModel.DataBean.ViewBean view = data.getView();
                            editPublicGang.setText(view.getBusinessName());
                            editPublicTime.setText(view.getMaintainType());
                            // A null remark is shown as an empty field.
                            etComment.setText(view.getReamrk() == null ? "" : view.getReamrk() + "");
                            editPublicHangxian.setText(view.getBusinessAddress());
                            editPerson.setText(view.getContactNumber());
                            editShipHeight.setText(view.getContact());
                            // Boxing the loaded logo id makes businessId non-null, so an unchanged
                            // cover passes the submit check without a new upload.
                            businessId = new Long(view.getBusinessLogoId());
                            serviceTypeId = view.getMaintainTypeId();
                            portId = view.getPortId();

                            publicGang.setText( view.getPort() + "");
                            publicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicTime.setTextColor(getResources().getColor(R.color.text_black));
                            etComment.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicHangxian.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            // The preview and delete button are shown only when the listing has a
                            // logo URL. add_big is both the placeholder and the error image.
                            if (view.getBusinessLogoURL() != null) {
                                util.T.show(getApplicationContext(), "" + view.getBusinessLogoURL(), Toast.LENGTH_SHORT);
                                gridImgAdd.setVisibility(View.VISIBLE);
                                gridImgDel.setVisibility(View.VISIBLE);
                                Picasso.with(getApplicationContext()).load(view.getBusinessLogoURL())
                                        .error(R.mipmap.add_big)
                                        .placeholder(R.mipmap.add_big)
                                        .into(gridImgAdd);
                            }
                            // k numbers the loaded entries from 1. For example, three products get
                            // the labels 产品1, 产品2 and 产品3.
                            int k = 0;
                            List<ShipServiceDetailModel.DataBean.MaintainProductListBean> picLists = data.getMaintainProductList();
                            for (ShipServiceDetailModel.DataBean.MaintainProductListBean productListBean : picLists) {
                                UploadPhotoBean uploadPhotoBean = new UploadPhotoBean(productListBean.getProductExplain(),
                                        "产品" + (k+1),
                                        productListBean.getProductPictureURL(),
                                        productListBean.getProductPictureId(),
                                        productListBean.getOid()
                                        );
                                // Loaded entries are appended after anything already in mList,
                                // including blank entries added before the response arrived.
                                mList.add(uploadPhotoBean);
                                    k++;
                            }
                            shipAccessoriesPulishAdp.setData(mList);
                        } else {
                            util.T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 接受从其他页面是否需要弹进度条
     */
    @Override
    public void onEventMainThread(EventMessage event) {
        // A null event is ignored. Action 8 opens the progress dialog and action 9 closes it, so
        // other components can drive the dialog through these events. Other actions change nothing
        // here.
        super.onEventMainThread(event);
        if (event != null) {
            if (event.action == 8) {
                showProgressDialog("正在加载中...");
            } else if (event.action == 9) {
                dissmisProgressDialog();
            }
        }
    }

    /**
     * Sends the edited listing. The retry closure captures these arguments, so a retry resends the
     * values checked at tap time, not the current form contents.
     */
    private void shipServiceUpdate(String token,Long oid,Long portId, String businessName, String businessAddress, Long serviceTypeId, String contact, String contactNumber, Long businessId, String reamrk, String productList) {
        mSubscription = ApiImp.get()
                .shipServiceUpdate(token, oid,portId, businessName, businessAddress, serviceTypeId, contact, contactNumber, businessId, reamrk, productList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipServiceUpdate(token, oid,portId, businessName, businessAddress, serviceTypeId, contact, contactNumber, businessId, reamrk, productList);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            util.T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                            // Before the screen closes, an EventMessage with text "ServiceProtect"
                            // and action 10 is posted so that other subscribers can react to the
                            // change.
                            EventMessage eventMessage=new EventMessage();
                            eventMessage.setMsg("ServiceProtect");
                            eventMessage.action=10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                            finish();
                        } else {
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 上传封面
     */
    private void fileUpdate(String token, MultipartBody.Part part) {
        // Uploads the cover part. On return code 200, businessId takes the oid of the first
        // returned item and the scaled file is deleted. On any other code, businessId is left as
        // it was, although the new preview stays on screen. A retry reuses the same part.
        mSubscription = ApiImp.get()
                .fileUpdate(token, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePhotoModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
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
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (updatePhotoModel.getReturnCode() == 200) {
                            businessId = updatePhotoModel.getData().get(0).getOid();
                            MyTools.deleteFile(scal);
                        } else {
                            util.T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);

                        }
                    }
                });
    }

    private void getMaintainService(String token) {
        // Fetches the service choices into shipService, where a repeated oid overwrites the
        // earlier name. It then opens SeamanRankAct under REQUEST_CODE with the list of names.
        mSubscription = ApiImp.get().getMaintainService(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAccessoryModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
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
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAccessoryModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipAccessoryModel.DataBean> data = model.getData();
                            for (ShipAccessoryModel.DataBean dataBean : data) {
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            // The names are taken from a HashMap, so their order follows the map's
                            // iteration, not the order the server sent.
                            ArrayList<String> mLeftList = new ArrayList<>();
                            Set<Map.Entry<Long, String>> entries = shipService.entrySet();
                            for (Map.Entry<Long, String> entry : entries) {
                                mLeftList.add(entry.getValue());
                            }
                            Intent intent = new Intent(mContext, SeamanRankAct.class);
                            intent.putExtra("title", "请选择主要服务");
                            intent.putStringArrayListExtra("select_service", mLeftList);
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate and fills the @BindView fields through
        // ServiceProtectEdit$$ViewBinder.
        ButterKnife.bind(this);
    }
}
