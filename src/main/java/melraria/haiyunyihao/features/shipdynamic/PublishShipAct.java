/*
 * Screen for publishing a ship's availability. The user taps one of their ships to fill in the
 * contact, name and tonnage fields, picks a port, a month-day date and a route, then submits.
 * getShip reloads the ships on every onResume. data, limitShipData and selectDatas hold the full
 * list, the first ten and the filtered rows, and the item click reads whichever list is showing.
 * The port is chosen through SelectPort and onActivityResult, the route through a RoutePop. The
 * button validates the form, then calls publishShipDynamic, which closes the screen on success.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.publicgoods.SelectPort;
import melraria.haiyunyihao.features.shipdynamic.adapter.AddShipAdapter;
import melraria.haiyunyihao.features.shipdynamic.pop.RoutePop;
import melraria.haiyunyihao.model.GetShipModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.selecttime.MyTimePicker;
import melraria.haiyunyihao.view.AutoHeightListView;
import melraria.haiyunyihao.widget.ContainsEmojiEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

public class PublishShipAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_empty_port)
    RelativeLayout rlEmptyPort;
    @BindView(R.id.rl_empty_date)
    RelativeLayout rlEmptyDate;
    @BindView(R.id.rl_empty_route)
    RelativeLayout rlEmptyRoute;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_konggang)
    TextView tvKonggang;
    @BindView(R.id.edit_public_gang)
    TextView editPublicGang;
    @BindView(R.id.tv_konggang_time)
    TextView tvKonggangTime;
    @BindView(R.id.edit_public_time)
    TextView editPublicTime;
    @BindView(R.id.tv_hangxian)
    TextView tvHangxian;
    @BindView(R.id.edit_public_hangxian)
    TextView editPublicHangxian;
    @BindView(R.id.tv_ship_height)
    TextView tvShipHeight;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_wecat)
    TextView tvWecat;
    @BindView(R.id.edit_wecat)
    EditText editWecat;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.edit_news)
    EditText editNews;
    @BindView(R.id.listView)
    AutoHeightListView listView;
    @BindView(R.id.tv_add_ship)
    TextView tvAddShip;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.et_search_ship_name)
    EditText etSearchShipName;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    /**
     * One adapter for every list state; setItems swaps in data, limitShipData or selectDatas.
     */
    private AddShipAdapter adapter;
    /**
     * Only the empty list the adapter starts with; every later list reaches the adapter through
     * setItems.
     */
    private List<GetShipModel.DataBean> mGetShipList;
    /**
     * Full ship list from the last successful getShip, in reversed server order. It is null until
     * that load succeeds, and the search box ignores typing while it is null.
     */
    private List<GetShipModel.DataBean> data;
    private String token;
    private MyTimePicker mPickerView;
    /**
     * Set only by onActivityResult; submit refuses to publish while it is null.
     */
    private Long loadPortId;
    /**
     * mRouteIdList and mRouteNameList are parallel: index i of each describes the same route, and
     * the popup's position indexes both.
     */
    private List<Long> mRouteIdList;
    private List<String> mRouteNameList;
    /**
     * Request code for the SelectPort screen; onActivityResult matches it against the literal 100.
     */
    private int requestCode = 100;
    private HashMap<Long, String> mProvinceHashMap;
    private OptionsPickerView pvOptions;
    /**
     * oidLists and portLists are parallel lists of province ids and names sent to SelectPort.
     */
    private ArrayList<Long> oidLists;
    private ArrayList<String> portLists;
    /**
     * Route chosen in the popup. Submit passes it unchecked, so it is null when no route was
     * picked.
     */
    private Long routeId;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.edit_ship_name)
    ContainsEmojiEditText editShipName;
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    /**
     * Id of the ship last tapped in the list. Only the item click sets it, and submit refuses to
     * publish without it.
     */
    Long shipId;
    /**
     * Set while a submission is in progress, so further taps on the button do nothing. Every
     * validation exit and the publish response's onNext clear it.
     */
    private boolean isPress;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_ship;
    }

    /**
     * Wires up the list, click targets, search box and item selection, but loads no ships itself;
     * onResume does that. The token is read once from SPUtils, defaulting to an empty string, and
     * every request below reuses it.
     */
    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        ToolbarHelper.setToolBar(this, "发布船舶动态");
        token = (String) SPUtils.get(this, "token", "");
        mRouteIdList = new ArrayList<>();
        mRouteNameList = new ArrayList<>();
        mGetShipList = new ArrayList<>();
        // Single-choice mode lets the list mark the tapped ship as selected.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new AddShipAdapter(this, mGetShipList);
        listView.setAdapter(adapter);
        tvAddShip.setOnClickListener(this);
        rlEmptyPort.setOnClickListener(this);
        rlEmptyDate.setOnClickListener(this);
        rlEmptyRoute.setOnClickListener(this);
        button.setOnClickListener(this);
        tvShowAll.setOnClickListener(this);
        etSearchShipName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches against the full data list, not the ten-row cut, using a case-sensitive
                // substring test on the ship name. For example, typing "12" keeps "A12" and "12B"
                // but drops "A21".
                String shipName = s.toString().trim();
                // Before the first successful load there is nothing to filter, so typing has no
                // effect.
                if (data != null ) {
                    if (!shipName.isEmpty()) {
                        selectDatas.clear();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getShipName().contains(shipName)) {
                                selectDatas.add(data.get(i));
                            }
                        }
                        // Hiding the show-all link keeps it from replacing the filtered rows with
                        // the full list.
                        tvShowAll.setVisibility(View.GONE);
                        adapter.setItems(selectDatas);
                    } else {//输入框为空时，清空筛选结果并重新加载船舶列表
                        selectDatas.clear();
                        // Clearing the box refetches from the server instead of reusing data, so
                        // the ten-row cut and the show-all link come back. No progress dialog is
                        // shown for this request.
                        getShip(token);
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is looked up in the list the adapter is showing. With no
                // filter results, that is limitShipData while the show-all link is visible, or
                // data once the link is hidden. With filter results, it is selectDatas. Every
                // branch copies the same fields into the form and remembers the ship's oid for
                // submit.
                if (data!=null&&selectDatas==null||selectDatas.size()==0) {
                    if (tvShowAll.isShown()) {
                        GetShipModel.DataBean dataBean = limitShipData.get(position);
                        editPerson.setText(dataBean.getContact());
                        editPhone.setText(dataBean.getMoblie());
                        editWecat.setText(dataBean.getWeixin());
                        editShipName.setText(dataBean.getShipName());
                        // Concatenating with "" passes text to setText rather than a number.
                        editShipHeight.setText(dataBean.getShipTonnage() + "");
                        shipId = dataBean.getOid();
                    } else {
                        GetShipModel.DataBean dataBean = data.get(position);
                        editPerson.setText(dataBean.getContact());
                        editPhone.setText(dataBean.getMoblie());
                        editWecat.setText(dataBean.getWeixin());
                        editShipName.setText(dataBean.getShipName());
                        editShipHeight.setText(dataBean.getShipTonnage() + "");
                        shipId = dataBean.getOid();
                    }
                } else
                    if(selectDatas !=null||selectDatas.size()==0&&data!=null){
                            GetShipModel.DataBean dataBean = selectDatas.get(position);
                            editPerson.setText(dataBean.getContact());
                            editPhone.setText(dataBean.getMoblie());
                            editWecat.setText(dataBean.getWeixin());
                            editShipName.setText(dataBean.getShipName());
                            editShipHeight.setText(dataBean.getShipTonnage() + "");
                            shipId = dataBean.getOid();
                    }
            }
        });
    }
    /**
     * Reloads the ship list whenever the screen comes to the front, so a ship added in AddShipAct
     * appears on return. getShip's onNext or onError closes the dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog("正在加载");
        getShip(token);
    }

    /**
     * Rows matching the search box. Every refetch empties it, and whether it is empty decides
     * which list the item click reads.
     */
    ArrayList<GetShipModel.DataBean> selectDatas = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_ship:
                Intent intent = new Intent(this, AddShipAct.class);
                startActivity(intent);
                break;
            case R.id.tv_show_all:
                // Shows the whole list. Once the link is hidden, the item click reads from data.
                adapter.setItems(data);
                tvShowAll.setVisibility(View.GONE);
                break;
            case R.id.rl_empty_port:
                showProgressDialog("正在加载");
                // Choosing a port takes two steps: queryProvince loads provinces and opens
                // SelectPort, and the chosen port arrives in onActivityResult.
                queryProvince(token);
                break;
            case R.id.rl_empty_date:
                // A new picker is built on each tap, starting at today and offering only month and
                // day. getTime writes the pick as "MM-dd", and submit later adds the year.
                mPickerView = new MyTimePicker(this, MyTimePicker.Type.MONTH_DAY);
                mPickerView.setTime(new Date());
                mPickerView.setCyclic(false);
                mPickerView.setCancelable(true);
                mPickerView.setOnTimeSelectListener(new MyTimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        editPublicTime.setText(getTime(date));
                        editPublicTime.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                mPickerView.show();
                pvOptions = new OptionsPickerView<>(this);
                break;
            case R.id.rl_empty_route:
                showProgressDialog("正在加载");
                // The request runs on the io scheduler, and its result is delivered to the main
                // thread only after this method returns, so pop already exists when onNext calls
                // setList. On the first tap the popup is built from the still-empty name list and
                // refreshed once the routes arrive. Each tap fetches the routes again.
                queryRoute(token);
                if (pop == null)
                    pop = new RoutePop(this, mRouteNameList);
                pop.show(v);
                // The dismiss listener is replaced on every tap; the returned position indexes
                // both parallel route lists.
                pop.setOnDismissListener(new RoutePop.OnDismissListener() {
                    @Override
                    public void onDismiss(int position) {
                        routeId = mRouteIdList.get(position);

                        editPublicHangxian.setText(mRouteNameList.get(position));
                        editPublicHangxian.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                break;
            case R.id.button:
                // Checks run in a fixed order: ship, date, tonnage, contact, phone, port. The
                // first failure shows a message, clears isPress and stops. Company, weixin and
                // ship name are not checked.
                if (!isPress) {
                    isPress=true;
                    if (shipId == null) {
                        T.mustShow(PublishShipAct.this, "请选择船舶", Toast.LENGTH_SHORT);
                        isPress=false;
                         return;
                    }
                    String loaddingDate1 = editPublicTime.getText().toString().trim();
                    // The field keeps this placeholder text until a date is picked, so comparing
                    // against it detects a missing date.
                    if (TextUtils.equals(loaddingDate1, "请选择空载日期")) {
                        T.mustShow(PublishShipAct.this, "装载日期不能为空", Toast.LENGTH_SHORT);
                        isPress=false;
                        return;
                    }
                    // Only the current year is taken from this. Splitting "yyyy-MM-dd HH:mm:ss" on
                    // "-" makes element 0 the four-digit year, and appending the picked "MM-dd"
                    // gives "yyyy-MM-dd". A picked "MM-dd" earlier than today falls in the next year.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String s = formatter.format(new Date());
                    int year = Integer.parseInt(s.split("-")[0]);
                    // Zero-padded "MM-dd" strings sort in date order. With today at "11-20", a
                    // pick of "03-01" compares lower and moves to next year. "12-05" and "11-20"
                    // both stay in this year.
                    if (loaddingDate1.compareTo(getTime(new Date())) < 0) {
                        year++;
                    }
                    String emptyLoadDate = year + "-" + loaddingDate1;
                    String ton = editShipHeight.getText().toString().trim();
                    if (StringUtil.toastForEmpty(PublishShipAct.this, ton, "请输入船舶吨位")) {
                        isPress=false;
                        return;
                    }
                    Long tonnage = Long.valueOf(ton);
                    String companyName = editCompany.getText().toString().trim();
                    String contact = editPerson.getText().toString().trim();
                    if (StringUtil.toastForEmpty(PublishShipAct.this, contact, "请输入联系人")) {
                        isPress=false;
                        return;
                    }
                    String phone = editPhone.getText().toString().trim();
                    if (!StringUtil.isPhoneAnd12(phone)) {
                        T.mustShow(PublishShipAct.this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress=false;
                         return;
                    }
                    String weixin = editWecat.getText().toString().trim();
                    String shipName = editShipName.getText().toString().trim();
                    if (loadPortId == null) {
                        T.mustShow(PublishShipAct.this, "请输入空载港", Toast.LENGTH_SHORT);
                        isPress=false;
                        return;
                    }
                    String remark;
                    // An empty message is replaced by a fixed default remark.
                    if (TextUtils.isEmpty(
                            editNews.getText().toString().trim())) {
                        remark = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remark = editNews.getText().toString().trim();
                    }
                    showProgressDialog("正在加载");
                    // isPress stays set until the publish response reaches onNext.
                    publishShipDynamic(token, shipId, loadPortId, emptyLoadDate, routeId, tonnage, companyName,
                            contact, phone, weixin, remark);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 判断输入的长度是否大于规定的长度
     *
     * @param editText 要检查的 EditText
     * @param num      规定的长度
     *                 Return true表示超过规定的长度，否则没有超过
     */
    public boolean checkLength(final EditText editText, final int num, final String msg) {
        // Returns true, and shows a long toast naming msg and the limit, only when the text is
        // longer than num characters; null text counts as within the limit. For num 20, a
        // 20-character entry returns false and a 21-character one returns true.
        if (editText.getText() != null) {
            if (editText.getText().toString().length() <= num) {
                return false;
            } else {
                T.mustShow(getApplication(), msg + "不能超过" + "" + num + "个", Toast.LENGTH_LONG);
                return true;
            }
        } else {
            return false;
        }
    }
    /**
     * Produces "MM-dd", the form that submit later prefixes with a year.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call, using the default locale and time zone. Zero
        // padding keeps the result comparable as a string, which submit relies on.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }
    /**
     * Created on the first route tap and reused on later taps.
     */
    RoutePop pop = null;

    /**
     * Fetches the user's ships on the io scheduler and handles the result on the main thread. Each
     * call overwrites mSubscription with the new subscription.
     */
    private void getShip(final String token) {
        mSubscription = ApiImp.get().getShip(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetShipModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PublishShipAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the error view offers a retry that shows the dialog again
                        // and repeats the call with the same token.
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getShip(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GetShipModel getShipModel) {
                        dissmisProgressDialog();
                        showContent();
                        // A code other than 200 leaves data as it was, hides the search box and
                        // shows the server's message.
                        if (getShipModel.getReturnCode() == 200) {
                            data=getShipModel.getData();
                            // Reversed in place, so the ship that comes last in the server's order
                            // is listed first.
                            Collections.reverse(data);
                            selectDatas.clear();
                            if(data.size()==0){
                                etSearchShipName.setVisibility(View.GONE);
                            }else{
                                etSearchShipName.setVisibility(View.VISIBLE);
                            }
                            // Fewer than ten ships are all shown. With ten or more, only the first
                            // ten go into limitShipData and the show-all link appears. For 15
                            // ships, rows 0 to 9 of the reversed list are shown, and the link
                            // reveals all 15. Exactly ten ships also shows the link.
                            if(data.size()<10) {
                                tvShowAll.setVisibility(View.GONE);
                                adapter.setItems(data);
                            } else{
                                tvShowAll.setVisibility(View.VISIBLE);
                                limitShipData.clear();
                                for (int i = 0; i <10; i++) {
                                    limitShipData.add(data.get(i));
                                }
                                adapter.setItems(limitShipData);
                            }
                        } else {
                            etSearchShipName.setVisibility(View.GONE);
                            T.mustShow(PublishShipAct.this, getShipModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    /**
     * Rebuilt from the first ten entries of data on each load that returns ten or more ships.
     */
    private ArrayList<GetShipModel.DataBean> limitShipData=new ArrayList<>();

    /**
     * 请求省
     *
     * @param token
     */
    private void queryProvince(final String token) {
        // Loads provinces and passes them to SelectPort as two parallel lists under oid_province
        // and port_province, started for a result with requestCode.
        mSubscription = ApiImp.get().queryProvince(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PublishShipAct.this, "hehe", Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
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
                            // Fresh lists on every load, so the intent carries only this
                            // response's provinces.
                            oidLists = new ArrayList<>();
                            portLists = new ArrayList<String>();
                            List<PortModel.DataBean> data = registerModel.getData();
                            for (int i = 0; i < registerModel.getData().size(); i++) {
                                oidLists.add(data.get(i).getOid());
                                portLists.add(data.get(i).getName());
                            }
                            Intent intent = new Intent(PublishShipAct.this, SelectPort.class);
                            intent.putExtra("oid_province", oidLists);
                            intent.putExtra("port_province", portLists);
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(PublishShipAct.this, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used. port_name is read before the request code is checked,
        // and only code 100 stores anything.
        if (resultCode == RESULT_OK) {
            String portName = data.getStringExtra("port_name");
            switch (requestCode) {
                case 100:
                    // If the portid extra is absent, the id becomes 0 rather than null.
                    loadPortId = data.getLongExtra("portid", 0);//空载港
                    editPublicGang.setText(portName);
                    editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                    break;
            }
        }
    }

    /**
     * 获取航线
     *
     * @param token
     */
    private void queryRoute(final String token) {
        // Fetches the route list into the two parallel lists and pushes the names into the open
        // popup.
        mSubscription = ApiImp.get().queryRoute(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PublishShipAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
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
                            // Cleared in place, so the dismiss listener keeps indexing the same
                            // list objects. setList then passes the refreshed names to the popup.
                            mRouteIdList.clear();
                            mRouteNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mRouteIdList.add(data.get(i).getOid());
                                mRouteNameList.add(data.get(i).getName());
                            }
                         pop.setList(mRouteNameList);
                        } else {
                            T.mustShow(PublishShipAct.this, routeModel.getMsg(), Toast.LENGTH_SHORT);

                        }
                    }
                });
    }
    /**
     * 发布船舶动态
     */

    private void publishShipDynamic(final String token, final Long shipId, final Long emptyLoadPort,
                                    final String emptyLoadDate, final Long route, final Long tonnage,
                                    final String companyName, final String contact,
                                    final String moblie, final String weixin, final String remark) {
        // Sends the validated form. The retry closure captures the same final arguments, so a
        // retry resends exactly what was validated without reading the form again.
        mSubscription = ApiImp.get().publishShipDynamic(token, shipId, emptyLoadPort, emptyLoadDate, route, tonnage,
                companyName, contact, moblie, weixin, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetShipModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(PublishShipAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                publishShipDynamic(token, shipId, emptyLoadPort, emptyLoadDate, route, tonnage,
                                        companyName, contact, moblie, weixin, remark);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GetShipModel getShipModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (getShipModel.getReturnCode() == 200) {
                            // On success the screen closes, sendEventMsg runs and a toast confirms
                            // the publish. On any other code the server's message is shown and the
                            // form stays open.
                            finish();
                            sendEventMsg();
                            T.mustShow(PublishShipAct.this, "发布成功", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(PublishShipAct.this, getShipModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Cleared on every response that reaches onNext, so the button works again
                        // after a rejected publish.
                        isPress=false;
                    }
                });
    }
}
