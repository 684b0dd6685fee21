/*
 * Shows the details of one ship sale listing, chosen by the id passed in the intent extra
 * sale_position, and lets the user follow or unfollow it and call its contact. initEvent reads the
 * id and the saved token, shows a progress dialog and starts shipSaleDetail. The reply fills the
 * text views, the image grid and isCollected. Clicks on ivCollect and button come back to onClick:
 * ivCollect starts addShipSellFollow or the inherited cancelFollow, depending on isCollected, and
 * button dials contactNumber. Each request stores its subscription in mSubscription.
 */
package melraria.haiyunyihao.features.shipsale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipSaleDetailsModel;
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

/**
 * @des 已完成的 数据
 */
public class ShipSaledDataAct extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_mold)
    TextView tvShipMold;
    @BindView(R.id.tv_ship_num)
    TextView tvShipNum;
    @BindView(R.id.tv_ship_age)
    TextView tvShipAge;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.tv_lang)
    TextView tvLang;
    @BindView(R.id.tv_width)
    TextView tvWidth;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    private GridImgAdapter gridImgAdapter;
    /**
     * This list starts empty and backs gridImgAdapter; the detail reply hands a new list of urls
     * to setItems.
     */
    private List<String> list;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_pulish_time)
    TextView tvPulishTime;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    /**
     * Read once from the sale_position extra; it is 0 when the extra is missing, and that 0 is
     * then sent as the id.
     */
    private long oid;  //记录点击的数据的id
    /**
     * Read from SPUtils under the key token, with an empty string as the default. It is passed to
     * each request made here.
     */
    private String token;
    /**
     * Set from isFollow when the detail loads. A follow sets it and an unfollow clears it, each
     * only after a 200 reply.
     */
    private boolean isCollected;
    /**
     * Stays null until a detail reply with code 200 arrives, so a call tap before then passes null
     * to Call.callPhone.
     */
    private String contactNumber;//船舶 联系电话

    @Override
    protected int getViewId() {
        return R.layout.act_ship_sale_data;
    }

    @Override
    protected void initEvent() {
        // Passes the rlNet id to the inherited initViewController; showError and showContent, used
        // below, also come from the base class.
        initViewController(R.id.rl_net);
        //得到传过来的id
        oid = getIntent().getLongExtra("sale_position",0);
        //初始化token
        token = (String) SPUtils.get(this, "token", "");
        showProgressDialog("正在加载");
        // The request starts before the grid adapter is created below. The reply is delivered on
        // the main thread through observeOn, after initEvent has returned, so gridImgAdapter
        // exists by the time setItems runs.
        shipSaleDetail(token,oid);  //请求已完成的船舶数据
        //点击返回键  完成
        ibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //gridview 的adapter
        list = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(mContext, list);
        imgGrid.setAdapter(gridImgAdapter);
        //禁止掉gridview的滚动事件，使其显示完全
        imgGrid.setFocusable(false);

        //拨打电话
        button.setOnClickListener(this);

        // Both clickable views share this activity as their listener, and onClick tells them apart
        // by id.
        ivCollect.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than iv_collect and button are ignored.
        switch (v.getId()){
            case R.id.iv_collect:
                // isCollected picks the request: false sends a follow, true the shared cancel with
                // type SHIP_SELL. The flag changes only when a reply arrives, so a second tap
                // before then sends the same request again.
                if (!isCollected) {
                    addShipSellFollow(token,oid);  //收藏的数据
                } else {
                    //通用接口  取消收藏
                    cancelFollow(token, oid, "SHIP_SELL", ivCollect);
                }
                break;
            case R.id.button:
                Call.callPhone(this, contactNumber);
                break;
        }
    }

    /**
     * Loads one listing and fills the screen. On failure it hides the dialog and shows an error
     * view; clicking that view shows the dialog again and calls this method with the same token
     * and oid. On any reply it shows the content first, even when the return code is not 200.
     */
    private void shipSaleDetail(final String token,final Long oid) {
            mSubscription = ApiImp.get().shipSaleDetail(token,oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipSaleDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                shipSaleDetail(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onNext(ShipSaleDetailsModel shipSaleDetailsModel) {
                        dissmisProgressDialog();
                        showContent();
                        //网络请求成功
                        if (shipSaleDetailsModel.getReturnCode() == 200) {
                            ShipSaleDetailsModel.DataBean entity = shipSaleDetailsModel.getData();
                            // Numbers become text by string concatenation, and unit suffixes
                            // follow the value: a tonnage of 500 shows as 500吨, a length of 30 as
                            // 30米.
                            tvSeeNum.setText(entity.getBrowseRecord() + "");
                            tvMoney.setText(entity.getShipPrice());
                            tvShipName.setText(entity.getShipName());
                            tvShipType.setText(entity.getModel());
                            tvShipNum.setText(entity.getShipTonnage() + "吨");
                            tvShipAge.setText(entity.getShipLife() + "年");
                            contactNumber = entity.getContactNumber();
                            // The hideNum result is shown when it is not null, otherwise the raw
                            // number; contactNumber keeps the full number for dialing either way.
                            String num = Call.hideNum(contactNumber);
                            tvPhoneNum.setText(num == null ? contactNumber : num);
                            tvShipMold.setText(entity.getShipType());
                            tvLang.setText(entity.getShipLong() + "米");
                            tvWidth.setText(entity.getShipWidth() + "米");
                            tvHeight.setText(entity.getShipDeep() + "米");
                            tvDraft.setText(entity.getShipDraft() + "米");
                            tvContact.setText(entity.getContacts());
                            tvRemark.setText(entity.getRemarks());
                            tvPulishTime.setText(entity.getCreateTime());

                            //添加图片路径
                            List<String> urllist = new ArrayList<>();
                            List<ShipSaleDetailsModel.DataBean.PicListBean> list = entity.getPicList();
                            for (ShipSaleDetailsModel.DataBean.PicListBean picUrl: list) {
                                urllist.add(picUrl.getUrl());
                            }
                            gridImgAdapter.setItems(urllist);

                            //根据 isfollow是否若为1 已收藏
                            if (entity.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if (entity.getIsFollow() == 0) {
                                isCollected = false;
                            }

                        } else {
                            T.mustShow(mContext, shipSaleDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 收藏已完成的数据
     * @param modelId
     */
    public void addShipSellFollow(final String token,final Long modelId) {
        // Shows its own dialog at the start, so the retry below, which calls this method again
        // with the same arguments, also brings the dialog back.
        showProgressDialog("正在加载...");
        mSubscription = ApiImp.get().addShipSellFollow(token, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addShipSellFollow(token, modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel result) {
                        dissmisProgressDialog();
                        showContent();
                        // On 200 the icon and isCollected both change, so the next tap on
                        // ivCollect goes to cancelFollow. Any other code leaves both as they were.
                        if (result.getReturnCode() == 200) {
                            //已收藏
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext,"已关注" , Toast.LENGTH_SHORT);
                        } else {
                            // Concatenating with an empty string turns a null message into the
                            // text null.
                            T.mustShow(mContext,result.getMsg() + "" , Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onFollowCancelled() {
        // Clearing the flag makes the next ivCollect tap send a follow request again; the icon is
        // not changed here.
        isCollected = false;
    }
}
