/*
 * Lets the user edit an existing ship-dynamic record and send the changes to the server. On start,
 * getShip loads the user's ships into the list. Only when that succeeds does it call
 * shipDynamicDetails, which fills in the form and checks the record's ship. Tapping a row opens a
 * port picker (queryProvince, then the SelectPort activity), a month-day time picker, or a route
 * popup fed by queryRoute. Their results go into the loadPortId, routeId and shipId fields, which
 * the submit button handler reads. The button checks the input, adds the current year to the
 * picked date and calls updateShipDynamic, which on success posts an EventMessage and closes the
 * screen. Each request stores its subscription in mSubscription, and on failure shows a retry view
 * that repeats the same call.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.publicgoods.SelectPort;
import melraria.haiyunyihao.features.shipdynamic.AddShipAct;
import melraria.haiyunyihao.features.shipdynamic.adapter.AddShipAdapter;
import melraria.haiyunyihao.features.shipdynamic.pop.RoutePop;
import melraria.haiyunyihao.model.GetShipModel;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.model.ShipDynamicList;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.selecttime.MyTimePicker;
import melraria.haiyunyihao.view.AutoHeightListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

public class DynamicEditAct extends BaseActivity implements View.OnClickListener {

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

    /**
     * The id of the empty-load port. It is set by shipDynamicDetails or by a SelectPort result,
     * and submit refuses to run while it is null.
     */
    private Long loadPortId;
    private HashMap<Long, String> mProvinceHashMap;
    private OptionsPickerView pvOptions;
    /**
     * Parallel lists of province ids and names, rebuilt on each successful queryProvince and
     * passed to SelectPort as intent extras.
     */
    private ArrayList<Long> oidLists;
    private ArrayList<String> portLists;
    /**
     * Shared between the two activity launches. 100 means a port pick and 300 means an added ship.
     * queryProvince reads the field when its response arrives, not when the row is tapped.
     */
    private int requestCode = 100;
    private MyTimePicker mPickerView;

    /**
     * Parallel route lists, so the same popup position picks a route id from one and its name from
     * the other.
     */
    private List<Long> mRouteIdList;
    private List<String> mRouteNameList;
    /**
     * Created on the first tap of the route row, then reused.
     */
    RoutePop pop = null;

    /**
     * An empty list the adapter starts with. Once ships load, setItems gives the adapter the
     * server list instead.
     */
    private List<GetShipModel.DataBean> mGetShipList;
    private String token;
    /**
     * Id of the record being edited, read from the "oid" int extra. It is 0 when the extra is
     * absent.
     */
    private long oid;
    /**
     * Route id sent on submit. It comes from the record details, and is replaced when the user
     * picks a route in the popup.
     */
    private Long routeId;
    private AddShipAdapter adapter;
    private Long shipId;
    /**
     * Ship list from the last successful getShip. It stays null until then, so list taps before
     * that do nothing.
     */
    private List<GetShipModel.DataBean> datas;
    /**
     * Details of the record from the last successful shipDynamicDetails call.
     */
    private ShipDynamicList.DataBean data;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_ship;
    }

    /**
     * getShip is started before the adapter and lists exist. This works because its callbacks are
     * delivered on the main thread, which can only happen after initEvent returns.
     */
    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        ToolbarHelper.setToolBarEdit(this, "修改船舶动态", "refreshTwo");
        // The int extra is widened to long. 0 is used when the caller passed no "oid".
        oid = getIntent().getIntExtra("oid", 0);
        button.setText("确认修改");
        token = (String) SPUtils.get(this, "token", "");
        showProgressDialog("正在加载数据...");
        getShip(token);
        mRouteIdList = new ArrayList<>();
        mRouteNameList = new ArrayList<>();
        mGetShipList = new ArrayList<>();
        adapter = new AddShipAdapter(this, mGetShipList);
        listView.setAdapter(adapter);
        // Single-choice mode lets shipDynamicDetails mark exactly one row with setItemChecked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        tvAddShip.setOnClickListener(this);
        rlEmptyPort.setOnClickListener(this);
        rlEmptyDate.setOnClickListener(this);
        rlEmptyRoute.setOnClickListener(this);
        button.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped ship's contact, phone and WeChat values into the form,
                // replacing whatever the user typed. The adapter records the ship's id so that
                // submit picks it up.
                if (datas != null) {
                    GetShipModel.DataBean dataBean = datas.get(position);
                    editPerson.setText(dataBean.getContact());
                    editPhone.setText(dataBean.getMoblie());
                    editWecat.setText(dataBean.getWeixin());
                    shipId = dataBean.getOid();
                    adapter.setId(shipId);
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The adapter holds either the ship from the record details or the last tapped
                // ship. Null means neither has happened.
                shipId = adapter.getId();
                if (shipId == null) {
                    T.mustShow(this, "请选择船舶", Toast.LENGTH_SHORT);
                    break;
                }
                String loaddingDate1 = editPublicTime.getText().toString().trim();
                // The current time is formatted only to get the year. Splitting "yyyy-MM-dd
                // HH:mm:ss" on "-" makes element 0 the four-digit year, so a picked value in
                // "MM-dd" form becomes "yyyy-MM-dd".
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String loadDate = formatter.format(new Date());
                // prefix the picked month-day with the current year
                String emptyLoadDate = loadDate.split("-")[0] + "-" + loaddingDate1;
                String ton = editShipHeight.getText().toString().trim();
                // When the check reports the field as empty, break ends the submit before any
                // request is sent. The later checks work the same way.
                if (StringUtil.toastForEmpty(this, ton, "请输入船舶吨位")) {
                    break;
                }
                // The tonnage text must parse as a whole number, because Long.valueOf throws
                // NumberFormatException otherwise.
                Long tonnage = Long.valueOf(ton);
                String companyName = editCompany.getText().toString().trim();
                if (StringUtil.toastForEmpty(this, companyName, "请输入公司名")) {
                    break;
                }
                String contact = editPerson.getText().toString().trim();
                if (StringUtil.toastForEmpty(this, contact, "请输入联系人")) {
                    break;
                }
                String phone = editPhone.getText().toString().trim();
                if (!StringUtil.isPhoneAnd12(phone)) {
                    T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                    break;
                }
                String weixin = editWecat.getText().toString().trim();
                if (StringUtil.toastForEmpty(this, weixin, "请输入微信号")) {
                    break;
                }
                // The remark is optional and not checked. The route is not checked either, so
                // routeId is sent as it stands.
                String remark = editNews.getText().toString().trim();
                if (loadPortId == null) {
                    T.mustShow(this, "请输入空载港", Toast.LENGTH_SHORT);
                    break;
                }
                showProgressDialog("正在加载");
                // Values are sent in the order updateShipDynamic declares its parameters. The
                // progress dialog is closed in that call's callbacks.
                updateShipDynamic(token, oid, shipId, loadPortId, emptyLoadDate, routeId, tonnage, companyName, contact, phone, weixin, remark);
                break;
            case R.id.tv_add_ship:
                Intent intent = new Intent(this, AddShipAct.class);
                // The shared requestCode field changes here; the port row sets it back to 100
                // before its picker. onActivityResult treats 100 as a port result and 300 as an
                // added ship.
                requestCode = 300;
                startActivityForResult(intent, requestCode);
                break;
            // Sets the request code back to 100 so the port result is recognised. The picker opens
            // only after the province list has loaded.
            case R.id.rl_empty_port:
                requestCode = 100;
                showProgressDialog("正在加载");
                queryProvince(token);
                break;
            case R.id.rl_empty_date:
                //时间选择器
                mPickerView = new MyTimePicker(this, MyTimePicker.Type.MONTH_DAY);
                Date currentDate = new Date();
                mPickerView.setTime(currentDate);//获取当前时间
                mPickerView.setCyclic(false);
                mPickerView.setCancelable(true);
                //时间选择后回调
                mPickerView.setOnTimeSelectListener(new MyTimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        editPublicTime.setText(getTime(date));//发送确定就把时间拿出来
                        editPublicTime.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                mPickerView.show();
                pvOptions = new OptionsPickerView(this);
                break;
            case R.id.rl_empty_route:
                // queryRoute runs asynchronously, so the popup opens at once with the current
                // names and is refreshed through setList when the response arrives. pop is created
                // below before that callback can run on the main thread, so it is not null in
                // onNext.
                showProgressDialog("正在加载");
                queryRoute(token);
                if (pop == null) {
                    pop = new RoutePop(this, mRouteNameList);
                }
                pop.show(v);
                pop.setOnDismissListener(new RoutePop.OnDismissListener() {
                    @Override
                    public void onDismiss(int position) {
                        // The popup position indexes both route lists, which queryRoute's onNext
                        // keeps the same length and order.
                        routeId = mRouteIdList.get(position);
                        editPublicHangxian.setText(mRouteNameList.get(position));
                        editPublicHangxian.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Formats with two-digit month and day, which matches the part that onClick joins after the
     * year.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    /**
     * A null value gives empty text and anything else gives its String.valueOf form. For example,
     * a Long tonnage of 120 becomes "120".
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * With return code 200, the ship list replaces the adapter's items and the record details are
     * requested next. Any other code shows the server's message, and the details are not loaded. A
     * failure shows a retry view that reruns this same call with the same token.
     */
    private void getShip(final String token) {
        mSubscription = ApiImp.get()
                .getShip(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetShipModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(DynamicEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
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
                        if (getShipModel.getReturnCode() == 200) {
                            datas = getShipModel.getData();
                            adapter.setItems(datas);
                            shipDynamicDetails(token, oid);
                        } else {
                            T.mustShow(DynamicEditAct.this, getShipModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Turns the province response into parallel id and name lists and opens SelectPort with them.
     * It uses whatever requestCode holds at that moment, which is 100 when started from the port
     * row.
     */
    private void queryProvince(final String token) {
        mSubscription = ApiImp.get()
                .queryProvince(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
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
                            oidLists = new ArrayList<>();
                            portLists = new ArrayList<>();
                            List<PortModel.DataBean> data = registerModel.getData();
                            // Indexes match between the two lists, so SelectPort can pair each
                            // name with its id by position.
                            for (int i = 0; i < registerModel.getData().size(); i++) {
                                oidLists.add(data.get(i).getOid());
                                portLists.add(data.get(i).getName());
                            }
                            Intent intent = new Intent(mContext, SelectPort.class);
                            intent.putExtra("oid_province", oidLists);
                            intent.putExtra("port_province", portLists);
                            startActivityForResult(intent, requestCode);
                        } else {
                            T.mustShow(mContext, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Only RESULT_OK results are handled. Cancelled pickers leave the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The port name is read for every OK result but is used only in the port branch.
            String portName = data.getStringExtra("port_name");
            if (requestCode == 100) {
                // A missing "portid" extra gives 0, which is not null, so the submit check for a
                // port passes.
                loadPortId = data.getLongExtra("portid", 0);
                editPublicGang.setText(portName);
                editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
            } else if (requestCode == 300) {
                showProgressDialog("正在加载");
                // Reloading the ships also re-requests the record details through getShip's
                // success path. That rewrites the form fields with the server's values.
                getShip(token);
            }
        }
    }

    /**
     * On success, the route lists are cleared and refilled in place rather than replaced. This
     * keeps mRouteNameList, which was given to the popup's constructor, the same object, and then
     * the popup gets the new names through setList.
     */
    private void queryRoute(final String token) {
        mSubscription = ApiImp.get()
                .queryRoute(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(DynamicEditAct.this, "hehe", Toast.LENGTH_SHORT);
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
                            T.show(DynamicEditAct.this, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * The parameters are final so the retry listener can resend exactly the same values. With code
     * 200 it shows a toast and posts an EventMessage with "refreshTwo" and action 10, the same
     * string given to ToolbarHelper in initEvent, and then finishes. Other codes show the server's
     * message and keep the screen open.
     */
    private void updateShipDynamic(final String token, final Long oid, final Long shipId, final Long emptyLoadPort, final String emptyLoadDate
            , final Long route, final Long tonnage, final String companyName, final String contact, final String moblie, final String weixin, final String remark) {
        mSubscription = ApiImp.get()
                .updateShipDynamic(token, oid, shipId, emptyLoadPort, emptyLoadDate, route, tonnage, companyName
                        , contact, moblie, weixin, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetShipModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(DynamicEditAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                updateShipDynamic(token, oid, shipId, emptyLoadPort, emptyLoadDate
                                        , route, tonnage, companyName, contact, moblie, weixin, remark);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GetShipModel registerModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (registerModel.getReturnCode() == 200) {
                            T.mustShow(DynamicEditAct.this, "修改成功", Toast.LENGTH_SHORT);
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("refreshTwo");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        } else {
                            T.show(DynamicEditAct.this, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Fills the form from the stored record and selects its ship. A non-200 code leaves the form
     * as it is and shows nothing.
     */
    private void shipDynamicDetails(final String token, final Long oid) {
        mSubscription = ApiImp.get()
                .shipDynamicDetails(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipDynamicList>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.wtf("1", e);
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipDynamicDetails(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicList registerModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (registerModel.getReturnCode() == 200) {
                            data = registerModel.getData();
                            // Keeping the stored route id means a submit with no new route pick
                            // resends the existing one.
                            routeId = data.getRouteId();
                            // The values below are passed through textOf so that numbers become
                            // text. A null value shows as empty text. The company name is set
                            // directly instead.
                            loadPortId = data.getEmptyLoadPortId();
                            //空泛港区
                            editPublicGang.setText(textOf(data.getEmptyLoadPort()));
                            //空载时间
                            editPublicTime.setText(textOf(data.getEmptyLoadTime()));
                            //航线
                            editPublicHangxian.setText(textOf(data.getRoute()));
                            //吨位
                            editShipHeight.setText(textOf(data.getTonnage()));
                            //联系人
                            editPerson.setText(textOf(data.getContact()));
                            //电话
                            editPhone.setText(textOf(data.getMoblie()));
                            //微信
                            editWecat.setText(textOf(data.getWeixin()));
                            //公司名称
                            editCompany.setText(data.getCompanyName());
                            //备注
                            editNews.setText(textOf(data.getRemark()));
                            // All nine filled fields are switched to the black text color used for
                            // chosen values.
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicTime.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicHangxian.setTextColor(getResources().getColor(R.color.text_black));
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            editPhone.setTextColor(getResources().getColor(R.color.text_black));
                            editWecat.setTextColor(getResources().getColor(R.color.text_black));
                            editCompany.setTextColor(getResources().getColor(R.color.text_black));
                            editNews.setTextColor(getResources().getColor(R.color.text_black));
                            // Marking the record's ship in the adapter lets submit go ahead
                            // without the user tapping a row.
                            adapter.setId(data.getShipId());
                            // Checks the row of the first ship whose id matches the record's ship.
                            // If none matches, no row is checked, but the adapter still holds the
                            // id.
                            if (datas != null) {
                                for (int j = 0; j < datas.size(); j++) {
                                    if (datas.get(j).getOid() == data.getShipId()) {
                                        listView.setItemChecked(j, true);
                                        break;
                                    }
                                }
                            }
                            // On success the server's message is shown as a toast.
                            T.show(mContext, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
