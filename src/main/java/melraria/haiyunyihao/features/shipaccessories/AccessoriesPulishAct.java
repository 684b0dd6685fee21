/*
 * Lets a user fill in and submit a parts-supplier listing: part type, business name, address,
 * contact, phone, main product, remark, a per-product list held by an adapter, a cover image and a
 * service category. The cover path arrives as an EventMessage with action 129; it is scaled and
 * uploaded, and the returned oid becomes businessId. Tapping the service row fetches categories
 * into shipService, opens SeamanRankAct with REQUEST_CODE, and onActivityResult maps the chosen
 * name back to its id. The type picker uses request 555 and returns typeId. Publishing validates
 * every input in a fixed order behind the isPress guard, then posts everything and closes the
 * screen on a 200 reply.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipaccessories.adapter.ShipAccessoriesPulishAdp;
import melraria.haiyunyihao.features.shipaccessories.bean.UploadPhotoBean;
import melraria.haiyunyihao.model.ForgotPasswordModel;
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

public class AccessoriesPulishAct extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the service picker. The type picker uses the literal 555, and the two must
     * differ for onActivityResult to tell the results apart.
     */
    private static final int REQUEST_CODE = 120;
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
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.edit_ship_type)
    TextView etshipType;

    private ArrayList<String> paths;

    private ShipAccessoriesPulishAdp shipAccessoriesPulishAdp;
    private boolean isAct;
    private int productNum;
    /**
     * Product rows shared with ShipAccessoriesPulishAdp. They must exist before the adapter is
     * built, and initData appends one blank row per call.
     */
    private List<UploadPhotoBean> mList;
    private String token;
    private ArrayList<String> serviceList;
    private String type;
    /**
     * Boxed so that null can mean "no type chosen yet"; publish refuses to proceed while it is
     * null. It is unboxed to int when passed to accessoriesPublish.
     */
    private Integer typeId;
    /**
     * Blocks repeated publish taps. It is set at the start of publish, reset on every validation
     * failure, and reset again once onNext has handled the server reply.
     */
    private boolean isPress;
    /**
     * Maps service id to service name. It is recreated on each service-row tap and filled by
     * shipPartsService. onActivityResult searches its values to recover the id for the chosen
     * name.
     */
    private Map<Long, String> shipService;
    private String selectServiceResult;
    /**
     * Service id found by name in onActivityResult. It stays null if no service was picked, and
     * publish sends it without checking.
     */
    private Long serverType;
    /**
     * oid of the uploaded cover image. null means no cover, which publish rejects; the delete
     * button sets it back to null.
     */
    private Long businessId;
    /**
     * Scaled copy of the picked cover. It is deleted only after an upload returns 200.
     */
    private File scal;

    @Override
    protected int getViewId() {
        return R.layout.activity_accessories_pulish;
    }

    @Override
    protected void initEvent() {

        initViewController(R.id.sv_net);
        token = (String) SPUtils.get(this, "token", "");
        ToolbarHelper.setToolBar(this, "配件发布");
        mList = new ArrayList<>();
        initData();
        shipAccessoriesPulishAdp = new ShipAccessoriesPulishAdp(this,mList);
        mrProduct.setAdapter(shipAccessoriesPulishAdp);

        llAddProduct.setOnClickListener(this);
        root.setOnClickListener(this);
        gridImgDel.setOnClickListener(this);
        rlService.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        rlType.setOnClickListener(this);
    }

    /**
     * Appends a blank product row (three empty strings and 0L). It runs once at start and again on
     * every "add product" tap; nothing in this class removes rows.
     */
    private void initData() {

        UploadPhotoBean uploadPhotoBean = new UploadPhotoBean("","","",0L);
        mList.add(uploadPhotoBean);

    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        if (event.action == 129 ) {

                Picasso.with(mContext).load("file:///" + event.getMsg()).into(gridImgAdd);
                gridImgAdd.setVisibility(View.VISIBLE);
                gridImgDel.setVisibility(View.VISIBLE);

                scal = MyTools.scal(event.getMsg());


                showProgressDialog("正在加载");
                fileUpdate(token, update(scal));
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the views registered in initEvent. Other ids fall through and
        // do nothing.
        switch (v.getId()) {
            case R.id.root:
                isAct = true;
                shipAccessoriesPulishAdp.checkPermission(true);
                break;

            // Hides the preview and clears businessId, so the cover check in publish asks for a
            // cover again.
            case R.id.grid_img_del:
                businessId = null;
                Picasso.with(mContext).load("file:///").into(gridImgAdd);
                gridImgAdd.setVisibility(View.INVISIBLE);
                gridImgDel.setVisibility(View.INVISIBLE);

                break;
            case R.id.ll_add_product:
                //添加产品
                initData();
                shipAccessoriesPulishAdp.notifyDataSetChanged();
                break;
            case R.id.tv_publish:
                //发布
                if (!isPress){
                    isPress = true;
                    shipAccessoriesPulishAdp.getmList();
                    // Checks run in this order: type, business name, address, contact, phone, main
                    // product, product pictures, product descriptions, cover. The first failure
                    // shows its message, clears isPress so the button works again, and returns.
                    if (typeId == null){
                        T.mustShow(mContext,"配件类型不能为空",Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    String businessName = editPublicGang.getText().toString().trim();
                    if (StringUtil.toastForEmpty(this, businessName, "请输入商家名称")){
                        isPress = false;
                        return;
                    }
                    String shopAddress = editShipHeight.getText().toString().trim();
                    if (StringUtil.toastForEmpty(this, shopAddress, "请输入商家地址")){
                        isPress = false;
                        return;
                    }
                    String contact = editPublicHangxian.getText().toString().trim();

                    if (StringUtil.toastForEmpty(this, contact, "请输入联系人")){
                        isPress = false;
                        return;
                    }
                    String contactNumber = editPerson.getText().toString().trim();
                    // The phone number goes through StringUtil.isPhoneAnd12 rather than the
                    // empty-field helper used for the other text inputs.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(this, "请输入正确的联系电话", Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    String mainProduct = etProduct.getText().toString().trim();
                    if (StringUtil.toastForEmpty(this, mainProduct, "请输入主营产品")){
                        isPress = false;
                        return;
                    }
                    String reamrk;
                    // An empty remark is replaced by a fixed default sentence, so the request
                    // always carries a non-empty remark.
                    if (TextUtils.isEmpty(etComment.getText().toString().trim())){
                        reamrk = "联系我时,请说明是在海运大联盟上看到的";
                    }else{
                        reamrk = etComment.getText().toString().trim();
                    }

                    if (shipAccessoriesPulishAdp.picIsEmpty()){
                        T.mustShow(this,"请上传图片，所有条目均不为空",Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    if (shipAccessoriesPulishAdp.desIsEmpty()){
                        T.mustShow(this,"请上传产品说明，所有条目均不为空",Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    if (businessId == null){
                        T.mustShow(this,"请上传企业封面",Toast.LENGTH_SHORT);
                        isPress = false;
                        return;
                    }
                    // The product list is serialised by the adapter as a single String, only after
                    // every row has passed the picture and description checks.
                    String productList = shipAccessoriesPulishAdp.getmList();
                    showProgressDialog("正在加载");
                    // serverType may still be null here, since no earlier step requires a service
                    // to be picked.
                    accessoriesPublish(token,businessName,shopAddress,contact,contactNumber,mainProduct,businessId,productList,serverType,reamrk,typeId);

                }

                break;
            case R.id.rl_type:
                //类型选择
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title","请选择配件类型");
                //要显示的列表
                ArrayList<String> mLeftList = new ArrayList<>();
                mLeftList.add("新配件");
                mLeftList.add("二手配件");
                ArrayList<Integer> mId = new ArrayList<>();
                mId.add(1);
                mId.add(0);
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, 555);
                break;
            case R.id.rl_service:
                //业务选择
                shipService = new HashMap<>();
                showProgressDialog("正在加载");
                shipPartsService(token);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when the picker is left without choosing, leaves every field
        // unchanged.
        if (null != data) {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
                selectServiceResult = data.getStringExtra("select_service_result");

                //设置产品服务
                editPublicTime.setText(selectServiceResult);
                editPublicTime.setTextColor(Color.BLACK);

                // Reverse lookup by name over the whole map. If two services share a name, the
                // last one iterated wins; if none match, serverType keeps its previous value.
                Set<Map.Entry<Long, String>> entries = shipService.entrySet();
                for (Map.Entry<Long, String> entry : entries) {
                    if (TextUtils.equals(entry.getValue(), selectServiceResult))
                        serverType = entry.getKey();
                }


            }else if (resultCode == RESULT_OK && requestCode == 555){
                type = data.getStringExtra("select_service_result");
                // Defaults to 0 when "portid" is absent, which equals the second option's id, so a
                // missing extra reads as that choice.
                typeId = data.getIntExtra("portid",0);
                etshipType.setText(type);
                etshipType.setTextColor(getResources().getColor(R.color.text_black));

            }

        }
    }
    /**
     * Runs the request on the io scheduler and delivers results on the main thread, storing the
     * subscription in mSubscription. On error it shows a retry view that resends the same
     * arguments. On a 200 reply it posts an event and finishes the activity; any other reply shows
     * the server message and leaves the form open. Only onNext resets isPress.
     */
    private void accessoriesPublish(String token, String businessName, String businessAddress, String contact, String contactNumber, String mainProduct, Long businessLogoId, String productList, Long partsTypeId,String reamrk ,int usedAndNew){
        mSubscription = (ApiImp.get().accessoriesPublish(token, businessName, businessAddress, contact, contactNumber, mainProduct, businessLogoId, productList, partsTypeId, reamrk, usedAndNew).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initViewController(R.id.rv_selectport_right);
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                accessoriesPublish(token, businessName, businessAddress, contact, contactNumber, mainProduct, businessLogoId, productList, partsTypeId, reamrk, usedAndNew);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        showContent();
                        dissmisProgressDialog();
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext,"发布成功",Toast.LENGTH_SHORT);
                            sendEventMsg();
                            finish();
                        } else {
                            T.mustShow(mContext,model.getMsg(),Toast.LENGTH_SHORT);
                        }
                        isPress = false;

                    }
                }));

    }

    /**
     * Uploads one multipart image. On a 200 reply it takes the oid of the first returned item as
     * businessId and deletes the scaled file. Other codes only show the server message, so
     * businessId keeps its previous value. Retry resends the same part object.
     */
    private void fileUpdate(String token, MultipartBody.Part part){
        mSubscription = (ApiImp.get().fileUpdate(token,part).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdatePhotoModel>() {
                        @Override
                        public void onCompleted() {
                            T.show(mContext,"hehe",Toast.LENGTH_SHORT);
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
                                businessId = updatePhotoModel.getData().get(0).getOid();
                                MyTools.deleteFile(scal);

                            } else {
                                T.show(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }));
    }
    /**
     * Fetches the service categories and keys them by oid in shipService, so a repeated oid
     * overwrites the earlier name. The picker list is built from the map's values, so its order
     * follows HashMap iteration rather than the server order. A 200 reply opens SeamanRankAct with
     * REQUEST_CODE.
     */
    private void shipPartsService(String token){
        mSubscription = (ApiImp.get().shipPartsService(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipAccessoryModel>() {
                    @Override
                public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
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
                    public void onNext(ShipAccessoryModel shipAccessoryModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (shipAccessoryModel.getReturnCode() == 200) {
                            List<ShipAccessoryModel.DataBean> data = shipAccessoryModel.getData();
                            for (ShipAccessoryModel.DataBean datum : data) {
                                shipService.put(datum.getOid(), datum.getName());
                            }
                            //要显示的列表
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
                            T.show(mContext, shipAccessoryModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }));

    }
}
