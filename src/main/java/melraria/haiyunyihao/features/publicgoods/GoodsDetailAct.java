/*
 * Shows the details of one listing fetched from the network. initEvent reads a listing id and a
 * hide flag from the launching Intent and the token from stored preferences, then requests the
 * details on an io thread and fills the bound views on the main thread. The fetched DataBean and
 * mobile number are kept in fields that the click handler reads. Until a response with code 200
 * arrives, the merchant button does nothing and the call button passes a null number. On a request
 * error the screen shows a retry view that reruns the same request.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.GoodsDetailsModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class GoodsDetailAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.add_address)
    TextView right;
    @BindView(R.id.tv_lianxifangshi)
    TextView tvLianxifangshi;
    @BindView(R.id.tv_call)
    LinearLayout tvCall;
    @BindView(R.id.tv_time_edit)
    TextView tvTimeEdit;
    @BindView(R.id.tv_right_number)
    TextView tvRightNumber;
    @BindView(R.id.tv_price_number)
    TextView tvPriceNumber;
    @BindView(R.id.tv_zhuanghuogang)
    TextView tvZhuanghuogang;
    @BindView(R.id.tv_xiehuogang)
    TextView tvXiehuogang;
    @BindView(R.id.tv_hangxian)
    TextView tvHangxian;
    @BindView(R.id.tv_huomin)
    TextView tvHuomin;
    @BindView(R.id.tv_zhuangzairiqi)
    TextView tvZhuangzairiqi;
    @BindView(R.id.tv_zhuangzaidunwei)
    TextView tvZhuangzaidunwei;
    @BindView(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @BindView(R.id.tv_weixinhao)
    TextView tvWeixinhao;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_net)
    LinearLayout llNet;

    /**
     * Read once in initEvent, then reused by every request, including retries.
     */
    private String token;
    /**
     * Listing id from the "pallet_position" extra, 0 when the extra is absent, and sent as oid.
     */
    private Long position;
    /**
     * Stays null until a response with return code 200, which is how onClick tells whether the
     * details have loaded.
     */
    private GoodsDetailsModel.DataBean data;
    /**
     * Raw number used for dialing. The on-screen text may be the masked form from Call.hideNum
     * instead.
     */
    private String moblie;

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initEvent() {

        initViewController(llNet);

        ToolbarHelper.setToolBarRight(this, "详情页", "商家");
        // When the flag is true the merchant button is made INVISIBLE, so it keeps its space but
        // gets no clicks, even though a listener is attached below.
        boolean isNoShow = getIntent().getBooleanExtra("pallet_bussiness", false);
        if (isNoShow) {
            right.setVisibility(View.INVISIBLE);
        }
        position = getIntent().getLongExtra("pallet_position", 0);
        token = (String) SPUtils.get(this, "token", "");
        // The ARGB value has alpha 0xFF, so the color is fully opaque.
        right.setTextColor(0xFF3950CF);

        // Both onNext and onError dismiss this dialog. onCompleted does not.
        showProgressDialog("正在加载数据");
        palletDetail(token, position);
        right.setOnClickListener(this);
        tvCall.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                // details not loaded yet
                if (data == null) {
                    break;
                }
                // The listing's oid and a source tag tell BusinessInformationAct which record to
                // load and where the request came from.
                Intent intent = new Intent(GoodsDetailAct.this, BusinessInformationAct.class);
                intent.putExtra("bussiness_position", data.getOid());
                intent.putExtra("bussiness_from_where", "PUBLIC_PALLET");
                startActivity(intent);
                break;
            case R.id.tv_call:
                // moblie is still null if the details have not loaded or the load failed.
                Call.callPhone(GoodsDetailAct.this, moblie);
                break;
        }

    }

    private void palletDetail(final String token, final Long oid) {
        // The subscription goes into the inherited mSubscription field. A retry overwrites it with
        // the new one.
        mSubscription = ApiImp.get()
                .palletDetail(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        // Runs only when the stream finishes without error, so this toast follows
                        // a completed load.
                        T.show(GoodsDetailAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry reuses the captured token and oid. It does not show the
                        // progress dialog again.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                palletDetail(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GoodsDetailsModel goodsDetailsModel) {
                        dissmisProgressDialog();
                        // Content is shown before the return code is checked, so a non-200 reply
                        // leaves the views visible but unfilled.
                        showContent();
                        if (goodsDetailsModel.getReturnCode() == 200) {
                            data = goodsDetailsModel.getData();

                            // Takes the part before the first space and needs at least three
                            // '-'-separated pieces: "a-b-c x" is shown as "a.b.c".
                            String[] publishTime = data.getCreateTime().split(" ") [0].split("-");
                            tvTimeEdit.setText(publishTime[0]+"."+publishTime[1]+"."+publishTime[2]);
                            tvRightNumber.setText(data.getBrowseRecord());
                            tvZhuanghuogang.setText(data.getLoadingPort());

                            // An isPrice of "1" hides the price behind asterisks. Any other value,
                            // including null, shows the price.
                            if (TextUtils.equals(data.getIsPrice(), "1")) {
                                tvPriceNumber.setText("* * *");
                            } else {
                                tvPriceNumber.setText(data.getPrice());
                            }
                            tvXiehuogang.setText(data.getDischargePort());
                            tvHangxian.setText(data.getRoute());
                            tvHuomin.setText(data.getProductName());
                            // Shown only with at least two '-'-separated parts: "a-b" with a
                            // float of 2 shows "a月b±2日".
                            String[] date = data.getLoadingDate().split("-");
                            if (date.length > 1)
                                tvZhuangzairiqi.setText(date[0] + "月" + date[1] + "±" + data.getFloatLoadingDate() + "日");
                            // A tonnage of 500 with a float of 20 shows "500±20吨".
                            tvZhuangzaidunwei.setText(data.getTonnage() + "±" + data.getFloatTonnage() + "吨");
                            tvLianxiren.setText(data.getContact());
                            tvWeixinhao.setText(data.getWeixin());

                            //手机号
                            moblie = data.getMoblie();

                            String num = Call.hideNum(moblie);
                            // Falls back to the raw number when hideNum returns null.
                            tvLianxifangshi.setText(num != null ? num : moblie);
                            tvBeizhu.setText(data.getRemark());
                        } else {
                            // On a non-200 reply data keeps its previous value, which is null on
                            // the first load, so the merchant button stays inactive.
                            T.mustShow(GoodsDetailAct.this, goodsDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

}
