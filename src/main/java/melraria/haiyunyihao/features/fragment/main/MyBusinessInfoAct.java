/*
 * Shows a business's profile (avatar, nickname, company, contact, address) with three tabbed
 * fragments, and lets the user follow or unfollow that business. initEvent reads the business id
 * from the intent and loads the token from SPUtils, then builds the tabs and requests the profile.
 * The profile response sets the initial follow state and its icon. Clicking the icon flips
 * isCollected and states and sends followOrCancel, whose response either confirms the new state
 * with its icon or restores the previous one.
 */
package melraria.haiyunyihao.features.fragment.main;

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
import melraria.haiyunyihao.model.BussinessMsgModel;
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

public class MyBusinessInfoAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_address)
    ImageView ivCollecte;

    @BindView(R.id.tl_5)
    CommonTabLayout tl5;
    @BindView(R.id.title)
    TextView title;
    /**
     * Business id taken from the intent extra "bussiness_position"; it feeds businessId, the
     * fragments' arguments and the profile request.
     */
    private long oid;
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
     * Follow state as last reported by getBusinessMessage or as flipped on click; a failed
     * followOrCancel restores it, and a successful one sets it from states.
     */
    private boolean isCollected;
    private String businessId = "";
    /**
     * Action sent by followOrCancel, either "follow" or "cancel"; each click sets it before the
     * request, and the response or error reads it again.
     */
    private String states = "follow";
    private BussinessMsgModel.DataBean data;
    private String token;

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
        // getIntExtra returns an int that widens to long, with 0 used when the extra is absent; an
        // extra of 42 gives oid 42 and businessId "42".
        oid = getIntent().getIntExtra("bussiness_position", 0);
        businessId = oid + "";
        token = (String) SPUtils.get(this, "token", "");
        // initView must run after oid is set, because genFragmnet copies oid into the fragments'
        // arguments; if it ran earlier they would all receive 0.
        initView();
        // oid is autoboxed to Long for getBusinessMessage.
        getBusinessMessage(token, oid);

    }

    private void initView() {
        // The business_info titles and the genFragmnet list go in together, with the fragments
        // placed in R.id.framelayout, and the first tab is then selected.
        tl5.setTabData(genTabEntity(), getSupportFragmentManager(), R.id.framelayout, genFragmnet());
        tl5.setCurrentTab(0);
        // Only the follow icon gets this activity as its click listener, which is why onClick
        // handles only add_address.
        ivCollecte.setOnClickListener(this);
    }

    private Bundle bundle;

    private ArrayList<Fragment> genFragmnet() {
        ArrayList<Fragment> list = new ArrayList<>();
        PalletInfomationfragment palletInfomationfragment = new PalletInfomationfragment();
        ShipDynamicInfomationfragment shipDynamicInfomationfragment = new ShipDynamicInfomationfragment();
        RecruitInfomationfragment recruitInfomationfragment = new RecruitInfomationfragment();
        // One Bundle instance is shared by all three fragments, so each one reads the same
        // FRAGMENT_OID long.
        bundle = new Bundle();
        bundle.putLong("FRAGMENT_OID", oid);
        palletInfomationfragment.setArguments(bundle);
        shipDynamicInfomationfragment.setArguments(bundle);
        recruitInfomationfragment.setArguments(bundle);
        list.add(palletInfomationfragment);
        list.add(shipDynamicInfomationfragment);
        list.add(recruitInfomationfragment);
        return list;
    }

    private ArrayList<CustomTabEntity> genTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.business_info);
        for (int i = 0; i < mTitles.length; i++) {
            // Adds one tab per title in the array; an empty array gives no tabs.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        return mTabEntities;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                // The flag and states are flipped before the request so the action matches the new
                // state. An unfollowed business becomes isCollected true with "follow", and a
                // followed one becomes false with "cancel". The icon is not changed here; only a
                // successful response updates it.
                if (!isCollected) {
                    isCollected = true;
                    states = "follow";
                    followOrCancel(token);
                } else {
                    isCollected = false;
                    states = "cancel";
                    followOrCancel(token);
                }
                break;
        }
    }


    /**
     * 收藏/取消收藏关注
     *
     * @param token 登录凭证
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
                        // Restores the state from before the click: a failed "follow" sets
                        // isCollected back to false, and a failed "cancel" sets it back to true.
                        isCollected = "cancel".equals(states);
                        // The retry reuses the current states, so it repeats the same follow or
                        // cancel action.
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
                        // The progress dialog is dismissed and the content shown whatever the
                        // return code is.
                        dissmisProgressDialog();
                        showContent();
                        // Only a return code of 200 confirms the action; the icon and the toast
                        // then follow states.
                        if (shipAteetionModel.getReturnCode() == 200) {
                            if ("cancel".equals(states)) {
                                T.mustShow(MyBusinessInfoAct.this, "已取消收藏", Toast.LENGTH_SHORT);
                                ivCollecte.setImageResource(R.mipmap.collection_white);
                                isCollected = false;
                            } else {
                                ivCollecte.setImageResource(R.mipmap.collected_white);
                                isCollected = true;
                                T.mustShow(MyBusinessInfoAct.this, "已收藏", Toast.LENGTH_SHORT);
                            }
                        } else {
                            // A non-200 reply restores the pre-click state the same way onError
                            // does; concatenating "" turns a null message into the text "null".
                            isCollected = "cancel".equals(states);
                            T.mustShow(mContext, shipAteetionModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    private void getBusinessMessage(String token, Long oid) {
        // Kept in mSubscription, unlike the follow request, which is not stored.
        mSubscription = ApiImp.get().getBusinessMessage(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BussinessMsgModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed profile load shows only a toast; the views and isCollected are
                        // left as they were.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(BussinessMsgModel goodsDetailsModel) {
                        if (goodsDetailsModel.getReturnCode() == 200) {
                            data = goodsDetailsModel.getData();
                            // The holder image shows while the avatar loads and again if the URL
                            // fails.
                            Picasso.with(mContext).load(data.getHeadImgUrl()).error(R.mipmap.holder).placeholder(R.mipmap.holder).into(vvhBusiness);
                            // Each null field is shown as a labelled fallback instead; for
                            // example, a null company shows "公司：暂无".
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
                            // isFollow 0 sets the unfollowed state and 1 the followed one; any
                            // other value leaves isCollected and the icon unchanged.
                            if (data.getIsFollow() == 0) {
                                isCollected = false;
                                ivCollecte.setImageResource(R.mipmap.collection_white);
                            } else if (data.getIsFollow() == 1) {
                                isCollected = true;
                                ivCollecte.setImageResource(R.mipmap.collected_white);
                            }
                        } else {
                            T.mustShow(mContext, goodsDetailsModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate; toolbar, tl5 and the other views
        // stay null until this runs.
        ButterKnife.bind(this);
    }
}
