/*
 * Collects a cargo listing on one form and submits it to the server. initEvent sets digit-only
 * input limits, two watchers that cap numeric fields, the click listeners, and the token read from
 * shared preferences. onClick then dispatches by view id to the date picker, the route popup, port
 * selection or the price-visibility toggle. Routes and provinces load asynchronously through
 * queryRoute and queryProvince; provinces lead to SelectPort, whose result returns in
 * onActivityResult under request code 100 or 101. Pressing publish runs getAllText, which
 * validates the fields top to bottom, stops at the first failure and otherwise passes the values
 * to publishPallet, with isPress blocking another submission until it is cleared.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.shipdynamic.pop.RoutePop;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.selecttime.MyTimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.KeyBoardUtils;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * 发布货盘信息
 */
public class PublishAct extends BaseActivity implements View.OnClickListener {

    /**
     * Holds only the most recent request; publishPallet, queryProvince and queryRoute each
     * overwrite it.
     */
    protected Subscription mSubscription;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.tv_loadding_date)
    TextView tvLoaddingDate;
    @BindView(R.id.et_loadding_date)
    TextView etLoaddingDate;
    @BindView(R.id.ll_load_data)
    LinearLayout llLoadData;
    @BindView(R.id.tv_float_date)
    TextView tvFloatDate;
    @BindView(R.id.tv_sz_date)
    EditText tvSzDate;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.tv_loading_ton)
    TextView tvLoadingTon;
    @BindView(R.id.et_loading_ton)
    EditText etLoadingTon;
    @BindView(R.id.tv_loading_float_date)
    TextView tvLoadingFloatDate;
    @BindView(R.id.et_loading_date)
    EditText etLoadingDate;
    @BindView(R.id.llll)
    LinearLayout llll;
    @BindView(R.id.tx_air_line)
    TextView txAirLine;
    @BindView(R.id.et_air_line)
    TextView etAirLine;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.rl_route)
    RelativeLayout rlRoute;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_loadding_port_goods)
    TextView tvLoaddingPortGoods;
    @BindView(R.id.et_loadding_port_goods)
    TextView etLoaddingPortGoods;
    @BindView(R.id.ll_load_port)
    LinearLayout llLoadPort;
    @BindView(R.id.tv_unload_goods)
    TextView tvUnloadGoods;
    @BindView(R.id.et_unload_goods)
    TextView etUnloadGoods;
    @BindView(R.id.ll_unload_port)
    LinearLayout llUnloadPort;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_weixinhao)
    TextView tvWeixinhao;
    @BindView(R.id.et_weixinhao)
    EditText etWeixinhao;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Recreated on every tap of the loading-date row, so each tap opens a fresh picker set to the
     * current time.
     */
    private MyTimePicker mPickerView;
    private OptionsPickerView pvOptions;

    /**
     * Filled from the "portid" extra in onActivityResult, and 0 when that extra is missing.
     */
    private long loadPortId; //装货港id
    private long unLoadPortId; //卸货港id


    /**
     * Read once in initEvent with "" as the default, then passed to every request.
     */
    private String token; //本地存储的token

    @BindView(R.id.sv_net)
    ScrollView svNet;
    @BindView(R.id.tv_toggle)
    TextView tvToggle;
    /**
     * isShow decides which branch the toggle takes next and flips after each tap; isPrice is the 0
     * or 1 value that publishPallet sends as isPrice.
     */
    private boolean isShow = true;
    private int isPrice = 0;

    /**
     * Rebuilt on each successful queryProvince; if an oid repeats, only the name stored last is
     * kept.
     */
    private HashMap<Long, String> mProvinceHashMap;// 装货港 省份oid,name

    /**
     * Parallel lists filled together in queryRoute, so one index gives both a route's name and its
     * id; the popup shows the names, and onDismiss reads both lists by position.
     */
    private List<String> mRouteNameList;
    private List<Long> mRouteIdList;

    /**
     * Set to 100 for the loading-port row or 101 for the unloading-port row before queryProvince
     * runs, then passed to startActivityForResult so that onActivityResult knows which field the
     * chosen port fills.
     */
    private int requestCode; //请求码
    /**
     * Null until a route is picked in the popup; getAllText refuses to publish while it is null.
     */
    private Long routeId; //存航线的id
    /**
     * Set when a submission starts; getAllText clears it on each validation failure, and
     * publishPallet clears it in onNext.
     */
    private boolean isPress; //判断是否点击发布

    /**
     * Last accepted text of tvSzDate and etLoadingDate; the watchers restore these values when new
     * input goes over its cap.
     */
    String lastValue = "";
    String lastTonValue = "";
    private boolean isLoaddingData = false; //判断装货日期是否选择
    private boolean isAirLine = false; //判断航线是否选择


    @Override
    protected int getViewId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initEvent() {
        initViewController(svNet);
        ToolbarHelper.setToolBar(this, "发布货盘信息"); //标题栏

        // setLimit makes these four fields accept digits only, and the phone field digits plus
        // "-".
        setLimit(etLoadingDate, "0123456789"); //数字
        setLimit(tvSzDate, "0123456789"); //数字
        setLimit(etLoadingTon, "0123456789"); //数字
        setLimit(etPrice, "0123456789"); //数字
        setLimit(etContactPhone, "0123456789-");

        // Caps tvSzDate at 10. With lastValue "1", typing "0" gives "10", which is accepted and
        // stored; a further digit giving "100" is replaced by "10" with the cursor at the end.
        // That setText re-enters this watcher with a value of at most 10, which is simply stored
        // again. An emptied field is left alone, and lastValue keeps its old content.
        tvSzDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.valueOf(s.toString()) > 10) {
                        tvSzDate.setText(lastValue);
                        tvSzDate.setSelection(lastValue.length());
                    } else {
                        lastValue = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Applies the same rule to etLoadingDate with a cap of 10000 and lastTonValue; getAllText
        // reads this field as the tonnage float value.
        etLoadingDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.valueOf(s.toString()) > 10000) {
                        etLoadingDate.setText(lastTonValue);
                        etLoadingDate.setSelection(lastTonValue.length());
                    } else {
                        lastTonValue = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Created once here. The route popup receives this same name-list object, and queryRoute
        // clears and refills these instances rather than replacing them.
        mRouteIdList = new ArrayList<Long>();
        mRouteNameList = new ArrayList<String>();

        rlRoute.setOnClickListener(this);
        llLoadData.setOnClickListener(this);
        llLoadPort.setOnClickListener(this);
        llUnloadPort.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvToggle.setOnClickListener(this);
        // The token is read only here, so a token stored after this activity started is not seen.
        token = (String) SPUtils.get(this, "token", "");


    }

    /**
     * 限制edituext编辑的输入类型
     *
     * @param view
     * @param limit
     */
    public void setLimit(EditText view, String limit) {
        // The DigitsKeyListener set after it is what limits accepted characters to `limit`.
        view.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        view.setKeyListener(DigitsKeyListener.getInstance(limit));
    }


    /**
     * Created on the first route tap and reused afterwards; queryRoute's response updates its
     * entries through setList.
     */
    RoutePop pop = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish: //发布
                // Only the first press passes; further presses are ignored until isPress is
                // cleared again.
                if (!isPress) {
                    isPress = true;
                    getAllText();
                }
                break;
            case R.id.ll_load_data: //装货日期
                KeyBoardUtils.hidesoftinput(this);
                // MONTH_DAY picker; the chosen date is written as "MM-dd" by getTime, and the text
                // turns black.
                mPickerView = new MyTimePicker(this, MyTimePicker.Type.MONTH_DAY);
                mPickerView.setTime(new Date());//默认时间
                mPickerView.setCyclic(false);
                mPickerView.setCancelable(true);//是否取消弹窗
                mPickerView.setOnTimeSelectListener(new MyTimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        isLoaddingData = true;
                        etLoaddingDate.setText(getTime(date));
                        etLoaddingDate.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                mPickerView.show();
                pvOptions = new OptionsPickerView(PublishAct.this);


                break;
            case R.id.rl_route: //航线选择
                KeyBoardUtils.hidesoftinput(this);
                // The route request starts and the popup is shown at once, before any response.
                // The response arrives through the main-thread scheduler after this handler
                // returns, by which time pop is assigned, and setList then refreshes the popup.
                showProgressDialog("正在加载");
                queryRoute(token);
                if(pop== null ){
                    pop = new RoutePop(PublishAct.this,mRouteNameList);
                }
                pop.show(v);

                // Replaced on every tap, so only the latest listener is active; it takes the id
                // and the name at the same index from the parallel lists.
                pop.setOnDismissListener(new RoutePop.OnDismissListener() {
                    @Override
                    public void onDismiss(int position) {
                        routeId = mRouteIdList.get(position);
                        etAirLine.setText(mRouteNameList.get(position));
                        isAirLine = true;
                        etAirLine.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });

               break;
            case R.id.ll_load_port: //装货港
            case R.id.ll_unload_port: //卸货港
                // The chosen code travels through queryProvince and startActivityForResult into
                // onActivityResult.
                requestCode = v.getId() == R.id.ll_load_port ? 100 : 101;
                showProgressDialog("正在加载");
                queryProvince(token);
                break;
            case R.id.tv_toggle: //切换状态

                if (isShow) {

                    // Toggle on: isPrice 1, "关" label, and a number-password input type masks
                    // the price. Toggle off returns to 0, "开" and plain number input.
                    isPrice = 1;
                    tvToggle.setText("关");
                    etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    tvToggle.setBackgroundResource(R.drawable.toggle_bg_gray);
                } else {
                    isPrice = 0;
                    tvToggle.setText("开");
                    tvToggle.setBackgroundResource(R.drawable.toggle_bg);
                    etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);


                }
                // Flipping here makes the next tap take the other branch.
                isShow = !isShow;

                break;
        }
    }


    /**
     * 获取所有的控件里的值
     */
    public void getAllText() {

        // Each check below shows its message, clears isPress and returns, so only the first
        // failing field is reported.
        String productName = etGoodsName.getText().toString().trim(); //货物名称
        if (StringUtil.toastForEmpty(this, productName, "货名不能为空")) {
            isPress = false;
            return;
        }
        String loaddingData = etLoaddingDate.getText().toString().trim(); //装货日期
        // An unpicked date is recognised only by the field still showing this exact placeholder
        // text.
        if (TextUtils.equals(loaddingData, "请输入装载日期")) {
            T.mustShow(this, "装载日期不能为空", Toast.LENGTH_SHORT);
            isPress = false;
            return;
        }


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date();
        String str = formatter.format(curDate);
        // The year comes from the current clock, not from the picker, which only yields "MM-dd".
        // A picked date earlier in the year than today is taken to fall in the next year.
        // The first "-" separated field of "yyyy-MM-dd HH:mm:ss" is the four-digit year, so
        // allLoadingDate becomes "yyyy-MM-dd".
        String year = str.split("-")[0];
        //获取年份
        if (loaddingData.compareTo(getTime(curDate)) < 0) {
            year = String.valueOf(Integer.valueOf(year) + 1);
        }
        String allLoadingDate = year + "-" + loaddingData;

        String tonnage = etLoadingTon.getText().toString().trim(); //装载吨位值
      if (StringUtil.toastForEmpty(this, tonnage, "货物重量不能为空")) {
            isPress = false;
            return;
        }

        if (routeId == null) { //航线选择
            T.mustShow(this, "航线不能为空", Toast.LENGTH_SHORT);
            isPress = false;
            return;
        }

        String loadingDate = tvSzDate.getText().toString().trim(); //受载日期浮动值
        String floatTextValue = etLoadingDate.getText().toString().trim(); //装载吨位浮动值
        if (StringUtil.toastForEmpty(this, loadingDate, "受载日期浮动值不能为空")) {
            isPress = false;
            return;
        }

        if (StringUtil.toastForEmpty(this, floatTextValue, "装载吨位浮动值不能为空")) {
            isPress = false;
            return;
        }

        // The date float and the tonnage float are sent as Integer, and the tonnage as Long.
        Integer loadingDate2 = Integer.valueOf(loadingDate);
        Long tonnage2 = Long.valueOf(tonnage);
        Integer floatTextValue2 = Integer.valueOf(floatTextValue);
        // Equal values pass: a tonnage of 500 with a float of 500 is accepted, while a float of
        // 501 is rejected.
        if ( tonnage2 < floatTextValue2) {
            T.mustShow(mContext, "吨位浮动值要小于装载吨位", Toast.LENGTH_SHORT);
            isPress = false;
            return;

        }


        String price = etPrice.getText().toString().trim(); //价格
        if (StringUtil.toastForEmpty(this, price, "价格不能为空")) {
            isPress = false;
            return;
        }


        // The value read is the port name text that onActivityResult put in the field.
        String loadingPortId = etLoaddingPortGoods.getText().toString().trim(); //装货港口
        if (StringUtil.toastForEmpty(this, loadingPortId, "装货港口不能为空")) {
            isPress = false;
            return;
        }

        String dischargePortId = etUnloadGoods.getText().toString().trim(); //卸货港口
        if (StringUtil.toastForEmpty(this, dischargePortId, "卸货港口不能为空")) {
            isPress = false;
            return;
        }






        String contact = etContact.getText().toString().trim(); //联系人
        if (StringUtil.toastForEmpty(this, contact, "联系人不能为空")) {
            isPress = false;
            return;
        }
        // checkLength returns true when the text is too long, so a 21-character contact stops here
        // while exactly 20 passes.
        if (checkLength(etContact, 20, "联系人")) {
            isPress = false;
            return;
        }
        String moblie = etContactPhone.getText().toString().trim(); //联系电话
        if (!StringUtil.isPhoneAnd12(moblie)) {
            T.mustShow(this, "电话号码不正确", Toast.LENGTH_SHORT);
            isPress = false;
            return;
        }
        // etWeixinhao is optional and its text is sent as typed, even when empty.
        String weixin = etWeixinhao.getText().toString().trim(); //微信号码
        String remark;


        // An empty note is replaced by a fixed default remark, so remark is never empty when sent.
        if (TextUtils.isEmpty(etNotes.getText().toString().trim())) {
            remark = "联系我时,请说明是在海运大联盟上看到的";
        } else {
            remark = etNotes.getText().toString().trim(); //备注允许为空
        }

        // publishPallet dismisses this dialog in onNext or onError.
        showProgressDialog("正在发布");
        publishPallet(token, productName, allLoadingDate, loadingDate2, tonnage2, floatTextValue2,
                loadingPortId, dischargePortId, routeId, price, contact, moblie, weixin, remark, isPrice);


    }

    /**
     * 发布货盘信息接口
     *
     * @param token                 令牌
     * @param productName           货名
     * @param loadingDate           装载日期
     * @param floatLoadingDate      装载日期浮动值
     * @param tonnage               装载吨位
     * @param floatTonnage          装载吨位浮动值
     * @param loadingPortId         装货港口
     * @param dischargePortId       卸货港口
     * @param routeId               航线id
     * @param price                 价格
     * @param contact               联系人
     * @param moblie                手机
     * @param weixin                微信号
     * @param remark                备注
     * @param isPrice 是否显示报价
     */
    private void publishPallet(final String token, final String productName, final String loadingDate,
                               final Integer floatLoadingDate, final Long tonnage, final Integer floatTonnage,
                               final String loadingPortId, final String dischargePortId,
                               final Long routeId, final String price, final String contact, final String moblie,
                               final String weixin, final String remark, final Integer isPrice) {
        // The parameters are final so that the retry handler in onError can resend exactly the
        // same values; the request runs on the io scheduler and its results arrive on the main
        // thread.
        mSubscription = ApiImp.get().publishPallet(token, productName, loadingDate, floatLoadingDate,
                tonnage, floatTonnage, loadingPortId, dischargePortId, routeId,
                price, contact, moblie, weixin, remark, isPrice)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PublishAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishPallet(token, productName, loadingDate, floatLoadingDate,
                                        tonnage, floatTonnage, loadingPortId, dischargePortId, routeId,
                                        price, contact, moblie, weixin, remark, isPrice);
                            }
                        });

                        T.mustShow(PublishAct.this, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {

                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success; any other code shows the
                        // server's message and leaves the form open for another try.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(PublishAct.this, "发布成功", Toast.LENGTH_SHORT);
                            finish();
                            sendEventMsg();
                        } else {
                            T.mustShow(PublishAct.this, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Cleared after either outcome of a response, so the publish button works
                        // again.
                        isPress = false;


                    }
                });

    }


    /**
     * 获取省份列表
     *
     * @param token token
     */
    private void queryProvince(final String token) {
        mSubscription = ApiImp.get().queryProvince(token)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PublishAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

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
                            // A new map for each response, so provinces from an earlier response
                            // do not carry over.
                            mProvinceHashMap = new HashMap<Long, String>();
                            List<PortModel.DataBean> list = registerModel.getData();
                            for (int i = 0; i < registerModel.getData().size(); i++) {
                                mProvinceHashMap.put(list.get(i).getOid(), list.get(i).getName());
                            }
                            Intent intent = new Intent(PublishAct.this, SelectPort.class);
                            // SelectPort reads two lists in the same order: the map's keys and values.
                            intent.putExtra("oid_province", new ArrayList<>(mProvinceHashMap.keySet()));
                            intent.putExtra("port_province", new ArrayList<>(mProvinceHashMap.values()));
                            // The requestCode set by the tapped row decides which field
                            // onActivityResult fills.
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(PublishAct.this, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });

    }

    /**
     * 获取航线接口
     *
     * @param token token
     */
    private void queryRoute(final String token) {
        mSubscription = ApiImp.get().queryRoute(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PublishAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                queryRoute(token);

                            }
                        });

                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {
                            // Cleared and refilled in place, so the popup keeps the same list
                            // objects, and ids and names stay aligned by index.
                            mRouteIdList.clear();
                            mRouteNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> list = routeModel.getData();

                            for (int i = 0; i < size; i++) {
                                mRouteIdList.add(list.get(i).getOid());
                                mRouteNameList.add(list.get(i).getName());

                            }

                             pop.setList(mRouteNameList);

                        } else {
                            T.mustShow(PublishAct.this, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });


    }

    /**
     * 判断edittext长度
     *
     * @param edittext
     * @param length   允许最大值
     * @param name     名称
     */
    public boolean checkLength(EditText edittext, int length, String name) {
        // Returns true, after a long toast, when the text is longer than length; it returns false
        // when the text is within the limit or is null.
        boolean isbool = true;
        if (edittext.getText() != null && edittext.getText().toString().length() > length) {
            T.mustShow(getApplication(), name + "不能超过" + length + "个", Toast.LENGTH_LONG);

        } else {
            isbool = false;

        }
        return isbool;
    }

    /**
     * 回调监听
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回调数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves both port fields unchanged; only request
        // codes 100 and 101 are handled.
        if (resultCode == RESULT_OK) {
            String portName = data.getStringExtra("port_name");
            if (requestCode == 100) {

                loadPortId = data.getLongExtra("portid", 0);
                etLoaddingPortGoods.setText(portName);
                etLoaddingPortGoods.setTextColor(Color.BLACK);


            } else if (requestCode == 101) {
                unLoadPortId = data.getLongExtra("portid", 0);
                etUnloadGoods.setText(portName);
                etUnloadGoods.setTextColor(Color.BLACK);


            }


        }


    }

    /**
     * 返回date对应的MM-dd格式
     */
    public static String getTime(Date date) {
        // Creates a new formatter on each call, using the default locale; getAllText compares this
        // output with the picked date text, so both rely on the same "MM-dd" pattern.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views, so the layout must already be set
        // here, and code that touches those fields needs this call to have run.
        ButterKnife.bind(this);
    }
}
