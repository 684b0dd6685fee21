/*
 * An activity screen where the user fills in a fuel-service listing and submits it to the server.
 * initEvent reads the saved token, wires the toolbar, an image grid and a fuel-row list, and
 * registers this activity as the click handler for three views. Tapping the area row opens
 * SeamanRankAct with five area names, and the chosen result is written back in onActivityResult.
 * Tapping the button validates the area, the phone number and every fuel row, then builds a
 * comma-joined photo-id string and a JSON-array string of fuel types and prices. gasServicePublish
 * sends these off the main thread, and isPress blocks repeat taps while a submit is in progress.
 */
package melraria.haiyunyihao.features.gasserve;

import android.app.Activity;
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
import melraria.haiyunyihao.features.gasserve.adapter.AddGasAdapter;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.gasserve.bean.GasBean;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.view.AutoHeightListView;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;

/**
 * 水上加油,发布
 */

public class GasServePublishAct extends BaseActivity implements View.OnClickListener {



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
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    @BindView(R.id.edit_public_gang)
    TextView editPublicGang;

    /**
     * Set when a submit starts; cleared on each validation failure and after a server response
     * arrives in onNext.
     */
    private boolean isPress;
    AddImgAdapter gridImgAdapter;
    /**
     * Area names offered by the picker screen; filled in initData.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    private AddGasAdapter mAddGasAdapter;
    /**
     * Backing rows for the fuel list. The same instance is handed to AddGasAdapter, so it must
     * exist before the adapter is built.
     */
    private List<GasBean> mList;
    private String token;
    /**
     * Identifies the area-picker result in onActivityResult.
     */
    private static final int REQUEST_CODE = 0X245;
    /**
     * Port id returned by the picker; it falls back to 0 when the result omits it.
     */
    private int oid;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_gas_serve;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        title.setText(R.string.publish_gas_ship);
        // The token is read from shared preferences on every start and later sent with the publish
        // request.
        token = (String) SPUtils.get(mContext, "token", "");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The image adapter starts with no list; the uploaded photo ids are read back from it at
        // submit time.
        gridImgAdapter = new AddImgAdapter(mContext, null);
        imgGrid.setAdapter(gridImgAdapter);
        scrollView.setEnabled(false);
        // This must run before AddGasAdapter is created, or the adapter would receive a null
        // mList.
        initData();
        mAddGasAdapter = new AddGasAdapter(mContext, mList);
        listView.setAdapter(mAddGasAdapter);
        tvAddShip.setOnClickListener(this);
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);

    }

    private void initData() {
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
        mList = new ArrayList<>();
        // A single blank row, so the form opens with one fuel type and price pair ready to fill.
        mList.add(new GasBean("", ""));
        mLeftList.add("长江");
        mLeftList.add("黄海区");
        mLeftList.add("渤海区");
        mLeftList.add("南海区");
        mLeftList.add("东海区");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result intent, for example when the picker is closed with back, leaves the current
        // selection unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The picked area text replaces the placeholder and is switched to black text;
                    // that placeholder string is what submit later checks for.
                    String shipType = data.getStringExtra("select_service_result");
                    editPublicGang.setText(shipType);
                    editPublicGang.setTextColor(getResources().getColor(R.color.text_black));
                    oid = data.getIntExtra("portid", 0);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                if (!isPress) {
                    isPress = true;
                    // Field-to-parameter mapping: editShipHeight becomes shipName, editPerson
                    // becomes shipTonnage, editPhone becomes company, editWecat becomes contacts
                    // and editCompany becomes contactNumber.
                    String shipName = editShipHeight.getText().toString().trim();
                    String shipTonnage = editPerson.getText().toString().trim();
                    String company = editPhone.getText().toString().trim();
                    String servicePort = editPublicGang.getText().toString().trim();
                    // If the text still equals the placeholder, no area was picked. The flag is
                    // reset so the user can tap again.
                    if (TextUtils.equals(servicePort, "请选择区域")) {
                        T.mustShow(mContext, "服务港区不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String contacts = editWecat.getText().toString().trim();
                    String contactNumber = editCompany.getText().toString().trim();
                    // Any number that StringUtil.isPhoneAnd12 rejects stops the submit and
                    // re-enables the button.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String remarks ;
                    // An empty remark is replaced by a fixed default sentence rather than sent
                    // blank.
                    if (TextUtils.isEmpty(editNews.getText().toString().trim())){
                        remarks="联系我时,请说明是在示例平台上看到的";
                    }else {
                        remarks = editNews.getText().toString().trim();
                    }
                    //图片
                    String fileIds="";
                    List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                    // Joins the ids with commas and adds no trailing comma: ids 11, 42 and 7 give
                    // "11,42,7", and an empty list leaves "".
                    for (int i = 0; i < photoIdlist.size(); i++) {
                        if (i!=photoIdlist.size()-1) {
                            fileIds = fileIds + String.valueOf(photoIdlist.get(i))+",";
                        } else {
                            fileIds = fileIds + String.valueOf(photoIdlist.get(i));
                        }
                    }
                    List<GasBean> gasBeen = mAddGasAdapter.getmList();
                    //加油
                    for (int i = 0; i < gasBeen.size(); i++) {
                        // A single row missing either its type or its price aborts the whole
                        // submit. Return has the same effect as break here, since nothing follows
                        // the switch.
                        if (TextUtils.isEmpty(gasBeen.get(i).getOilPrice())|| TextUtils.isEmpty(gasBeen.get(i).getOilType())){
                            T.mustShow(mContext,"油种和油价不能为空",Toast.LENGTH_SHORT);
                            isPress=false;
                            return;
                        }
                    }
                    String gasTypeList="";
                    for (int i = 0; i < gasBeen.size(); i++) {
                        // Each price is inserted unquoted and each type quoted. For example, rows
                        // ("0#", "7.5") and ("-10#", "8") give
                        // [{"gasType":"0#","gasPrice":7.5},{"gasType":"-10#","gasPrice":8}]. At i
                        // == 0, get(0) is the same row as get(i).
                        if (i==0){
                            gasTypeList=gasTypeList +"[{\"gasType\":\""+gasBeen.get(0).getOilType()+"\",\"gasPrice\":"+gasBeen.get(i).getOilPrice()+"}";
                        }else {
                            gasTypeList=gasTypeList +",{\"gasType\":\""+gasBeen.get(i).getOilType()+"\",\"gasPrice\":"+gasBeen.get(i).getOilPrice()+"}";
                        }
                    }
                    // The opening bracket comes only from the first row, so with no rows the
                    // string would be just "]".
                    gasTypeList=gasTypeList+"]";
                    Log.d("doc_seekbar",gasTypeList);
                    gasServicePublish(token, shipName, shipTonnage, company, servicePort, contacts, contactNumber, remarks,gasTypeList , fileIds);
                }
                break;
            case R.id.rl_ship_type:
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                // The picker receives the area list and its title through intent extras; the
                // result returns under REQUEST_CODE.
                intent.putStringArrayListExtra("select_service", mLeftList);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_add_ship:
                // Gives the adapter a fresh blank GasBean, which becomes another fuel entry for
                // the user to fill.
                mAddGasAdapter.setNum(new GasBean("",""));
                break;
            default:
                break;
        }
    }

    /**
     * 检查输入框中文字长度超出限制
     */
    public boolean checkLength(EditText editText, int num, String msg) {
        // Returns true and shows a toast such as "msg不能超过20个" when the text is longer than num
        // characters. A null text counts as within the limit.
        if (editText.getText() != null && editText.getText().toString().length() > num) {
            T.mustShow(getApplication(), msg + "不能超过" + num + "个", Toast.LENGTH_LONG);
            return true;
        }
        return false;
    }


    private void gasServicePublish(String token, String shipName, String shipTonnage, String company, String servicePort, String contacts, String contactNumber, String remarks, String gasTypeList, String fileIds) {
        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // the callbacks can update views.
        ApiImp.get().gasServicePublish(token, shipName, shipTonnage, company, servicePort, contacts, contactNumber, remarks, gasTypeList, fileIds)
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
                        // The error view's retry shows a progress dialog and resends the same
                        // captured arguments through this method.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                gasServicePublish(token, shipName, shipTonnage, company, servicePort, contacts, contactNumber, remarks, gasTypeList, fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ForgotPasswordModel shipAuctionListModel) {
                        dissmisProgressDialog();
                        showContent();
                        // A return code of 200 means success: the screen reports it, posts an
                        // event and closes. Any other code shows the server's message and keeps
                        // the form.
                        if (shipAuctionListModel.getReturnCode() == 200) {
                            T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            sendEventMsg();
                            finish();
                        } else {
                            T.mustShow(mContext, shipAuctionListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Re-enables the submit button after any server reply, so a rejected
                        // listing can be corrected and sent again.
                        isPress = false;

                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through the ViewBinder above; none of those views may be
        // used before this runs.
        ButterKnife.bind(this);
    }
}
