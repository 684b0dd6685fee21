/*
 * Lets the user edit an existing ship-parts listing: it loads the listing named by the "oid"
 * extra, fills the form and sends the edited fields back. initEvent reads the saved token and
 * starts accessoriesDetails. Its reply fills the inputs, the ids typeId, businessId and
 * partsTypeId, and the product rows in mList that the adapter shows. A new cover picture arrives
 * as EventMessage action 129 and is scaled and sent by fileUpdate, whose returned oid replaces
 * businessId. Service and parts-type choices come back through onActivityResult. Publish validates
 * the form and calls accessoriesUpdate, which on success posts an action 10 event and finishes.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipaccessories.adapter.ShipAccessoriesPulishAdp;
import melraria.haiyunyihao.features.shipaccessories.bean.UploadPhotoBean;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipAccessoriesDetailsModel;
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

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MyTools;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * 船舶配件修改界面
 */

public class PeiJianEditAct extends BaseActivity implements View.OnClickListener {
    /**
     * Bound by ButterKnife.bind in onCreate; each id must exist in the layout from getViewId, or
     * binding fails.
     */
    @BindView(R.id.mr_product)
    MyListView mrProduct;
    @BindView(R.id.ll_add_product)
    LinearLayout llAddProduct;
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
     * Shows the chosen service name, set either from the loaded listing's parts type or from the
     * service picker result.
     */
    @BindView(R.id.edit_public_time)
    TextView editPublicTime;
    @BindView(R.id.tv_ship_height)
    TextView tvShipHeight;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.tv_hangxian)
    TextView tvHangxian;
    @BindView(R.id.edit_public_hangxian)
    EditText editPublicHangxian;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.et_product)
    EditText etProduct;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.v9)
    View v9;
    @BindView(R.id.grid_img_add)
    ImageView gridImgAdd;
    @BindView(R.id.grid_img_del)
    ImageView gridImgDel;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.et_covers)
    LinearLayout etCovers;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.v6)
    View v6;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Read once in initEvent from saved preferences, defaulting to an empty string, and passed to
     * every request.
     */
    private String token;
    /**
     * Product rows shared with the adapter. The details load appends one row per saved product,
     * and each add-product tap appends one blank row, after which setData is called again.
     */
    private List<UploadPhotoBean> mList;
    private ShipAccessoriesPulishAdp shipAccessoriesPulishAdp;
    private ArrayList<String> paths;
    private int productNum;
    /**
     * Request code for the service picker started from shipPartsService; the parts-type picker
     * uses 555.
     */
    private static final int REQUEST_CODE = 120;
    private ArrayList<String> serviceList;
    /**
     * Maps service id to name. It is rebuilt on each service-row tap and filled from the server
     * reply, and onActivityResult searches it to turn the picked name back into an id.
     */
    private Map<Long, String> shipService;
    private String selectServiceResult;
    /**
     * Service id sent on publish; taken from the loaded listing and replaced when a picked name
     * matches an entry in shipService.
     */
    private Long partsTypeId;
    /**
     * Listing id from the int extra "oid", widened to long; 0 when the extra is missing.
     */
    private long oid;
    @BindView(R.id.edit_ship_type)
    TextView editShipType;
    private String type;
    @BindView(R.id.sv_net)
    ScrollView svNet;
    /**
     * 0 for the first parts-type option and 1 for the second, matching the ids sent to the type
     * picker and the labels set after loading.
     */
    private Integer typeId;
    /**
     * Id of the cover image on the server; filled by the details load or a successful upload, and
     * set to null when the cover is deleted.
     */
    private Long businessId;
    private boolean isAct;
    /**
     * Scaled copy of the picked cover image, kept so it can be deleted once the upload succeeds.
     */
    private File scal;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    @Override
    protected int getViewId() {
        return R.layout.activity_accessories_pulish;
    }

    /**
     * mList must exist before the details reply appends to it. The reply is delivered on the main
     * thread, which is still running this method, so the adapter created below is in place before
     * onNext uses it.
     */
    @Override
    protected void initEvent() {
        initViewController(R.id.sv_net);
        token = (String) SPUtils.get(this, "token", "");
        // The "PeiJian" tag passed here is the same string sent as the message of the action 10
        // event after a successful save.
        ToolbarHelper.setToolBarEdit(this, "修改配件", "PeiJian");
        oid = getIntent().getIntExtra("oid", 0);
        tvPublish.setText("确认修改");
        mList = new ArrayList<>();
        showProgressDialog("正在加载");
        accessoriesDetails(token, oid);
        shipAccessoriesPulishAdp = new ShipAccessoriesPulishAdp(this, mList);
        mrProduct.setAdapter(shipAccessoriesPulishAdp);
        shipAccessoriesPulishAdp.setType("SHIP_PARTS");
        shipAccessoriesPulishAdp.setModelId(oid);
        llAddProduct.setOnClickListener(this);
        root.setOnClickListener(this);
        gridImgDel.setOnClickListener(this);
        rlService.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        rlType.setOnClickListener(this);
    }

    /**
     * Appends one blank row with empty texts and ids 0L. The caller then hands the list to the
     * adapter again, so each tap adds exactly one row.
     */
    private void initData() {
        UploadPhotoBean uploadPhotoBean = new UploadPhotoBean("", "", "", 0L, 0L);
        mList.add(uploadPhotoBean);
    }

    /**
     * Handles action 129, whose message is a local image path: it previews the file, writes a
     * scaled copy and uploads it as the new cover. Every event goes to the base class first.
     */
    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        if (event.action == 129) {
            Picasso.with(mContext).load("file:" + "///" + event.getMsg()).into(gridImgAdd);
            gridImgAdd.setVisibility(View.VISIBLE);
            gridImgDel.setVisibility(View.VISIBLE);
            scal = MyTools.scal(event.getMsg());
            showProgressDialog("正在加载");
            fileUpdate(token, update(scal));
        }
    }

    /**
     * Dispatches the six views registered in initEvent; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_product:
                initData();
                shipAccessoriesPulishAdp.setData(mList);
                break;
            case R.id.rl_service:
                // A fresh map on each tap keeps names from an earlier load out of the next picker
                // list.
                shipService = new HashMap<>();
                showProgressDialog("正在加载");
                shipPartsService(token);
                break;
            case R.id.tv_publish:
                // Checks run top to bottom and stop at the first failure with its own message, so
                // only one problem is reported per tap. The comment field is sent without any
                // check.
                String businessName = editPublicGang.getText().toString().trim();
                if (StringUtil.toastForEmpty(this, businessName, "请输入商家名称"))
                    break;
                String shopAddress = editShipHeight.getText().toString().toString();
                if (StringUtil.toastForEmpty(this, shopAddress, "请输入商家地址"))
                    break;
                String contact = editPublicHangxian.getText().toString().toString();
                if (StringUtil.toastForEmpty(this, contact, "请输入联系人"))
                    break;
                String person = editPerson.getText().toString().trim();
                // The contact number must pass StringUtil.isPhoneAnd12 rather than merely be
                // non-empty.
                if (!StringUtil.isPhoneAnd12(person)) {
                    T.mustShow(this, "请输入正确的联系电话", Toast.LENGTH_SHORT);
                    break;
                }
                String name = etProduct.getText().toString().trim();
                if (StringUtil.toastForEmpty(this, name, "请输入主营产品"))
                    break;
                String comment = etComment.getText().toString().trim();
                // The adapter's row checks come after the text fields; either one failing stops
                // submission with its own message.
                if (shipAccessoriesPulishAdp.picIsEmpty()) {
                    T.mustShow(this, "请上传图片，所有条目均不为空，左滑删除条目", Toast.LENGTH_SHORT);
                    break;
                }
                if (shipAccessoriesPulishAdp.desIsEmpty()) {
                    T.mustShow(this, "请上传图片说明，所有条目均不为空，左滑删除条目", Toast.LENGTH_SHORT);
                    break;
                }
                // businessId is null here if neither the listing load nor a cover upload has
                // succeeded, or if the cover was removed.
                if (businessId == null) {
                    T.mustShow(this, "请上传企业封面", Toast.LENGTH_SHORT);
                    break;
                }
                // The adapter returns its rows as a single string, which is sent as productList.
                String allPic = shipAccessoriesPulishAdp.getmList();
                showProgressDialog("正在加载");
                // partsTypeId and typeId are sent as held; each is null only if neither the
                // details load nor its picker has set it.
                accessoriesUpdate(token, oid, businessName, shopAddress, contact, person, name, businessId, allPic, partsTypeId, comment, typeId);
                break;
            case R.id.root:
                isAct = true;
                shipAccessoriesPulishAdp.checkPermission(true);
                break;
            case R.id.grid_img_del:
                Picasso.with(mContext).load("file:" + "///").into(gridImgAdd);
                gridImgAdd.setVisibility(View.INVISIBLE);
                gridImgDel.setVisibility(View.INVISIBLE);
                // Clearing the id makes publish stop at the cover check until another upload
                // succeeds.
                businessId = null;
                break;
            case R.id.rl_type:
                // Offers two fixed options in parallel lists: the labels in "select_service" and
                // the ids 0 and 1 in "province". The choice returns under request 555.
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择配件类型");
                ArrayList<String> mLeftList = new ArrayList<>();
                mLeftList.add("二手配件");
                mLeftList.add("新配件");
                ArrayList<Integer> mId = new ArrayList<Integer>();
                mId.add(0);
                mId.add(1);
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, 555);
                break;
            default:
                break;
        }
    }

    /**
     * For the service picker, the chosen name is matched against every entry of shipService. If
     * several entries share the name, the last one in map order wins; if none match, partsTypeId
     * keeps its old value. Example: entries {3: A, 5: B} and result B give partsTypeId 5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            selectServiceResult = data.getStringExtra("select_service_result");
            editPublicTime.setText(selectServiceResult);
            editPublicTime.setTextColor(Color.BLACK);
            Set<Map.Entry<Long, String>> entries = shipService.entrySet();
            for (Map.Entry<Long, String> entry : entries) {
                if (TextUtils.equals(entry.getValue(), selectServiceResult)) {
                    partsTypeId = entry.getKey();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 555) {
            type = data.getStringExtra("select_service_result");
            // The type picker returns the label and its id under "portid"; a missing id becomes 0.
            typeId = data.getIntExtra("portid", 0);
            editShipType.setText(type);
            editShipType.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Actions 8 and 9 open and close the progress dialog for work started elsewhere; null events
     * and other actions are ignored here.
     */
    @Override
    public void onEventMainThread(EventMessage event) {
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
     * 修改配件
     */
    private void accessoriesUpdate(final String token, final long oid, final String businessName,
                                   final String businessAddress, final String contact, final String contactNumber,
                                   final String mainProduct, final Long businessLogoId, final String productList, final Long partsTypeId,
                                   final String reamrk, final Integer typeId) {
        // Sends every form value, runs the call on an io thread and delivers results on the main
        // thread; the subscription is stored in mSubscription.
        mSubscription = ApiImp.get().accessoriesUpdate(token, oid, businessName, businessAddress, contact, contactNumber,
                mainProduct, businessLogoId, productList, partsTypeId, reamrk, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and an error view offers a retry that
                        // resends the same arguments. The arguments are final so the listener can
                        // capture them.
                        initViewController(R.id.rv_selectport_right);
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                accessoriesUpdate(token, oid, businessName, businessAddress, contact, contactNumber,
                                        mainProduct, businessLogoId, productList, partsTypeId, reamrk, typeId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        showContent();
                        dissmisProgressDialog();
                        // Only return code 200 counts as saved: listeners get an event with action
                        // 10 and message "PeiJian" before the screen closes. Any other code shows
                        // the server message and keeps the form open.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("PeiJian");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                            finish();
                        } else {
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * 上传封面
     */
    private void fileUpdate(final String token, final MultipartBody.Part part) {
        // Uploads one multipart image part with the same thread setup as the other requests; a
        // retry after failure resends the same part.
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
                        initViewController(R.id.rv_selectport_right);
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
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
                            // The first item's oid becomes the cover id sent on publish.
                            businessId = updatePhotoModel.getData().get(0).getOid();
                            // The scaled file is deleted only on return code 200; on any other
                            // outcome it stays on disk.
                            MyTools.deleteFile(scal);
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });


    }

    /**
     * 获取主营服务
     */
    private void shipPartsService(final String token) {
        // Loads the service list, records each id and name in shipService, and opens the picker
        // with REQUEST_CODE; onActivityResult then completes the choice.
        mSubscription = ApiImp.get().shipPartsService(token)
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
                                showProgressDialog("正在加载");
                                shipPartsService(token);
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
                            for (ShipAccessoryModel.DataBean dataBean : data) {
                                // A repeated oid overwrites its earlier name, so each id appears
                                // once.
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            // Names are listed in HashMap iteration order, not in the order the
                            // server sent them.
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
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 获取配件详情
     */
    private void accessoriesDetails(final String token, final Long id) {
        // Loads the listing named by id and copies its values into the form and into the fields
        // used on publish.
        mSubscription = ApiImp.get().accessoriesDetails(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAccessoriesDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("doc_seekbar", e.toString());
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                accessoriesDetails(token, id);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAccessoriesDetailsModel shipAccessoriesDetailsModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (shipAccessoriesDetailsModel.getReturnCode() == 200) {
                            ShipAccessoriesDetailsModel.DataBean data = shipAccessoriesDetailsModel.getData();
                            ShipAccessoriesDetailsModel.DataBean.ViewBean view = data.getView();
                            editPublicGang.setText(view.getBusinessName());
                            editPublicTime.setText(view.getPartsType());
                            editShipHeight.setText(view.getBusinessAddress());
                            editPublicHangxian.setText(view.getContact());
                            editPerson.setText(view.getContactNumber());
                            etProduct.setText(view.getMainProduct());
                            // Storing typeId, businessId and partsTypeId here means an unchanged
                            // form can be sent straight back without opening a picker or uploading
                            // a cover.
                            typeId = view.getUsedAndNew();
                            businessId = new Long(view.getBusinessLogoId());
                            partsTypeId = view.getPartsTypeId();
                            // Only 0 and 1 have labels; any other value leaves the type text as
                            // the layout set it, though its color is still changed below.
                            if (typeId == 0) {
                                editShipType.setText("二手配件");
                            } else if (typeId == 1) {
                                editShipType.setText("新配件");
                            }
                            editShipType.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicTime.setTextColor(getResources().getColor(R.color.text_black));
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicHangxian.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            etProduct.setTextColor(getResources().getColor(R.color.text_black));
                            etComment.setText(view.getReamrk());
                            // The preview and delete button appear only when the listing has a
                            // cover URL; the error and placeholder images stand in for a failed or
                            // pending load.
                            if (view.getBusinessLogoURL() != null) {
                                T.show(getApplicationContext(), "" + view.getBusinessLogoURL(), Toast.LENGTH_SHORT);
                                gridImgAdd.setVisibility(View.VISIBLE);
                                gridImgDel.setVisibility(View.VISIBLE);
                                Picasso.with(getApplicationContext())
                                        .load(view.getBusinessLogoURL())
                                        .error(R.mipmap.all_edit)
                                        .placeholder(R.mipmap.all_edit)
                                        .into(gridImgAdd);
                            }
                            // k numbers the rows for their labels: three saved products become
                            // 产品1, 产品2 and 产品3, appended after any rows already in mList.
                            int k = 0;
                            List<ShipAccessoriesDetailsModel.DataBean.ProductListBean> picLists = data.getProductList();
                            for (ShipAccessoriesDetailsModel.DataBean.ProductListBean productListBean : picLists) {
                                UploadPhotoBean uploadPhotoBean = new UploadPhotoBean(productListBean.getProductExplain(), "产品" + (k + 1), productListBean.getProductPicture(), productListBean.getProductPictureId(), productListBean.getOid());
                                mList.add(uploadPhotoBean);
                                k++;
                            }
                            // Hands the filled list to the adapter.
                            shipAccessoriesPulishAdp.setData(mList);
                        } else {
                            T.show(mContext, shipAccessoriesDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
