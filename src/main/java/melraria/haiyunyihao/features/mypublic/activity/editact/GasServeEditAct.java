/*
 * Screen that loads an existing fuel-ship service entry by its oid, fills an edit form with it and
 * sends the changed entry back. initEvent wires the views and adapters, then starts getGasDetail.
 * The onNext handler of that call fills the text fields, appends the fetched fuel rows to mList
 * (the list shared with AddGasAdapter) and hands the photo ids and URLs to gridImgAdapter. On the
 * confirm button, onClick validates the phone number and the fuel rows, joins the photo ids and
 * builds a JSON array of fuel rows, then calls gasServiceUpdate. token and oid are read once in
 * initEvent and used by both requests; a successful update posts an EventMessage with action 10
 * and closes the screen.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.gasserve.adapter.AddGasAdapter;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.gasserve.bean.GasBean;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GasDetailsModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.view.AutoHeightListView;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;

public class GasServeEditAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.listView)
    AutoHeightListView listView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_add_ship)
    TextView tvAddShip;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_wecat)
    EditText editWecat;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_news)
    EditText editNews;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.edit_public_gang)
    TextView editPublicGang;
    @BindView(R.id.tv_wecat)
    TextView tvWecat;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    /**
     * The same list instance is given to AddGasAdapter in initEvent; rows fetched in getGasDetail
     * are appended to it.
     */
    private List<GasBean> mList;
    private AddGasAdapter mAddGasAdapter;
    private String token;
    /**
     * Id of the entry being edited, read from the "oid" intent extra with a default of 0. It is
     * sent with both requests and also given to AddGasAdapter.
     */
    private long oid;
    /**
     * Set to 152 just before the region picker starts; onActivityResult compares against the
     * literal 152.
     */
    private int requestCode;
    /**
     * Holds the photo URLs shown in the grid together with their ids; only the ids are sent on
     * submit.
     */
    AddImgAdapter gridImgAdapter;
    /**
     * Refilled on every tap of rl_ship_type: ids 0 to 4 alongside the five region names.
     */
    private List<Long> mGrewGradeIdList;
    /**
     * Cleared and rebuilt on each tap so repeated taps don't pile up duplicate names; passed to
     * SeamanRankAct as "select_service".
     */
    private ArrayList<String> mGrewGradeNameList;
    private long shipGradeId;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_gas_serve;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
       initViewController(R.id.rl_net);
        title.setText("修改加油船服务");
        // Stored token, or "" if none is saved; it is passed unchanged to getGasDetail and
        // gasServiceUpdate.
        token = (String) SPUtils.get(mContext, "token", "");
        oid = getIntent().getIntExtra("oid", 0);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        // The back arrow posts the same "GasServe" message with action 10 that a successful update
        // posts, and then leaves.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventMessage eventMessage = new EventMessage();
                eventMessage.setMsg("GasServe");
                eventMessage.action = 10;
                EventBus.getDefault().post(eventMessage);
                onBackPressed();
            }
        });
        button.setText("确认修改");
         // The grid starts with no images; pictures of the entry are added in getGasDetail's
         // onNext.
         gridImgAdapter= new AddImgAdapter(mContext,null);
        imgGrid.setAdapter(gridImgAdapter);
        scrollView.setEnabled(false);
        mList = new ArrayList<>();
        // The adapter is attached while mList is still empty; onNext fills the list and passes it
        // back with setmList.
        mAddGasAdapter = new AddGasAdapter(mContext, mList);
        listView.setAdapter(mAddGasAdapter);
        mAddGasAdapter.setType("GAS_SHIP");
        mAddGasAdapter.setOid(oid);

        // The dialog is closed by either onNext or onError of getGasDetail.
        showProgressDialog("正在加载中...");
        getGasDetail(token, oid);
        tvAddShip.setOnClickListener(this);
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        mGrewGradeIdList = new ArrayList<>();
        mGrewGradeNameList = new ArrayList<>();

    }

    private void initData() {
        mList = new ArrayList<>();
        mList.add(new GasBean("", ""));
    }


    /**
     * Only a RESULT_OK reply with request code 152 and non-null data is used. The chosen text
     * under "select_service_result" replaces editPublicGang, and that text is sent later as
     * servicePort.
     */
    @Override
    protected void  onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 152 && data != null) {
            editPublicGang.setText(data.getStringExtra("select_service_result"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_ship:
                // A new row gets oid 0, which makes the submit step treat it as a new fuel type
                // and write it without an "oid" key.
                mAddGasAdapter.setNum(new GasBean("", "", 0L));
                break;
            case R.id.button:
                // Views map to request fields differently from their ids: editShipHeight is
                // shipName, editPerson is tonnage, editPhone is company, editWecat is contacts and
                // editCompany is contactNumber. This is the same mapping that onNext uses to fill
                // them.
                String shipName = editShipHeight.getText().toString().trim();
                String shipTonnage = editPerson.getText().toString().trim();
                String company = editPhone.getText().toString().trim();
                String servicePort = editPublicGang.getText().toString().trim();

                String contacts = editWecat.getText().toString().trim();
                String contactNumber = editCompany.getText().toString().trim();
                // A number rejected by StringUtil.isPhoneAnd12 shows a toast, and break leaves the
                // switch before any request is made.
                if(!StringUtil.isPhoneAnd12(contactNumber)){
                    T.mustShow(mContext,"请输入正确的电话号码",Toast.LENGTH_SHORT);
                    break;
                }
                String remarks = editNews.getText().toString().trim();

                String fileIds = "";

                // Ids are joined with commas and no trailing comma, e.g. [5, 9, 12] gives
                // "5,9,12". An empty list leaves fileIds as "".
                List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                for (int i = 0; i < photoIdlist.size(); i++) {
                    if (i != photoIdlist.size() - 1) {
                        fileIds = fileIds + String.valueOf(photoIdlist.get(i)) + ",";

                    } else {

                        fileIds = fileIds + String.valueOf(photoIdlist.get(i));
                    }
                }

                // One row with an empty price or type stops the whole submit via return, so no
                // request is sent. With zero rows the check passes.
                List<GasBean> gasBeen = mAddGasAdapter.getmList();
                for (int i = 0; i < gasBeen.size(); i++) {
                    if (TextUtils.isEmpty(gasBeen.get(i).getOilPrice()) || TextUtils.isEmpty(gasBeen.get(i).getOilType())) {
                        T.mustShow(mContext, "油种和油价不能为空,可以左滑删除一组油种油价", Toast.LENGTH_SHORT);
                        return;
                    }

                }

                String gasTypeList = "";

                // Existing gas types (with oid) first, then newly added ones, as a JSON array
                for (int i = 0; i < gasBeen.size(); i++) {
                    // First pass: rows with a non-zero oid are written with their oid. The type is
                    // escaped and quoted by JSONObject.quote, while the price text is inserted
                    // unquoted as written.
                    if (gasBeen.get(i) != null) {
                        if (gasBeen.get(i).getOid() != 0) {
                        if (gasTypeList.isEmpty()) {
                            gasTypeList = "[{\"gasType\":" + JSONObject.quote(gasBeen.get(i).getOilType()) + ",\"oid\":" + gasBeen.get(i).getOid() + ",\"gasPrice\":" + gasBeen.get(i).getOilPrice() + "}";
                        } else {
                            gasTypeList = gasTypeList + ",{\"gasType\":" + JSONObject.quote(gasBeen.get(i).getOilType()) + ",\"oid\":" + gasBeen.get(i).getOid() + ",\"gasPrice\":" + gasBeen.get(i).getOilPrice() + "}";
                        }
                        }

                    }

                }
                // Second pass adds new rows (oid 0) without an oid key, so existing rows always
                // come first. For rows ("A","7.5",3) and ("B","8",0) the result is
                // [{"gasType":"A","oid":3,"gasPrice":7.5},{"gasType":"B","gasPrice":8}].
                for(int i=0;i<gasBeen.size();i++){
                    if(gasBeen.get(i).getOid()==0){
                        // The ternary opens the array with "[" when the first pass wrote nothing,
                        // and otherwise adds a separating comma.
                        gasTypeList = gasTypeList + (gasTypeList.isEmpty() ? "[" : ",") + "{\"gasType\":" + JSONObject.quote(gasBeen.get(i).getOilType()) + ",\"gasPrice\":" + gasBeen.get(i).getOilPrice() + "}";
                    }
                }
                // Closes the array; with no rows at all the value becomes "[]".
                gasTypeList = (gasTypeList.isEmpty() ? "[" : gasTypeList) + "]";
                Log.d("doc_seekbar", gasTypeList);

                gasServiceUpdate(token, oid, shipName, shipTonnage, company, servicePort, contacts, contactNumber, remarks, gasTypeList, fileIds);
                break;
            // Opens SeamanRankAct with the five region names; the selected name comes back through
            // onActivityResult.
            case R.id.rl_ship_type:
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                mGrewGradeIdList.clear();
                mGrewGradeNameList.clear();
                for (int i = 0; i < 5; i++) {
                    mGrewGradeIdList.add(new Long(i));
                }

                mGrewGradeNameList.add("渤海区");
                mGrewGradeNameList.add("黄海区");
                mGrewGradeNameList.add("东海区");
                mGrewGradeNameList.add("南海区");
                mGrewGradeNameList.add("长江");

                Intent intent2 = new Intent(mContext, SeamanRankAct.class);
                intent2.putStringArrayListExtra("select_service", mGrewGradeNameList);
                requestCode = 152;
                startActivityForResult(intent2, requestCode);
                break;
        }
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread, where the
     * views are updated. The subscription is kept in mSubscription.
     */
    private void getGasDetail(String token,Long oid) {

        mSubscription = ApiImp.get()
                .getGasDetail(token,oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GasDetailsModel>() {

                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    // The retry handler shows the dialog again and repeats the call with the same
                    // token and oid.
                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();

                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getGasDetail(token,oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GasDetailsModel model) {
                        dissmisProgressDialog();
                        showContent();

                        // Only returnCode 200 fills the form; any other code shows the server's
                        // message, and the fields stay as they were.
                        if (model.getReturnCode() == 200) {
                            GasDetailsModel.DataBean data = model.getData();
                            editShipHeight.setText(data.getShipName());
                            // Concatenating with "" turns non-string values into text, and a null
                            // value shows as "null".
                            editPerson.setText(""+data.getShipTonnage());
                            editPhone.setText(""+data.getCompany());
                            editCompany.setText(""+data.getContactNumber());
                            editWecat.setText(""+data.getContacts());
                            editNews.setText(data.getRemarks());
                            editPublicGang.setText(""+data.getServicePort());

                            // Each fetched fuel type keeps its oid in the GasBean, so the submit's
                            // first pass sends it as an existing row.
                            for(GasDetailsModel.DataBean.GasTypeViewsBean gasTypeViewsBean : data.getGasTypeViews()){
                                GasBean gasBean = new GasBean(""+gasTypeViewsBean.getGasType(),""+gasTypeViewsBean.getGasPrice(),gasTypeViewsBean.getOid().longValue());
                                mList.add(gasBean);
                            }
                            mAddGasAdapter.setmList(mList);


                            // All filled fields are switched to the black text colour once the
                            // data is loaded.
                            editShipHeight.setTextColor(getResources().getColor(R.color.text_black));
                            editPerson.setTextColor(getResources().getColor(R.color.text_black));
                            editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                            editPhone.setTextColor(getResources().getColor(R.color.text_black));
                            editCompany.setTextColor(getResources().getColor(R.color.text_black));
                            editWecat.setTextColor(getResources().getColor(R.color.text_black));
                            editNews.setTextColor(getResources().getColor(R.color.text_black));

                            // Two passes over picList build the URL and id lists in the same
                            // order, so position i of each refers to the same picture.
                            List<String> urlList = new ArrayList<String >();
                            List<Long> idList = new ArrayList<Long>();
                            for (GasDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()){
                                urlList.add(picListBean.getUrl());
                            }
                            for (GasDetailsModel.DataBean.PicListBean picListBean : model.getData().getPicList()){
                                idList.add(picListBean.getPid());
                            }
                            // The grid is touched only if there is at least one picture. The ids
                            // are set before the URLs are added.
                            if (urlList.size() != 0){
                                gridImgAdapter.setPhotoIdList(idList);
                                gridImgAdapter.addAllUpdate(urlList);
                            }


                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Action 8 shows the progress dialog and action 9 hides it; every event is still passed to
     * super first.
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

    /**
     * Sends the edited entry. On returnCode 200 it shows a toast, posts the "GasServe" message
     * with action 10 and finishes; any other code shows the server's message and keeps the screen
     * open.
     */
    private void gasServiceUpdate(String token, long oid, String shipName, String shipTonnage, String company, String servicePort,String contacts, String contactNumber,String remarks,String gasTypeList, String fileIds ) {

        ApiImp.get()
                .gasServiceUpdate(token,oid, shipName, shipTonnage, company, servicePort,contacts,contactNumber,remarks,gasTypeList,fileIds)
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
                        // Retry resends exactly the arguments captured from this call, without
                        // reading the form again.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                gasServiceUpdate(token, oid, shipName, shipTonnage, company, servicePort,contacts,contactNumber,remarks,gasTypeList,fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel shipAuctionListModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (shipAuctionListModel.getReturnCode()==200){
                            T.mustShow(mContext,"修改成功",Toast.LENGTH_SHORT);
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setMsg("GasServe");
                            eventMessage.action = 10;
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        }else{
                            T.mustShow(mContext,shipAuctionListModel.getMsg(),Toast.LENGTH_SHORT);
                        }

                    }
                });
    }




}
