/*
 * Loads an existing listing by the "oid" intent extra, fills an edit form with it, validates the
 * form and submits the changes through updatePallet. initEvent sets digit-only input limits, reads
 * the stored token, starts palletDetail and attaches watchers that cap the two float fields. The
 * detail response fills the fields and seeds routeId and the two port strings. The route row
 * fetches routes into two parallel lists that back a RoutePop, the date row opens a month-day
 * picker, and the toggle flips isPrice between 0 and 1. Tapping publish runs getAllText, which
 * stops at the first invalid field or calls updatePallet; on a 200 reply it posts a "refreshOne"
 * EventMessage and finishes the activity.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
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
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.publicgoods.SelectPort;
import melraria.haiyunyihao.features.shipdynamic.pop.RoutePop;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GoodsDetailsModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.selecttime.MyTimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.KeyBoardUtils;
import util.SPUtils;
import util.StringUtil;
import util.ToolbarHelper;

/**
 * One onClick handles the four click targets registered at the end of initEvent.
 */
public class PanEditAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    //装载日期
    @BindView(R.id.tv_loadding_date)
    TextView tvLoaddingDate;
    /**
     * This field is a TextView filled only by the date picker or by palletDetail. getAllText
     * prepends the current year to whatever text it holds.
     */
    @BindView(R.id.et_loadding_date)
    TextView etLoaddingDate;
    @BindView(R.id.ll_load_data)
    LinearLayout llLoadData;
    //受载日期浮动值
    @BindView(R.id.tv_float_date)
    TextView tvFloatDate;
    /**
     * This is the editable float-days field; its watcher in initEvent rejects any value above 10.
     */
    @BindView(R.id.tv_sz_date)
    EditText tvSzDate;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.tv_loading_ton)
    TextView tvLoadingTon;
    @BindView(R.id.et_loading_ton)
    EditText etLoadingTon;
    //装载吨位浮动值
    @BindView(R.id.tv_loading_float_date)
    TextView tvLoadingFloatDate;
    /**
     * Despite its name, this field holds the tonnage float value. getAllText submits it as
     * floatTonnage, and its watcher caps it at 5000.
     */
    @BindView(R.id.et_loading_date)
    EditText etLoadingDate;

    //航线
    @BindView(R.id.llll)
    LinearLayout llll;
    @BindView(R.id.tx_air_line)
    TextView txAirLine;
    /**
     * etAirLine only displays the route name. The value sent to the server is routeId, set when a
     * route is chosen or loaded.
     */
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
    //装载港口
    @BindView(R.id.tv_loadding_port_goods)
    TextView tvLoaddingPortGoods;
    @BindView(R.id.ll_load_port)
    LinearLayout llLoadPort;
    //卸载港口
    @BindView(R.id.tv_unload_goods)
    TextView tvUnloadGoods;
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
    //备注
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.sv_net)
    ScrollView svNet;

    @BindView(R.id.tv_toggle)
    TextView tvToggle;
    /**
     * These two port fields are read as plain text in getAllText. onActivityResult writes into
     * them for request codes 101 and 100.
     */
    @BindView(R.id.et_unload_goods)
    EditText etUnloadGoods;
    @BindView(R.id.et_loadding_port_goods)
    EditText etLoaddingPortGoods;

    //选择时间 条件弹窗
    private MyTimePicker mPickerView;
    private OptionsPickerView pvOptions;
    //浮动值输入框上一次的合法内容（日期、吨位各一）
    private String lastValidText = "";
    private String lastValidTon = "";
    private long loadPortId;
    private long unLoadPortId;
    private String unloadGoods;
    private String loaddingPort;
    private int requestCode;
    /**
     * isShow tracks which state the next tap on the toggle switches to. isPrice is the value sent
     * with the update: 1 after the first tap, which masks the price, and 0 after the next tap.
     */
    private boolean isShow = true;
    private int isPrice = 0;
    /**
     * The oid is read from the intent as an int and widened to long; it is 0 when the extra is
     * missing.
     */
    private long oid = 0;
    //详情。。
    private GoodsDetailsModel.DataBean data;
    /**
     * queryProvince builds this map from province oid to name and hands it to SelectPort.
     */
    private HashMap<Long, String> mProvinceHashMap;
    /**
     * Each request overwrites this field, so it holds only the latest subscription.
     */
    protected Subscription mSubscription;
    /**
     * mRouteIdList and mRouteNameList are parallel lists: index i in both refers to the same
     * route, and the popup position indexes them together.
     */
    private List<Long> mRouteIdList;
    private List<String> mRouteNameList;
    /**
     * routeId stays null until the detail response carries a route id or the user picks a route.
     * getAllText refuses to submit while it is null.
     */
    private Long routeId;
    /**
     * The token is read once in initEvent and reused by every request and retry.
     */
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initEvent() {
        // Both the loading and error states here act on svNet, the scroll view that holds the
        // form.
        initViewController(svNet);
        ToolbarHelper.setToolBarEdit(this, "编辑货盘信息", "refreshOne");
        // getIntExtra returns 0 when the extra is absent, and that 0 is then sent as the record
        // id.
        oid = getIntent().getIntExtra("oid", 0);
        // The four numeric fields accept digits only; the phone field also accepts '-'.
        setLimit(tvSzDate, "0123456789");
        setLimit(etLoadingDate, "0123456789");
        setLimit(etLoadingTon, "0123456789");
        setLimit(etPrice, "0123456789");
        setLimit(etContactPhone, "0123456789-");
        tvPublish.setText("确认修改");
        // The token is an empty string when none is stored.
        token = (String) SPUtils.get(this, "token", "");
        showProgressDialog("正在加载数据");
        // The request delivers its result on the main thread only after this method returns. That
        // means the watchers attached below already exist when onNext fills the fields.
        palletDetail(token, oid);
        //受载日期浮动值不超过10，装载吨位浮动值不超过5000
        tvSzDate.addTextChangedListener(new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty check keeps Integer.valueOf off an empty string when the field is
                // cleared. Clearing leaves lastValidText unchanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    // For example, with lastValidText "9", typing "1" gives "91", which is above
                    // 10, so the field goes back to "9" with the cursor at the end.
                    if (Integer.valueOf(s.toString()) > 10) {
                        // Restores the last value this field accepted.
                        tvSzDate.setText(lastValidText);
                        tvSzDate.setSelection(lastValidText.length());
                    } else {
                        // Accepted values from 0 to 10 become the fallback for the next rejected
                        // edit.
                        lastValidText = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLoadingDate.addTextChangedListener(new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // For example, with lastValidTon "500", typing "1" gives "5001", so the field
                    // is restored to "500".
                    if (Integer.valueOf(s.toString()) > 5000) {
                        // setText triggers this watcher again with the restored text. That text is
                        // at most 5000, so the re-entry just records it and does not loop.
                        etLoadingDate.setText(lastValidTon);
                        etLoadingDate.setSelection(lastValidTon.length());
                    } else {
                        lastValidTon = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Limits the tonnage float field to 500 characters; the value itself is still capped at
        // 5000 by the watcher above.
        etLoadingDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // Both lists must exist before the first route tap, because queryRoute's reply and the
        // popup both read them.
        mRouteIdList = new ArrayList<>();
        mRouteNameList = new ArrayList<>();
        rlRoute.setOnClickListener(this);
        llLoadData.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvToggle.setOnClickListener(this);

    }

    //数字限制
    public void setLimit(EditText view, String limit) {
        // setKeyListener runs after setInputType, so the DigitsKeyListener decides which
        // characters the field accepts.
        view.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        view.setKeyListener(DigitsKeyListener.getInstance(limit));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_publish:
                //检验数据合法性。
                util.T.show(this, "编辑", Toast.LENGTH_SHORT);
                // getAllText either stops at the first invalid field with a message or starts the
                // update request.
                getAllText();
                break;
            //装载日期。
            case R.id.ll_load_data:
                //点击弹出popu的时候 收起键盘
                KeyBoardUtils.hidesoftinput(this);
                // The picker selects month and day only. It starts at today's date, does not wrap
                // around, and can be dismissed without choosing.
                mPickerView = new MyTimePicker(this, MyTimePicker.Type.MONTH_DAY);
                mPickerView.setTime(new Date());
                mPickerView.setCyclic(false);
                mPickerView.setCancelable(true);
                mPickerView.setOnTimeSelectListener(new MyTimePicker.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The chosen date is shown as MM-dd through getTime; for example, the
                        // fifth of March becomes "03-05".
                        isLoaddingData = true;
                        etLoaddingDate.setText(getTime(date));
                        etLoaddingDate.setTextColor(getResources().getColor(R.color
                                .text_black));
                    }
                });
                mPickerView.show();
                pvOptions = new OptionsPickerView(this);
                break;
            //航线。
            case R.id.rl_route:

                KeyBoardUtils.hidesoftinput(this);
                // queryRoute is asynchronous, so the popup opens with the lists from the previous
                // load, or empty on the first tap. The reply later clears and refills the lists
                // and calls pop.setList.
                showProgressDialog("正在加载");
                queryRoute(token);
                // The popup is created once and reused. It is assigned before queryRoute's reply
                // can run on the main thread, so onNext finds it non-null.
                if (pop == null) {
                    pop = new RoutePop(this, mRouteNameList);
                }
                pop.show(view);
                // The listener is replaced on every tap; only the most recent one is called.
                pop.setOnDismissListener(new RoutePop.OnDismissListener() {
                    @Override
                    public void onDismiss(int position) {
                        //获取航线id
                        routeId = mRouteIdList.get(position);
                        etAirLine.setText(mRouteNameList.get(position));
                        isAirLine = true;
                        etAirLine.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                break;
            case R.id.tv_toggle:
                // For example, starting from isShow true, the first tap sets isPrice to 1, labels
                // the toggle "关", and switches the price to a masked number field; the second tap
                // reverses all of this.
                if (isShow) {
                    isPrice = 1;
                    tvToggle.setText("关");
                    // The password variation hides the price digits as they are typed.
                    etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType
                            .TYPE_NUMBER_VARIATION_PASSWORD);
                    tvToggle.setBackgroundResource(R.drawable.toggle_bg_gray);

                } else {
                    isPrice = 0;
                    tvToggle.setText("开");
                    tvToggle.setBackgroundResource(R.drawable.toggle_bg);
                    etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                isShow = !isShow;
                break;
            default:
                break;
        }
    }

    /**
     * RoutePop is created lazily on the first route tap and reused for later taps.
     */
    RoutePop pop = null;
    private boolean isLoaddingData = false;
    private boolean isAirLine = false;

    /**
     * Checks run in a fixed order, and the first failing check shows its message and returns
     * before any request is sent. Only when every check passes does the method show progress and
     * call updatePallet with the parsed values and isPrice.
     */
    public void getAllText() {
        //名字
        String goodsName = etGoodsName.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, goodsName, "货名不能为空")) {
            return;
        }
        //装载日期
        String loaddingDate = etLoaddingDate.getText().toString().trim();
        if (TextUtils.isEmpty(loaddingDate)) {
            util.T.show(this, "装载日期不能为空", Toast.LENGTH_SHORT);
            return;
        }

        // Takes the year from the current date formatted as yyyy-MM-dd HH:mm:ss by splitting on
        // '-' and keeping the first piece. For example, picker text "03-05" becomes "<current
        // year>-03-05".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd " +
                "HH:mm:ss");
        Date curDate = new Date();
        String year = formatter.format(curDate).split("-")[0];
        loaddingDate = year + "-" + loaddingDate;
        //装载吨位。
        String loadTon = etLoadingTon.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, loadTon, "货物重量不能为空")) {
            return;
        }
        // The route is checked before the two float fields, so a missing route is reported first.
        if (routeId == null) {
            util.T.show(this, "航线不能为空", Toast.LENGTH_SHORT);
            return;
        }
        //需要转换吗，要的。
        String floatDta1 = tvSzDate.getText().toString().trim();
        String floatTon1 = etLoadingDate.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, floatDta1, "受载日期浮动值不能为空")) {
            return;
        }
        if (StringUtil.toastForEmpty(this, floatTon1, "装载吨位浮动值不能为空")) {
            return;
        }
        // These parses run only after the empty checks. The digit-only key listeners and the
        // watchers keep the values in range, at most 10 for days and at most 5000 for the tonnage
        // float.
        Integer floatData = Integer.valueOf(floatDta1);
        Long loadingTon = Long.valueOf(loadTon);
        Integer floatTon = Integer.valueOf(floatTon1);

        // The port texts typed or picked in the form overwrite the values palletDetail stored in
        // these fields.
        loaddingPort = etLoaddingPortGoods.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, loaddingPort, "装货港口不能为空")) {
            return;
        }

        //卸载港口
        unloadGoods = etUnloadGoods.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, unloadGoods, "卸货港口不能为空")) {
            return;
        }
        //空距-航线
        String air = etAirLine.getText().toString().trim();
        //价格
        String price = etPrice.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, price, "价格不能为空")) {
            return;
        }
        //联系人。
        String contact = etContact.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, contact, "联系人不能为空")) {
            return;
        }
        //电话号码
        String contactPhone = etContactPhone.getText().toString().trim();
        // Unlike the other checks, this one calls mustShow to display its message.
        if (!StringUtil.isPhoneAnd12(contactPhone)) {
            util.T.mustShow(this, "电话号码不正确", Toast.LENGTH_SHORT);
            return;
        }
        //微信号
        String weixinhao = etWeixinhao.getText().toString().trim();
        if (StringUtil.toastForEmpty(this, weixinhao, "微信号不能为空")) {
            return;
        }
        //备注
        String note = etNotes.getText().toString().trim();
        showProgressDialog("正在发布");
        updatePallet(token, goodsName, oid, loaddingDate, floatData,
                loadingTon, floatTon, loaddingPort, unloadGoods, routeId,
                price, contact, contactPhone, weixinhao, note, isPrice);
    }

    /**
     * The request runs on the io scheduler and its results arrive on the main thread. All
     * arguments are captured by the retry listener, so a retry resends exactly the same values.
     */
    private void updatePallet(String token, String productName, long oid, String
            loadingDate,
                              Integer
                                      floatLoadingDate, Long tonnage,
                              Integer
                                      floatTonnage,
                              String loadingPort, String unloadGoods,
                              Long
                                      routeId,
                              String price, String contact, String
                                      moblie,
                              String weixin, String remark, Integer isPrice) {
        mSubscription = ApiImp.get()
                .updatePallet(token, productName, oid, loadingDate, floatLoadingDate, tonnage,
                        floatTonnage, loadingPort, unloadGoods, routeId, price,
                        contact, moblie, weixin, remark, isPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(PanEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the progress dialog closes and the error view appears with a
                        // retry action that repeats this call.
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updatePallet(token, productName, oid, loadingDate,
                                        floatLoadingDate, tonnage,
                                        floatTonnage, loadingPort, unloadGoods, routeId,
                                        price, contact, moblie, weixin, remark, isPrice);
                            }
                        });
                        util.T.show(PanEditAct.this, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        showContent();
                        // Only return code 200 counts as success. It posts an EventMessage with
                        // msg "refreshOne" and action 10 so subscribers can reload, then closes
                        // this screen.
                        if (model.getReturnCode() == 200) {
                            util.T.show(PanEditAct.this, "修改成功", Toast.LENGTH_SHORT);
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("refreshOne");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        } else {
                            // Any other code shows the server's message and leaves the form in
                            // place for another try.
                            util.T.show(PanEditAct.this, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 查询省份后打开港口选择
     */
    private void queryProvince(String token) {
        // On success, builds a map from province oid to name and opens SelectPort for a result,
        // passing the map as a serializable extra under the current requestCode.
        mSubscription = ApiImp.get()
                .queryProvince(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PortModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(PanEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                            mProvinceHashMap = new HashMap<>();
                            List<PortModel.DataBean> data = registerModel.getData();
                            for (int i = 0; i < registerModel.getData
                                    ().size(); i++) {
                                // If two provinces share an oid, the later one overwrites the
                                // earlier name in the map.
                                mProvinceHashMap.put(data.get(i).getOid(),
                                        data.get(
                                                i).getName());
                            }
                            Intent intent = new
                                    Intent(PanEditAct.this,
                                    SelectPort.class);
                            intent.putExtra("oid_province", mProvinceHashMap);
                            startActivityForResult(intent, requestCode);
                        } else {
                            util.T.show(PanEditAct.this, registerModel.getMsg(), Toast
                                    .LENGTH_SHORT);


                        }
                    }
                });
    }


    private void queryRoute(String token) {
        // On success, clears both route lists before refilling them, so repeated taps do not add
        // duplicates. The popup is then given the refreshed name list.
        mSubscription = ApiImp.get().queryRoute(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(PanEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                queryRoute(token);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (routeModel.getReturnCode() == 200) {
                            mRouteIdList.clear();
                            mRouteNameList.clear();
                            // The size is read once, and both lists are filled from the same
                            // index, which keeps them parallel.
                            int size = (routeModel.getData()).size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mRouteIdList.add(data.get(i).getOid
                                        ());
                                mRouteNameList.add(data.get(i).getName());
                            }
                            pop.setList(mRouteNameList);
                        } else {
                            util.T.show(PanEditAct.this, routeModel.getMsg(),
                                    Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled. Request code 100 sets the loading port id and name,
        // 101 sets the unloading port, and other codes are ignored.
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

    //后台具体货盘详情
    private void palletDetail(String token, Long oid) {
        // Loads the record for oid and fills the form. routeId and the two port strings are
        // overwritten only when the response has non-null values, so a record without a route
        // still needs a route pick before saving.
        mSubscription = ApiImp.get()
                .palletDetail(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(PanEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                palletDetail(token, oid);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GoodsDetailsModel goodsDetailsModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (goodsDetailsModel.getReturnCode() == 200) {
                            data = goodsDetailsModel.getData();
                            etGoodsName.setText(data.getProductName());

                            if (data.getLoadingPort() != null) {
                                loaddingPort = data.getLoadingPort();
                            }
                            if (data.getDischargePort() != null) {
                                unloadGoods = data.getDischargePort();
                            }
                            if (data.getRouteId() != null) {
                                routeId = data.getRouteId();
                            }
                            // String concatenation turns each value into text; for example, a
                            // float of 3 days becomes "3".
                            etLoaddingDate.setText("" + data.getLoadingDate());
                            // Setting the two float fields runs their watchers, which apply the
                            // caps and update lastValidText and lastValidTon.
                            tvSzDate.setText("" + data.getFloatLoadingDate());
                            etLoadingTon.setText("" + data.getTonnage());
                            etAirLine.setText(data.getRoute());
                            etPrice.setText("" + data.getPrice());
                            // This runs the tonnage watcher. A loaded value above 5000 is replaced
                            // by lastValidTon, which is still empty at this point, so a server
                            // value of 6000 leaves the field blank.
                            etLoadingDate.setText("" + data.getFloatTonnage());
                            etLoaddingPortGoods.setText(data.getLoadingPort());
                            etUnloadGoods.setText(data.getDischargePort());

                            etContact.setText(data.getContact());
                            etContactPhone.setText("" + data.getMoblie());
                            etWeixinhao.setText("" + data.getWeixin());
                            etNotes.setText(data.getRemark());


                            // Every filled field is switched to the text_black colour.
                            etLoaddingDate.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            tvSzDate.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etLoadingTon.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etAirLine.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etPrice.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etLoadingDate.setTextColor(getResources().getColor(R.color
                                    .text_black));

                            etLoaddingPortGoods.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etUnloadGoods.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etContact.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etContactPhone.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etWeixinhao.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etNotes.setTextColor(getResources().getColor(R.color
                                    .text_black));
                            etGoodsName.setTextColor(getResources().getColor(R.color
                                    .text_black));
                        } else {
                            // When the code is not 200, the server's message is shown and the form
                            // stays unfilled.
                            util.T.show(PanEditAct.this, goodsDetailsModel.getMsg(),
                                    Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    //时间转换
    public static String getTime(Date date) {
        // A new formatter is made on each call and uses the default locale; the result has no
        // year, which getAllText later prepends.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class setup runs first, then ButterKnife.bind assigns every @BindView field
        // through PanEditAct$$ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
