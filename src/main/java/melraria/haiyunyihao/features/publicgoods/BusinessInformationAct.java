/*
 * Shows one business's profile (avatar, nickname, company, contact and address), with a follow
 * icon and three tab fragments. initEvent reads the business oid and source type from the
 * launching intent and the saved token, then requests the profile. Only a reply with code 200
 * fills the views, records the follow state and businessId, and builds the tabs through initView.
 * After that, tapping the icon sends follow or cancel through followOrCancel. The click handler
 * and the response callbacks share isCollected and states.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.publicgoods.fragment.PalletInfomationfragment;
import melraria.haiyunyihao.features.publicgoods.fragment.RecruitInfomationfragment;
import melraria.haiyunyihao.features.publicgoods.fragment.ShipDynamicInfomationfragment;
import melraria.haiyunyihao.features.shipauction.bean.ShipAteetionModel;
import melraria.haiyunyihao.model.BusinessPersonalInfoModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class BusinessInformationAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_address)
    ImageView ivCollecte;
    @BindView(R.id.tl_5)
    CommonTabLayout tl5;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vvh_business)
    CircleImageView vvhBusiness;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.adress)
    TextView adress;
    /**
     * One Bundle, shared as the arguments of all three tab fragments.
     */
    private Bundle bundle;
    /**
     * Business id taken from the bussiness_position extra, 0 when absent; it is sent only in the
     * profile request.
     */
    private long oid;
    private boolean isCollected = false;
    /**
     * Empty until a 200 profile reply sets it from data.getOid(). It is then used for follow
     * requests and parsed into the fragment arguments.
     */
    private String businessId = "";
    private String token;
    private BusinessPersonalInfoModel.DataBean data;
    /**
     * Source type from the intent. It is sent with the profile request, and initView uses it to
     * choose the starting tab.
     */
    private String type;
    /**
     * Action string sent by followOrCancel, either follow or cancel. The callbacks read it to
     * choose the icon and to restore isCollected.
     */
    private String states = "follow";
    private long bussinisseIds;

    @Override
    protected int getViewId() {
        return R.layout.activity_business_information;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The oid defaults to 0 when the extra is missing, and the token defaults to an empty
        // string when none is saved.
        oid = getIntent().getLongExtra("bussiness_position", 0);
        type = getIntent().getStringExtra("bussiness_from_where");
        token = (String) SPUtils.get(this, "token", "");
        getBusinessInfo(token, oid, type);
    }


    /**
     * Called only from a 200 profile reply, after businessId is set. type must be non-null.
     * PUBLIC_PALLET, SHIP_DYNAMIC and JOB_RECRUIT select tabs 0, 1 and 2; any other value keeps
     * whichever tab setTabData left current. This activity handles taps on the follow icon only
     * once this listener is attached.
     */
    private void initView() {
        tl5.setTabData(genTabEntity(), getSupportFragmentManager(), R.id.framelayout, genFragmnet());
        if (type.equals("PUBLIC_PALLET")) {
            tl5.setCurrentTab(0);
        } else if (type.equals("SHIP_DYNAMIC")) {
            tl5.setCurrentTab(1);
        } else if (type.equals("JOB_RECRUIT")) {
            tl5.setCurrentTab(2);
        }
        ivCollecte.setOnClickListener(this);
    }

    /**
     * Builds the fragments in tab order, matching the indexes 0 to 2 used by initView. All three
     * get FRAGMENT_OID set to businessId parsed as a long; for example, "1024" gives 1024L. An
     * empty businessId would make Long.valueOf throw NumberFormatException, so this must run after
     * the profile reply.
     */
    private ArrayList<Fragment> genFragmnet() {
        ArrayList<Fragment> list = new ArrayList<>();
        PalletInfomationfragment palletInfomationfragment = new PalletInfomationfragment();
        ShipDynamicInfomationfragment shipDynamicInfomationfragment = new ShipDynamicInfomationfragment();
        RecruitInfomationfragment recruitInfomationfragment = new RecruitInfomationfragment();
        bundle = new Bundle();
        bundle.putLong("FRAGMENT_OID", Long.valueOf(businessId));
        palletInfomationfragment.setArguments(bundle);
        shipDynamicInfomationfragment.setArguments(bundle);
        recruitInfomationfragment.setArguments(bundle);
        list.add(palletInfomationfragment);
        list.add(shipDynamicInfomationfragment);
        list.add(recruitInfomationfragment);
        return list;
    }

    /**
     * Makes one tab per entry of the business_info string array, passing 0 for both icon
     * arguments. Entry i titles fragment i from genFragmnet.
     */
    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.business_info);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        return mTabEntities;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                // The flag is flipped before the request is sent and restored if the request fails;
                // onNext reads states to pick the icon and the toast.
                if (isCollected) {
                    isCollected = false;
                    states = "cancel";
                    followOrCancel(token);
                } else {
                    isCollected = true;
                    states = "follow";
                    followOrCancel(token);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends states for businessId on an IO thread and handles the reply on the main thread. On a
     * network error or a non-200 code, isCollected goes back to its value before the click: a
     * failed cancel restores true, and a failed follow restores false. The icon changes only on a
     * 200 reply.
     */
    private void followOrCancel(String token) {
        ApiImp.get().followOrCancel(token, businessId, states)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAteetionModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        isCollected = "cancel".equals(states);
                        // The retry button shows the progress dialog again and resends the same
                        // action, because states has not changed since the failed request.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                followOrCancel(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAteetionModel shipAteetionModel) {
                        dissmisProgressDialog();
                        showContent();
                        int code = shipAteetionModel.getReturnCode();
                        // A 200 code confirms the action in states. The flag is set again to match
                        // what onClick already set, and the icon is switched.
                        if (code == 200) {
                            if ("follow".equals(states)) {
                                ivCollecte.setImageResource(R.mipmap.collected_white);
                                isCollected = true;
                                T.mustShow(BusinessInformationAct.this, "已关注", Toast.LENGTH_SHORT);
                            } else {
                                T.mustShow(BusinessInformationAct.this, "已取消关注", Toast.LENGTH_SHORT);
                                ivCollecte.setImageResource(R.mipmap.collection_white);
                                isCollected = false;
                            }
                        } else {
                            isCollected = "cancel".equals(states);
                            T.mustShow(mContext, shipAteetionModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching ViewBinder, after super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

    private void getBusinessInfo(String token, Long oid, String type) {
        // The subscription is stored in mSubscription from the base class. A network error only
        // shows a toast, so the profile views stay unfilled and no tabs are built.
        mSubscription = ApiImp.get().getBusinessInfo(token, oid, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BusinessPersonalInfoModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(BusinessPersonalInfoModel goodsDetailsModel) {
                int code = goodsDetailsModel.getReturnCode();
                if (code == 200) {
                    data = goodsDetailsModel.getData();

                    Picasso.with(mContext).load(data.getHeadImgUrl()).
                            error(R.mipmap.holder).placeholder(R.mipmap.holder).
                            into(vvhBusiness);
                    // Each null field falls back to the 暂无 text rather than showing a null value.
                    if (data.getCompany() != null) {
                        tvCompany.setText("公司：" + data.getCompany());
                    } else {
                        tvCompany.setText("公司：暂无");
                    }
                    if (data.getMobileTel() != null) {
                        tvContact.setText("联系方式：" + data.getMobileTel());
                    } else {
                        tvContact.setText("联系方式：暂无");
                    }
                    if (data.getAddress() != null) {
                        adress.setText("地址：" + data.getAddress());
                    } else {
                        adress.setText("地址：暂无");
                    }
                    if (data.getNickName() != null) {
                        tvNickName.setText(data.getNickName());
                    } else {
                        tvNickName.setText("暂无");
                    }
                    // isFollow values 0 and 1 set the starting flag and icon. Any other value
                    // leaves isCollected at its initial false and leaves the icon unchanged.
                    if (data.getIsFollow() == 0) {
                        isCollected = false;
                        ivCollecte.setImageResource(R.mipmap.collection_white);
                    } else if (data.getIsFollow() == 1) {
                        isCollected = true;
                        ivCollecte.setImageResource(R.mipmap.collected_white);
                    }
                    // Assigned before initView runs, because genFragmnet parses it and later
                    // follow requests send it; for example, an oid of 57 becomes "57".
                    businessId = data.getOid() + "";
                    initView();
                } else {
                    // On a non-200 code only the server message is shown. initView is not called,
                    // so no tabs are built and the follow icon gets no click listener.
                    T.mustShow(mContext, goodsDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
