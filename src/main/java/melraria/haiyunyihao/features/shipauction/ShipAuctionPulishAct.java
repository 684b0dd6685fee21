/*
 * Screen for publishing a ship auction: the user enters auction and ship details, picks a month
 * and day and a ship type, attaches images and submits. initEvent wires the click targets and
 * starts a ship-type request that fills mLeftList and mId. Those lists go to SeamanRankAct, whose
 * result sets the type text and oid. The submit branch of onClick validates the fields and builds
 * the date and image-ID strings, then calls shipAutionPublish, while isPress blocks repeat
 * submits. Both requests run on the io scheduler, report on the main thread and offer a retry
 * through showError.
 */
package melraria.haiyunyihao.features.shipauction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.selecttime.MyTimePicker;
import melraria.haiyunyihao.widget.AutoGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

public class ShipAuctionPulishAct extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are written by the generated ShipAuctionPulishAct$$ViewBinder during
     * ButterKnife.bind in onCreate. They must stay non-private so the binder can assign them.
     */
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.edit_public_gang)
    EditText editPublicGang;
    @BindView(R.id.edit_public_time)
    EditText editPublicTime;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_wecat)
    EditText editWecat;
    @BindView(R.id.edit_news)
    EditText editNews;
    @BindView(R.id.edit_use_year)
    EditText editUseYear;
    @BindView(R.id.edit_engine_type)
    EditText editEngineType;
    @BindView(R.id.edit_factory)
    EditText editFactory;
    @BindView(R.id.edit_horse_power)
    EditText editHorsePower;
    @BindView(R.id.edit_length)
    EditText editLength;
    @BindView(R.id.edit_molded_breadth)
    EditText editMoldedBreadth;
    @BindView(R.id.edit_molded_depth)
    EditText editMoldedDepth;
    @BindView(R.id.edit_draft)
    EditText editDraft;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.edit_contact_phone)
    EditText editContactPhone;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    @BindView(R.id.edit_tv_shipType)
    TextView editTvShipType;
    private AddImgAdapter gridImgAdapter;
    private MyTimePicker mPickerView;
    /**
     * Used both by startActivityForResult for the ship type and by the check in onActivityResult.
     * Results carrying any other request code are ignored.
     */
    private int REQUEST_CODE = 1121;//请求码
    private OptionsPickerView pvOptions;
    /**
     * Ship-type names, filled by getShipType in parallel with mId, so index i of one list matches
     * index i of the other. Both lists are passed to the selection screen.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    /**
     * ID of the chosen ship type, read from the result's "portid" extra. It stays 0 until a
     * selection result arrives.
     */
    private int oid;
    /**
     * Set when a submit starts. It is cleared on each validation failure and in the publish
     * onNext, so taps made while a request is pending do nothing.
     */
    private boolean isPress;//是否点击了上传
    private String token;
    /**
     * Kept apart from the inherited mSubscription so that onDestroy can cancel a ship-type request
     * that is still running.
     */
    private Subscription mShipTypeSubscription;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_auction_pulish;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        // The token is read once from shared preferences, with an empty string as the default, and
        // is reused for both requests.
        token = (String) SPUtils.get(this,"token","");
        ToolbarHelper.setToolBar(this, "发布拍卖");
        gridImgAdapter = new AddImgAdapter(this, null);
        imgGrid.setAdapter(gridImgAdapter);
        scrollView.setEnabled(false);//禁止滑动
        rlTime.setOnClickListener(this);
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        // This loading dialog is closed in either onNext or onError of getShipType.
        showProgressDialog("正在加载");
        getShipType(token);
        // Creating the lists after starting the request is still in time. onNext is delivered
        // through the main-thread scheduler, so it cannot run before initEvent returns.
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the ship-type request that carries data is applied. The
        // text turns black to mark that it no longer shows the placeholder, and oid falls back to
        // 0 when the extra is absent.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            String shipType = data.getStringExtra("select_service_result");
            editTvShipType.setText(shipType);
            editTvShipType.setTextColor(getResources().getColor(R.color.text_black));
            oid = data.getIntExtra("portid", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_time:
                // Hides the soft keyboard before the picker opens. A new picker is built on every
                // tap: it starts at the current date, its wheels stop at their ends and it can be
                // dismissed.
                KeyBoardUtils.hidesoftinput(this);
                mPickerView = new MyTimePicker(this, MyTimePicker.Type.MONTH_DAY);
                mPickerView.setTime(new Date());
                mPickerView.setCyclic(false);//不开启循环滚动
                mPickerView.setCancelable(true);
                mPickerView.setOnTimeSelectListener(new MyTimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Keeps only the month and day; for example, the fifth of March shows as
                        // "03-05". The year is added when the form is submitted.
                        tvTime.setText(getTime(date));
                        tvTime.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                mPickerView.show();
                //选项选择器
                pvOptions = new OptionsPickerView(this);
                break;
            case R.id.button://立即上传
                // Guards against double submission. Every early exit below resets the flag so the
                // user can try again.
                if (!isPress) {
                    isPress = true;
                    String auctionPrice = editPublicGang.getText().toString().trim();//起拍
                    String auctionCompany = editPublicTime.getText().toString().trim();//拍卖公司
                    String auctionTime = tvTime.getText().toString().trim();//MM-dd
                    // The current year is prefixed to the picked month and day: with tvTime
                    // "03-05", auctionTime becomes "<year>-03-05". This is built before the
                    // placeholder check further down, which stops submission when no date was
                    // picked.
                    String calender = getYear() + "";
                    auctionTime = calender +"-"+ auctionTime;
                    String auctionWebsite = editShipHeight.getText().toString().trim();//拍卖网址
                    String auctionAddress = editPerson.getText().toString().trim();//拍卖地址
                    String auctionSuggest = editPhone.getText().toString().trim();//拍卖信息
                    String shipName = editWecat.getText().toString().trim();//船舶名称
                    String shipTonnage = editNews.getText().toString().trim();//船舶吨位
                    String shipLife = editUseYear.getText().toString().trim();//使用年限
                    String model = editEngineType.getText().toString().trim();//型号
                    String manufacturer = editFactory.getText().toString().trim();//生产厂家
                    String horsepower = editHorsePower.getText().toString().trim();//马力
                    String shipLong = editLength.getText().toString().trim();//船舶长度
                    String shipWidth = editMoldedBreadth.getText().toString().trim();//型阔
                    String shipDeep = editMoldedDepth.getText().toString().trim();//型深
                    String shipDraft = editDraft.getText().toString().trim();//船舶吃水
                    String contacts = editContact.getText().toString().trim();//联系人
                    String contactNumber = editContactPhone.getText().toString().trim();//联系人电话
                    String type = editTvShipType.getText().toString().toString();//船舶类型
                    if (TextUtils.equals(type, "请输入船舶类型")) {
                        T.mustShow(mContext, "船舶类型不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    if (!auctionWebsite.startsWith("http://") && !auctionWebsite.startsWith("https://")) {
                        T.mustShow(mContext, "网址必须以http:// 或者https://开头", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String loaddingDate1 = tvTime.getText().toString().trim();
                    if (TextUtils.equals(loaddingDate1, "请输入拍卖时间")) {
                        T.mustShow(this, "拍卖时间不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String remarks;
                    // An empty remark is replaced with a fixed default text, so the request always
                    // carries a remark.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }
                    // Joins the adapter's photo IDs with commas and no trailing comma. IDs 7, 12
                    // and 30 give "7,12,30", and an empty list sends an empty string.
                    String fileIds = "";
                    List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                    for (int i = 0; i < photoIdlist.size(); i++) {
                        if (i != photoIdlist.size() - 1) {
                            fileIds += photoIdlist.get(i) + ",";
                        } else {
                            fileIds += photoIdlist.get(i);
                        }
                    }
                    // This dialog is closed in the publish callbacks, and isPress stays set until
                    // onNext runs.
                    showProgressDialog("正在加载");
                    shipAutionPublish(token, shipName, oid, shipTonnage, shipLife,
                            model, shipLong, shipWidth, shipDeep,
                            shipDraft, contacts, auctionPrice, contactNumber,
                            remarks, fileIds, auctionCompany, auctionTime,
                            auctionWebsite, auctionAddress, auctionSuggest,
                            horsepower,manufacturer);
                }
                break;
            case R.id.rl_ship_type:
                // Passes the names and IDs loaded by getShipType; if that request has not
                // succeeded, both lists are empty. The chosen name and ID come back through
                // onActivityResult.
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                intent.putStringArrayListExtra("select_service", mLeftList);
                //送给后面的一列数据
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Returns the year from the device's default calendar and time zone at the moment of the call.
     */
    public int getYear() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR);
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone, and
     * gives two-digit month and day.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field through the generated view binder, which throws if an ID
        // is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the ship-type request so its callbacks do not run against a destroyed activity.
        // The null check covers the case where getShipType never ran.
        if (mShipTypeSubscription != null && !mShipTypeSubscription.isUnsubscribed()) {
            mShipTypeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 船舶拍卖发布
     *
     * @param token            用户标识
     * @param shipName         船舶名称
     * @param oid              船舶类型Id
     * @param shipTonnage      船舶吨位
     * @param shipLife         使用年限
     * @param model            型号
     * @param shipLong         船舶长
     * @param shipWidth        船舶宽
     * @param shipDeep         船舶深
     * @param shipDraft        船舶吃水
     * @param contacts         联系人
     * @param auctionPrice     拍卖起价
     * @param contactNumber    联系人电话
     * @param remarks          备注
     * @param fileIds          图片ids
     * @param auctionCompany   拍卖公司
     * @param auctionTime      拍卖时间
     * @param auctionWebsite   拍卖网站
     * @param auctionAddress   拍卖地点
     * @param auctionSuggest   拍卖咨询
     * @param horsepower      马力
     * @param manufacturer     生产厂家
     */
    private void shipAutionPublish(final String token, final String shipName, final int oid, final String shipTonnage, final String shipLife,
                                   final String model, final String shipLong, final String shipWidth, final String shipDeep,
                                   final String shipDraft, final String contacts, final String auctionPrice, final String contactNumber,
                                   final String remarks, final String fileIds, final String auctionCompany, final String auctionTime,
                                   final String auctionWebsite, final String auctionAddress, final String auctionSuggest,
                                   final String horsepower, final String manufacturer) {
        // The parameters are final so that the retry handler in onError can resend exactly the
        // same values. The request runs on the io scheduler, and its callbacks run on the main
        // thread.
        mSubscription = ApiImp.get().shipAutionPublish(token, shipName, oid, shipTonnage, shipLife,
                model, shipLong, shipWidth, shipDeep, shipDraft, contacts, auctionPrice, contactNumber,
                remarks, fileIds, auctionCompany, auctionTime, auctionWebsite, auctionAddress,
                auctionSuggest, horsepower, manufacturer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes and showError displays a retry view.
                        // Clicking it reopens the dialog and repeats the same publish request.
                        dissmisProgressDialog();//加载框消失
                        //没网络
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipAutionPublish(token, shipName, oid, shipTonnage, shipLife,
                                        model, shipLong, shipWidth, shipDeep,
                                        shipDraft, contacts, auctionPrice, contactNumber,
                                        remarks, fileIds, auctionCompany, auctionTime,
                                        auctionWebsite, auctionAddress, auctionSuggest,
                                        horsepower, manufacturer);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();//加载框消失
                        showContent();
                        // A returnCode of 200 counts as success: sendEventMsg is called and the
                        // screen closes. Any other code shows the server's message and keeps the
                        // form open. isPress is cleared in both cases.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            sendEventMsg();
                            finish();
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        isPress = false;
                    }
                });
    }

    /**
     *请求船舶类型
     * @param token token
     */
    private void getShipType(final String token) {
        // Stored in mShipTypeSubscription so that onDestroy can cancel it. A retry from onError
        // replaces the stored subscription.
        mShipTypeSubscription = ApiImp.get().getShipType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();//加载框消失
                        //没网络
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getShipType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmisProgressDialog();//加载框消失
                        showContent();
                        // On returnCode 200, each entry appends its name to mLeftList and its oid,
                        // as an int, to mId in the same order, which keeps names and IDs aligned
                        // for the selection screen.
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                mId.add(dataBean.getOid().intValue());
                            }
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
