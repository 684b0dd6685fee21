/*
 * Screen that loads one existing ship auction listing into an editable form and sends the edited
 * values back to the server. initEvent reads the saved token and the "oid" extra and starts
 * shipAuctionDetails, which fills the fields and the photo grid and then calls getShipType to fill
 * the ship type lists that the type picker screen receives. The type row opens SeamanRankAct for a
 * result handled in onActivityResult, the time row opens a month-day picker, and the button
 * gathers the form into shipAutionUpdate. On success it posts an EventMessage with action 10 and
 * closes. The fields auctionYear and shipTypeId carry loaded or picked state into the submit.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.os.Bundle;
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
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipAcutionDetailsModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.selecttime.MyTimePicker;
import melraria.haiyunyihao.widget.AutoGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.KeyBoardUtils;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

public class ShipAutionEdit extends BaseActivity implements View.OnClickListener {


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
    EditText  editContactPhone;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    @BindView(R.id.edit_tv_shipType)
    TextView editTvShipType;


    /**
     * Read once in initEvent from SPUtils under "token", with an empty string as default, and
     * passed to each of the three requests.
     */
    private String token;
    /**
     * Used for the ship type picker; onActivityResult accepts a result only when this code and
     * RESULT_OK both match.
     */
    private int REQUEST_CODE = 1121;
    /**
     * Holds the photo URLs and their ids; submit joins the ids from this adapter into fileIds.
     */
    private AddImgAdapter gridImgAdapter;
    /**
     * Replaced by a new picker on each click of the time row.
     */
    private MyTimePicker mPickerView;

    /**
     * Ship type names, parallel to mId: the name at index i belongs to the id at the same index.
     * Both are passed as extras to the picker screen.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    private OptionsPickerView pvOptions;
    /**
     * Set from the loaded record, overwritten by a picker result, and sent unchanged on submit.
     */
    private Long shipTypeId;
    /**
     * Listing id taken from the int extra "oid" (0 when absent) and widened to long; the same id
     * is used to load and to update.
     */
    private long oid;
    /**
     * Year part of the loaded auction time. tvTime shows only month-day, so submit needs this to
     * rebuild the full date; picking a new date sets it to null so that the current year is used
     * instead.
     */
    private String auctionYear;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_auction_pulish;
    }

    @Override
    protected void initEvent() {
        // Hands the base class the view with id rl_net; the showContent and showError calls in the
        // callbacks below act on that base class's state.
        initViewController(R.id.rl_net);
        token= (String) SPUtils.get(this,"token","");

        ToolbarHelper.setToolBarEdit(this,"修改拍卖信息","ShipAution");

        gridImgAdapter = new AddImgAdapter(this, null);
        imgGrid.setAdapter(gridImgAdapter);
        // getIntExtra gives an int, which is widened into the long field and then boxed when it is
        // passed as the Long parameter of shipAuctionDetails.
        oid =getIntent().getIntExtra("oid", 0);
        // This dialog stays up until getShipType answers or one of the error or non-200 paths
        // dismisses it; a successful details load alone leaves it open.
        showProgressDialog("正在加载");
        shipAuctionDetails(token,oid);
        button.setText("确认修改");
        scrollView.setEnabled(false);
        rlTime.setOnClickListener(this);
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        // The lists are created after the request starts, but its results are delivered to the
        // main thread later, so they already exist when getShipType appends to them.
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a cancelled picker or any other request leaves the shown type and
        // shipTypeId unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                String shipType = data.getStringExtra("select_service_result");
                editTvShipType.setText(shipType);
                editTvShipType.setTextColor(getResources().getColor(R.color.text_black));
                // The picker returns the id as the int extra "portid"; it becomes 0 when missing
                // and is then widened to long and boxed into the Long field.
                shipTypeId = (long)data.getIntExtra("portid",0);

            }
        }
    }


    /**
     * Year from the default Calendar; submit uses it only when auctionYear is null.
     */
    public int getYear(){
        Calendar cal=Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * Keeps only month and day in the default locale and time zone; the year is added again on
     * submit.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format =  new SimpleDateFormat("MM-dd");
        return format.format(date);

    }

    /**
     * Runs the load on an io thread and handles the answer on the main thread; the subscription is
     * kept in mSubscription.
     */
    private void shipAuctionDetails(String token, Long oid) {
        mSubscription = ApiImp
                .get()
                .shipAuctionDetails(token,oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAcutionDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry action shows the dialog again and repeats this same load with
                        // the same token and oid.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipAuctionDetails(token,oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAcutionDetailsModel shipAcutionDetailsModel) {
                        showContent();
                        // Only a return code of 200 fills the form; any other code shows the
                        // server's message instead.
                        if (shipAcutionDetailsModel.getReturnCode() == 200) {

                            ShipAcutionDetailsModel.DataBean data = shipAcutionDetailsModel.getData();

                           editPublicGang.setText(textOf(data.getAuctionPrice()));

                            editPublicTime.setText(data.getAuctionCompany());


                            // getWantDate turns the stored "yyyy-MM-dd HH:mm:ss" text into
                            // "yyyy-MM-dd". For "YYYY-MM-DD" the first dash is at index 4, so
                            // auctionYear becomes "YYYY" and tvTime shows "MM-DD". With no dash,
                            // index is -1: auctionYear stays as it was and the whole text is
                            // shown.
                            if (data.getAuctionTime() !=null) {
                                String tim = getWantDate(data.getAuctionTime(), "yyyy-MM-dd");
                                int index = tim.indexOf("-");
                                if (index > 0) { auctionYear = tim.substring(0, index); }
                                String timSub = tim.substring(index + 1);
                                tvTime.setText(timSub);
                            }
                            editShipHeight.setText(textOf(data.getAuctionWebsite()));
                            editPerson.setText(textOf(data.getAuctionAddress()));
                            editPhone.setText(textOf(data.getAuctionSuggest()));
                            editWecat.setText(textOf(data.getShipName()));
                            editTvShipType.setText(textOf(data.getShipType()));
                            shipTypeId = data.getShipTypeId();
                            editNews.setText(textOf(data.getShipTonnage()));
                            editUseYear.setText(data.getShipLife());
                            editEngineType.setText(textOf(data.getModel()));
                            editFactory.setText(textOf(data.getManufacturer()));
                            editHorsePower.setText(textOf(data.getHorsepower()));
                            editLength.setText(textOf(data.getShipLong()));
                            editMoldedBreadth.setText(textOf(data.getShipWidth()));
                            editMoldedDepth.setText(textOf(data.getShipDeep()));
                            editDraft.setText(textOf(data.getShipDraft()));
                            editContact.setText(textOf(data.getContacts()));
                            editContactPhone.setText(textOf(data.getContactNumber()));
                            editRemark.setText(textOf(data.getRemarks()));


                            // URLs and ids are read in two passes over the same picture list, so
                            // index i in both lists refers to the same picture.
                            List<String> urlList = new ArrayList<>();
                            List<Long> idList = new ArrayList<>();
                            for (ShipAcutionDetailsModel.DataBean.PicListBean picListBean : data.getPicList()) {
                                urlList.add(picListBean.getUrl());
                            }

                            for (ShipAcutionDetailsModel.DataBean.PicListBean picListBean : data.getPicList()) {
                                idList.add(picListBean.getPid());
                            }

                            // The ids go in before the URLs, and only when at least one picture
                            // exists; with none, the adapter is left as it was created.
                            if (urlList.size() != 0) {
                                gridImgAdapter.setPhotoIdList(idList);
                                gridImgAdapter.addAllUpdate(urlList);
                            }

                            editPublicTime.setText(data.getAuctionCompany());


                            // This block shows the month-day in the same way but does not touch
                            // auctionYear, so the year set above is kept.
                            if (data.getAuctionTime() !=null) {
                                String tim = getWantDate(data.getAuctionTime(), "yyyy-MM-dd");
                                int index = tim.indexOf("-");
                                String timSub = tim.substring(index + 1);
                                tvTime.setText(timSub);
                            }
                            editShipHeight.setText(textOf(data.getAuctionWebsite()));
                            editPerson.setText(textOf(data.getAuctionAddress()));
                            editPhone.setText(textOf(data.getAuctionSuggest()));
                            editWecat.setText(textOf(data.getShipName()));
                            editTvShipType.setText(textOf(data.getShipType()));
                            shipTypeId = data.getShipTypeId();
                            editNews.setText(textOf(data.getShipTonnage()));
                            editUseYear.setText(data.getShipLife());
                            editEngineType.setText(textOf(data.getModel()));
                            editFactory.setText(textOf(data.getManufacturer()));
                            editHorsePower.setText(textOf(data.getHorsepower()));
                            editLength.setText(textOf(data.getShipLong()));
                            editMoldedBreadth.setText(textOf(data.getShipWidth()));
                            editMoldedDepth.setText(textOf(data.getShipDeep()));
                            editDraft.setText(textOf(data.getShipDraft()));
                            editContact.setText(textOf(data.getContacts()));
                            editContactPhone.setText(textOf(data.getContactNumber()));

                            editRemark.setText(textOf(data.getRemarks()));

                            // All filled fields get the black text color, the same color that a
                            // picker choice applies.
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicTime.setTextColor(getResources().getColor(R.color.text_black));
                            tvTime.setTextColor(getResources().getColor(R.color.text_black));
                            editTvShipType.setTextColor(getResources().getColor(R.color.text_black));
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            editPhone.setTextColor(getResources().getColor(R.color.text_black));
                            editWecat.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicTime.setTextColor(getResources().getColor(R.color.text_black));
                            editNews.setTextColor(getResources().getColor(R.color.text_black));
                            editUseYear.setTextColor(getResources().getColor(R.color.text_black));
                            editEngineType.setTextColor(getResources().getColor(R.color.text_black));
                            editFactory.setTextColor(getResources().getColor(R.color.text_black));
                            editHorsePower.setTextColor(getResources().getColor(R.color.text_black));
                            editLength.setTextColor(getResources().getColor(R.color.text_black));
                            editMoldedBreadth.setTextColor(getResources().getColor(R.color.text_black));
                            editMoldedDepth.setTextColor(getResources().getColor(R.color.text_black));
                            editDraft.setTextColor(getResources().getColor(R.color.text_black));
                            editContact.setTextColor(getResources().getColor(R.color.text_black));
                            editContactPhone.setTextColor(getResources().getColor(R.color.text_black));
                            editRemark.setTextColor(getResources().getColor(R.color.text_black));
                            // Ship types are requested only after a successful load; that
                            // request's onNext closes the dialog opened in initEvent.
                            getShipType(token);
                        } else {
                            dissmisProgressDialog();
                            T.mustShow(mContext, shipAcutionDetailsModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }



    /** A missing value is shown as an empty field, not as the text "null". */
    private static String textOf(Object value) {
        // Non-null values go through String.valueOf, so a number such as 12.5 becomes "12.5".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Fetches the ship types and appends each name and id to mLeftList and mId; unlike the other
     * two requests, its subscription is not stored in mSubscription.
     */
    private void getShipType(String token) {
        ApiImp
                .get()
                .getShipType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry action here repeats only the ship type request, not the
                        // details load.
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
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Name and id are appended in the same step, which keeps the two lists
                            // paired; a retry or a second success appends to the entries already
                            // there.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                // intValue narrows each id for the Integer list sent to the
                                // picker; ids outside int range would wrap.
                                mId.add(dataBean.getOid().intValue());
                            }

                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * Reformats text in the form "yyyy-MM-dd HH:mm:ss" into wantFormat. Null or empty input is
     * returned as it is; text that fails to parse has its stack trace printed and is returned
     * unchanged.
     */
    public static String getWantDate(String dateStr, String wantFormat) {
        // The empty check runs first, and "".equals(null) is simply false, so null input also
        // returns here without a NullPointerException.
        if ("".equals(dateStr) || dateStr == null) { return dateStr; }
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(wantFormat);
        try {
            SimpleDateFormat sdfStr = new SimpleDateFormat(pattern);
            Date date = sdfStr.parse(dateStr);
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Fills the @BindView fields of this activity through its view binder.
        ButterKnife.bind(this);

    }

    /**
     * Sends every form value in one request. The parameters are captured by the retry action, so a
     * retry resends exactly the same values even if the form has changed since.
     */
    private void shipAutionUpdate(String token, long oid, String shipName, Long shipTypeId, String shipTonnage,
                                  String shipLife, String model, String shipLong, String shipWidth, String shipDeep,
                                  String shipDraft, String contacts,
                                  String auctionPrice, String contactNumber, String remarks, String fileIds, String auctionCompany,
                                  String auctionTime, String auctionWebsite, String auctionAddress,
                                  String auctionSuggest, String horsepower, String manufacturer) {
        mSubscription = ApiImp
                .get()
                .shipAutionUpdate(token, oid, shipName, shipTypeId, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft,
                        contacts, auctionPrice, contactNumber, remarks,  fileIds, auctionCompany,
                        auctionTime, auctionWebsite, auctionAddress, auctionSuggest, horsepower, manufacturer
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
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
                                shipAutionUpdate(token, oid, shipName, shipTypeId, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft,
                                        contacts, auctionPrice, contactNumber, remarks, fileIds, auctionCompany,
                                        auctionTime, auctionWebsite, auctionAddress, auctionSuggest, horsepower, manufacturer
                                );
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // On 200 it shows a toast, posts an EventMessage with message "ShipAution"
                        // and action 10, and only then calls finish, so the post happens while
                        // this screen is still open.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                            EventMessage eventMessage=new EventMessage();
                            eventMessage.setMsg("ShipAution");
                            eventMessage.action=10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        } else {
                            // On any other code the screen stays open with the form intact, so the
                            // user can change the values and submit again.
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Action 8 shows the loading dialog and action 9 hides it; a null event or any other action is
     * left to the base class.
     */
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event != null) {
            if (event.action == 8) {
                showProgressDialog("正在加载中...");
            } else if (event.action == 9) {
                dissmisProgressDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The view names do not match the values they hold: the mapping here, for example
                // editPublicGang as the auction price and editWecat as the ship name, mirrors the
                // one used when loading.
                String auctionPrice = editPublicGang.getText().toString().trim();
                String auctionCompany = editPublicTime.getText().toString().trim();
                String auctionTime1  = tvTime.getText().toString().trim();
                String year = auctionYear != null ? auctionYear : getYear()+"";
                // tvTime holds only "MM-dd", so the loaded year, or the current year once a date is
                // picked, is prefixed. For example, "03-05" becomes "<year>-03-05".
                String auctionTime = year +"-"+ auctionTime1;
                String auctionWebsite = editShipHeight.getText().toString().trim();
                String auctionAddress = editPerson.getText().toString().trim();
                String auctionSuggest = editPhone.getText().toString().trim();
                String shipName = editWecat.getText().toString().trim();
                String shipTonnage = editNews.getText().toString().trim();
                String shipLife = editUseYear.getText().toString().trim();
                String model = editEngineType.getText().toString().trim();
                String manufacturer = editFactory.getText().toString().trim();
                String horsepower = editHorsePower.getText().toString().trim();
                String shipLong = editLength.getText().toString().trim();
                String shipWidth = editMoldedBreadth.getText().toString().trim();
                String shipDeep = editMoldedDepth.getText().toString().trim();
                String shipDraft = editDraft.getText().toString().trim();
                String contacts = editContact.getText().toString().trim();
                String contactNumber = editContactPhone.getText().toString().trim();
                // Only the contact number is checked. If StringUtil.isPhoneAnd12 rejects it, a
                // toast is shown and the method returns before the dialog appears or any request
                // is sent.
                if (!StringUtil.isPhoneAnd12(contactNumber)) {
                    T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                    return;

                }
                String remarks = editRemark.getText().toString().trim();
                // Joins the photo ids with commas and no trailing comma: ids 11, 12 and 13 give
                // "11,12,13", a single id gives "11", and no photos give "".
                String fileIds = "";
                List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                for (int i = 0; i < photoIdlist.size(); i++) {
                    if (i != photoIdlist.size() - 1) {
                        fileIds = fileIds + String.valueOf(photoIdlist.get(i)) + ",";
                    } else {
                        fileIds = fileIds + String.valueOf(photoIdlist.get(i));
                    }

                }

                // The dialog shown here is dismissed by the callbacks of shipAutionUpdate.
                showProgressDialog("正在加载");
                shipAutionUpdate( token, oid, shipName, shipTypeId, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft,
                        contacts, auctionPrice, contactNumber, remarks, fileIds, auctionCompany,
                        auctionTime, auctionWebsite, auctionAddress, auctionSuggest, horsepower, manufacturer
                )
                ;
                break;

            case R.id.rl_ship_type:
                // The name and id lists are sent as they are at the moment of the click; before
                // getShipType succeeds they are empty.
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);

                break;

            case R.id.rl_time:
                // Hides the keyboard, then opens a new month-day picker that starts at today. A
                // choice writes month-day to tvTime and sets auctionYear to null, so submit then
                // uses the current year.
                KeyBoardUtils.hidesoftinput(this);
                mPickerView = new MyTimePicker(this, MyTimePicker.Type.MONTH_DAY);
                mPickerView.setTime(new Date());
                mPickerView.setCyclic(false);
                mPickerView.setCancelable(true);
                mPickerView.setOnTimeSelectListener(new MyTimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvTime.setText(getTime(date));
                        auctionYear = null;
                        tvTime.setTextColor(getResources().getColor(R.color.text_black));
                    }
                });
                mPickerView.show();
                pvOptions = new OptionsPickerView(this);
                break;
            default:
                break;
        }

    }
}
