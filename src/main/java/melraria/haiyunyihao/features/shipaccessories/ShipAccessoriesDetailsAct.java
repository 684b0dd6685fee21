/*
 * Shows the details of one ship-parts business and lets the user follow it, call it or navigate to
 * it. On start it reads the saved token and the id from the launching Intent, requests the details
 * and fills the text views and the product image grid from the reply. The follow icon sends either
 * a follow or a cancel request, chosen by isCollected. The phone row dials the loaded number. The
 * floating button opens the location screen with the displayed address, checking location
 * permission first where runtime permissions apply. The details, follow and cancel requests all
 * send the same token and id.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipAccessoriesDetailsModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;

/*
船舶配件详情
 */
public class ShipAccessoriesDetailsAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gv_shop_phone)
    AutoGridView gvShopPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.add_address)
    ImageView ivCollect;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mian_product)
    TextView tvMianProduct;
    @BindView(R.id.tv_main_server)
    TextView tvMainServer;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private String[] photoUrl;
    /**
     * Handed empty to the adapter in initGirdView; loaded pictures arrive later through setItems
     * rather than through this list.
     */
    private List<String> list;
    private GridImgAdapter gridImgAdapter;
    /**
     * False until the details load, so a tap on the follow icon before then sends a follow
     * request.
     */
    private boolean isCollected;
    /**
     * Null until the details load, so a tap on the phone row before then passes null to
     * Call.callPhone.
     */
    private String contactNumber;//联系电话
    private   Long id;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_accessories_details;
    }

    /**
     * Falls back to an empty string when no token is stored, and is sent unchanged with every
     * request.
     */
    private String token;

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        token = (String) SPUtils.get(this, "token", "");
        // Becomes -1 when the Intent carries no "accessories_position" extra, and that value is
        // then sent as the id.
        id = getIntent().getLongExtra("accessories_position", -1L);
        showProgressDialog("正在加载");

        // The request starts before initGirdView creates the adapter. onNext runs only after this
        // method returns, because observeOn posts it to the main thread, so gridImgAdapter is
        // already set when onNext uses it.
        accessoriesDetails(token, id);
        initGirdView();
    }

    private void initGirdView() {
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        list = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(mContext, list);
        gvShopPhone.setAdapter(gridImgAdapter);
        // Stops the grid from taking focus inside the scrolling content.
        gvShopPhone.setFocusable(false);
        // All three views send their clicks to this activity's onClick, which tells them apart by
        // view id.
        button.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab://导航
                checkLocationPermission();//检查权限
                break;
            case R.id.add_address://收藏
                showProgressDialog("正在加载");
                // The choice between follow and cancel depends only on the local flag. The flag is
                // set from the loaded details, set when a follow succeeds, and cleared when a
                // cancel succeeds.
                if (!isCollected) {
                    addShipPartsFollow(token, id);
                } else {
                    cancelFollow(token, id,"SHIP_PARTS",ivCollect);
                }
                break;
            case R.id.button:
                // Dials the full number from the details, not the masked text shown in tvPhoneNum.
                Call.callPhone(this, contactNumber);
                break;
        }
    }
    /**
     * 检查动态权限 检查权限
     */
    private void checkLocationPermission() {
        // When App.hasRuntimePermissions() returns false, navigation opens without any permission check.
        if (App.hasRuntimePermissions()) {
            // 检查该权限是否已经获取
            int gps = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
            // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
            if (gps != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSON_LOCATION);
            } else {
                // Reached only when coarse location is granted; fine location is not checked.
                // Without that grant, the method asks for both permissions and opens nothing.
                Intent intent = new Intent(ShipAccessoriesDetailsAct.this, LoactionAct.class);
                String address = tvAddress.getText().toString().trim();
                intent.putExtra("address", address);
                startActivity(intent);
            }
        } else {
            // This branch builds the same launch as the granted branch. The address is the trimmed
            // text of tvAddress, which holds the business address once the details have loaded.
            Intent intent = new Intent(ShipAccessoriesDetailsAct.this, LoactionAct.class);
            String address = tvAddress.getText().toString().trim();
            intent.putExtra("address", address);
            startActivity(intent);
        }
    }
    private void accessoriesDetails(final String token, final Long id) {
        // Runs the call on the io scheduler and delivers on the main thread. The subscription is
        // kept in mSubscription, which the follow request also overwrites.
        mSubscription = ApiImp.get().accessoriesDetails(token, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipAccessoriesDetailsModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("doc_seekbar", e.toString());
                dissmisProgressDialog();
                // The retry shows the progress dialog again and repeats the request with the same
                // final token and id captured by this call.
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                accessoriesDetails(token, id);
                            }
                        }
                );
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }


            @Override
            public void onNext(ShipAccessoriesDetailsModel shipAccessoriesDetailsModel) {
                dissmisProgressDialog();
                showContent();
                // The views are filled only for return code 200. Any other code only shows the
                // server message, leaving the views as they were; the progress dialog was already
                // dismissed above.
                if (shipAccessoriesDetailsModel.getReturnCode() == 200) {
                    ShipAccessoriesDetailsModel.DataBean data = shipAccessoriesDetailsModel.getData();
                    ShipAccessoriesDetailsModel.DataBean.ViewBean view = data.getView();
                    tvName.setText(view.getBusinessName());
                    tvMianProduct.setText(view.getMainProduct());
                    tvMainServer.setText(view.getPartsType());
                    tvAddress.setText(view.getBusinessAddress());
                    contactNumber = view.getContactNumber();
                    // When Call.hideNum returns null, the raw number is shown instead of a masked
                    // one.
                    String s = Call.hideNum(contactNumber);
                    tvPhoneNum.setText(s == null ? contactNumber : s);
                    tvContact.setText(view.getContact());
                    tvRemark.setText(view.getReamrk());//备注
                    // Appending "" turns the count into a String, so setText receives text
                    // whatever numeric type the getter returns.
                    tvSeeNum.setText(view.getBrowseRecord()+"");

                    // The two lists are built in step, so a picture and its description share an
                    // index. For example, three products give pictures and descriptions at indices
                    // 0, 1 and 2.
                    List<String> photoList = new ArrayList<>();
                    ArrayList<String> photoDesc = new ArrayList<>();
                    List<ShipAccessoriesDetailsModel.DataBean.ProductListBean> productList = data.getProductList();
                    for (ShipAccessoriesDetailsModel.DataBean.ProductListBean productListBean : productList) {
                        photoList.add(productListBean.getProductPicture());
                        photoDesc.add(productListBean.getProductExplain());
                    }
                    gridImgAdapter.setItems(photoList);
                    gridImgAdapter.setPhotoInstruction(photoDesc);
                    // 1 sets both the icon and the flag. 0 clears only the flag and leaves the
                    // icon as it is, and any other value changes neither.
                    if (data.getView().getIsFollow() == 1) {//是否收藏:1：收藏 0：未收藏
                        ivCollect.setImageResource(R.mipmap.collected);
                        isCollected = true;
                    } else if (data.getView().getIsFollow() == 0) {
                        isCollected = false;
                    }
                } else {
                    T.show(mContext, shipAccessoriesDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });

    }
    /**
     *收藏
     * @param token
     * @param modelId
     */
    public void addShipPartsFollow(final String token, final  Long modelId) {
        showProgressDialog("正在加载...");
        // Overwrites mSubscription, the same field the details request uses.
        mSubscription = ApiImp.get().addShipPartsFollow(token, modelId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgotPasswordModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry shows no dialog of its own because addShipPartsFollow
                                // shows one as it starts.
                                addShipPartsFollow(token, modelId);
                            }
                        }
                );
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ForgotPasswordModel model) {
                dissmisProgressDialog();
                showContent();
                // The icon and isCollected change only on success.
                if (model.getReturnCode() == 200) {
                    ivCollect.setImageResource(R.mipmap.collected);
                    isCollected = true;
                    T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);

                } else {
                    // Prefixing "" makes a null message show as the text "null".
                    T.show(mContext, "" + model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onFollowCancelled() {
        // Clears only the flag, so the next tap on the icon sends a follow request; the icon is
        // not changed here.
        isCollected = false;
    }
}
