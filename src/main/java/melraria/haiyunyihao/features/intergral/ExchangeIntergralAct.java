/*
 * Order screen for exchanging points for a gift. It takes the gift's point cost and id from intent
 * extras, loads the user's current point total, lets the user pick a region through a three-level
 * picker, validates the form and posts the exchange. The token from SPUtils is read once in
 * initEvent and reused by both network calls. Each call runs on the io scheduler, delivers on the
 * main thread and is preceded by a progress dialog that onNext or onError dismisses. Its onError
 * shows a retry view that repeats the same call with the same arguments.
 */
package melraria.haiyunyihao.features.intergral;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.address.ChooseCityUtil;
import melraria.haiyunyihao.address.CityUtils;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.CurrentIntegralModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.KeyBoardUtils;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

public class ExchangeIntergralAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.btn_integral)
    Button button;
    @BindView(R.id.edit_shop_name)
    EditText editShopName;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_fenlei_need)
    TextView tvFenleiNeed;
    @BindView(R.id.tv_integral_total)
    TextView tvIntegralTotal;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    private String token;
    private String province;  //省
    private String area;    //区
    private String city;    //市

    private String mTvAds;
    /**
     * Tab-separated region text built by the picker callback; it stays null until a region is
     * picked, which is how onClick tells that none was chosen.
     */
    private String tx;
    /**
     * Points the gift costs, from the exchang_gift extra (0 when absent); shown in tvFenleiNeed
     * and sent with the order.
     */
    private int integral;
    /**
     * Gift id from the exchang_gift_oid extra; getLongExtra gives 0 when the extra is missing or
     * wasn't stored as a long, and the result is autoboxed into this Long.
     */
    private Long giftId;
    private OptionsPickerView pvOptions;
    /**
     * Kept so onDestroy can cancel an exchange request still in flight.
     */
    private Subscription exchangeSubscription;

    @Override
    protected int getViewId() {
        return R.layout.act_exchange_integral;
    }

    @Override
    protected void initEvent() {
        integral = getIntent().getIntExtra("exchang_gift", 0);
        giftId = getIntent().getLongExtra("exchang_gift_oid", 0);

        initViewController(R.id.ll_net);
        showProgressDialog("正在加载");
        token = (String) SPUtils.get(this, "token", "");
        // The dialog shown just above is dismissed by getCurrentIntegral's onNext or onError.
        getCurrentIntegral(token);

        ToolbarHelper.setToolBar(this, "兑换订单");
        // Fills the CityUtils option lists that the region picker in onClick reads, so it has to
        // run before the address row can be tapped.
        CityUtils.initCitys(this);
        rlAddress.setOnClickListener(this);
        // Appending an empty string turns the int into text; setText(int) would instead treat the
        // number as a string resource id.
        tvFenleiNeed.setText(integral + "");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:

                KeyBoardUtils.hidesoftinput(this);

                // A new picker is built on every tap of the address row, replacing the previous
                // one.
                pvOptions = ChooseCityUtil.initPickView(this, CityUtils.options1Items, CityUtils.options2Items, CityUtils.options3Items);
                pvOptions.show();

                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        tx = CityUtils.options1Items.get(options1).getName();

                        if (!TextUtils.isEmpty(CityUtils.options2Items.get(options1).get(option2).getName())) {
                            tx += "\t" + CityUtils.options2Items.get(options1).get(option2).getName();
                            if (!TextUtils.isEmpty(CityUtils.options3Items.get(options1).get(option2).get(options3).getName())) {
                                tx += "\t" + CityUtils.options3Items.get(options1).get(option2).get(options3).getName();
                            }
                        }

                        // The three levels are also kept separately; area is read from the third
                        // list whether or not the checks above found it empty.
                        province = CityUtils.options1Items.get(options1).getName();
                        area = CityUtils.options3Items.get(options1).get(option2).get(options3).getName();
                        city = CityUtils.options2Items.get(options1).get(option2).getName();
                        tvAdd.setText(tx);

                    }
                });
                break;
            // Checks run as phone, then region, then name and detailed address, and the first
            // failure shows a toast and returns without sending anything.
            case R.id.btn_integral:
                //下单前检测一下
                //姓名
                String receivedMan = editShopName.getText().toString().trim();

                //手机号
                String mobileTel = etPhone.getText().toString().trim();
                if (!StringUtil.isPhoneAnd12(mobileTel)) {
                    T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                    return;
                }
                //详细地址
                String detailsAddress = etDetailAddress.getText().toString().trim();
                // tx is null until a region has been picked, and TextUtils.isEmpty treats null as
                // empty.
                if (TextUtils.isEmpty(tx)) {
                    T.mustShow(mContext, "请选择所在地区", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(receivedMan) || TextUtils.isEmpty(detailsAddress)) {
                    T.mustShow(mContext, "请填写完整的收货信息", Toast.LENGTH_SHORT);
                    return;
                }

                // Dismissed by exchangGift's onNext or onError.
                showProgressDialog("正在加载");
                exchangGift(token, receivedMan, mobileTel, tx, detailsAddress, integral, giftId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops the pending callbacks so onNext or onError can't touch views or call
        // finish() after the activity is destroyed.
        if (exchangeSubscription != null && !exchangeSubscription.isUnsubscribed()) {
            exchangeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Parameters are final because the retry listener in onError captures them to repeat exactly
     * the same request.
     */
    public void exchangGift(final String token, final String receivedMan, final String mobileTel, final String tx, final String detailsAddress, final int integral, final Long giftId) {
        // Stored so onDestroy can cancel it; each retry overwrites it with the newer subscription.
        exchangeSubscription = ApiImp.get().exchangGift(token, receivedMan, mobileTel, tx, detailsAddress, integral, giftId)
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
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                exchangGift(token, receivedMan, mobileTel, tx, detailsAddress, integral, giftId);
                            }

                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Return code 200 means the exchange succeeded and the screen closes; any
                        // other code shows the server's msg and leaves the form filled so the user
                        // can correct it and send again.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "兑换成功", Toast.LENGTH_SHORT);
                            finish();
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Loads the user's current point total into tvIntegralTotal; on failure the retry view calls
     * this again with the same token.
     */
    public void getCurrentIntegral(final String token) {
        ApiImp.get().getCurrentIntegral(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CurrentIntegralModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getCurrentIntegral(token);
                            }

                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(CurrentIntegralModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            // The total is turned into text by concatenation, as with the needed
                            // points, so setText doesn't read it as a resource id.
                            tvIntegralTotal.setText(model.getData().getTotalIntegral() + "");
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
