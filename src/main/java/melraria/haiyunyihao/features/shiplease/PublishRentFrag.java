/*
 * A form fragment for publishing a ship-rental listing: it collects ship details, contact details
 * and uploaded photo ids, then submits them through ApiImp. init() first loads the list of ship
 * types into two parallel lists, mLeftList for names and mId for ids. Tapping the type row opens
 * SeamanRankAct with those lists, and onActivityResult stores the chosen name and its id in oid.
 * Tapping the button validates the form, joins the photo ids, and calls shipSalePublish. Both
 * network calls share one pattern: work runs on the io scheduler, results arrive on the main
 * thread, and a failure shows a retry view that repeats the same call.
 */
package melraria.haiyunyihao.features.shiplease;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
import melraria.haiyunyihao.features.shipsale.PublishSaleAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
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
 * Registers itself as the click listener for both the publish button and the ship-type row,
 * telling them apart by view id in onClick.
 */
public class PublishRentFrag extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.img_grid)
    AutoGridView imgGrid;//发布图片
    @BindView(R.id.button)
    Button button;//发布按钮

    //基础信息
    @BindView(R.id.edit_ship_name)
    EditText editShipName;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_ship_age)
    EditText editShipAge;
    @BindView(R.id.edit_ship_type)
    EditText editShipType;
    @BindView(R.id.edit_ship_long)
    EditText editShipLong;
    @BindView(R.id.edit_ship_width)
    EditText editShipWidth;
    @BindView(R.id.edit_ship_weight)
    EditText editShipWeight;
    @BindView(R.id.edit_ship_draft)
    EditText editShipDraft;
    @BindView(R.id.edit_price)
    EditText editPrice;

    //联系信息
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;


    /**
     * Host activity, finished after a successful publish.
     */
    private PublishSaleAct saleAct;
    private String token;

    /**
     * Set when a submit begins; every validation failure and every server response reset it, so
     * the button ignores taps while a submit is in progress.
     */
    private boolean isPress;//防止快速点击
    private AddImgAdapter gridImgAdapter;
    @BindView(R.id.rl_ship_type)
    RelativeLayout rlShipType;
    @BindView(R.id.edit_public_gang)
    TextView editPublishGang;

    /**
     * Request code for the ship-type picker started from the rl_ship_type row.
     */
    private static final int REQUEST_CODE = 123;//服务类型
    /**
     * Ship-type names filled by getShipType; index i here pairs with index i in mId.
     */
    private ArrayList<String> mLeftList;
    /**
     * Ship-type ids parallel to mLeftList, passed to the picker under the "province" key.
     */
    private ArrayList<Integer> mId;
    /**
     * Id of the picked ship type; it stays 0 until the picker returns, and is sent as the shipType
     * argument of shipSalePublish.
     */
    private int oid;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a PublishSaleAct; any other host
        // throws ClassCastException here.
        saleAct = ((PublishSaleAct) activity);
    }

    @Override
    protected int getViewId() {
        return R.layout.frag_publish_rent;
    }

    @Override
    protected void init() {
        initViewController(rlNet);
        // The saved token falls back to an empty string and is passed unchanged to both API calls.
        token = (String) SPUtils.get(mContext, "token", "");

        // The loading dialog stays open until getShipType reaches onNext or onError, both of which
        // dismiss it.
        showDialog("正在加载");
        getShipType(token);
        // The adapter manages the uploaded photos; onClick later reads their ids back through
        // getPhotoIdList().
        gridImgAdapter = new AddImgAdapter(mContext, null);
        imgGrid.setAdapter(gridImgAdapter);
        button.setOnClickListener(this);
        rlShipType.setOnClickListener(this);
        mLeftList = new ArrayList<>();
        // getShipType's onNext appends to these lists, so they have to exist by the time its
        // result is posted to the main thread.
        mId = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked, so any returned Intent updates the
        // selection, and a missing "portid" extra sets oid to 0.
        if (data != null) {
            String shipType = data.getStringExtra("select_service_result");
            editPublishGang.setText(shipType);
            editPublishGang.setTextColor(getResources().getColor(R.color.text_black));
            oid = data.getIntExtra("portid", 0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The flag blocks re-entry: a second tap while a submit is pending does nothing.
                if (!isPress) {
                    isPress = true;

                    String type = editPublishGang.getText().toString().toString();
                    // The row still showing its prompt text means no type was picked yet, so the
                    // submit stops and the flag is reset.
                    if (TextUtils.equals(type, "请输入船舶类型")) {
                        T.mustShow(mContext, "船舶类型不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }

                    String shipName = editShipName.getText().toString().trim();
                    String shipTonnage = editShipHeight.getText().toString().trim();
                    String shipLife = editShipAge.getText().toString().trim();
                    String model = editShipType.getText().toString().trim();
                    String shipLong = editShipLong.getText().toString().trim();
                    String shipWidth = editShipWidth.getText().toString().trim();
                    String shipDeep = editShipWeight.getText().toString().trim();
                    String shipDraft = editShipDraft.getText().toString().trim();
                    String shipPrice = editPrice.getText().toString().trim();
                    String contacts = editName.getText().toString().trim();
                    String contactNumber = editPhone.getText().toString().trim();
                    // The phone number is the only typed field validated here; every other field
                    // is sent as trimmed text, even when empty.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(mContext, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }

                    String remarks;
                    // A blank remark is replaced with a fixed default message, so remarks is never
                    // empty when sent.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }


                    // Joins the photo ids with commas and no trailing comma; for example ids 5, 9,
                    // 12 give "5,9,12", and a single id 7 gives "7".
                    String fileIds = "";
                    List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                    for (int i = 0; i < photoIdlist.size(); i++) {
                        if (i != photoIdlist.size() - 1) {
                            fileIds += String.valueOf(photoIdlist.get(i)) + ",";
                        } else {
                            fileIds += String.valueOf(photoIdlist.get(i));
                        }
                    }
                    // An empty photo list leaves fileIds as "", so at least one uploaded photo is
                    // required before publishing.
                    if (fileIds == null || TextUtils.isEmpty(fileIds)) {
                        T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }

                    showDialog("正在加载");
                    // oid is widened to long to match the Long shipType parameter.
                    shipSalePublish(token, shipName, (long) oid, shipTonnage, shipLife, model,
                            shipLong, shipWidth, shipDeep, shipDraft, shipPrice, contacts,
                            contactNumber, remarks, fileIds);
                }
                break;

            // Opens the picker with the names and ids loaded by getShipType; if that load failed
            // or has not finished, both lists are sent empty.
            case R.id.rl_ship_type:
                //服务类型
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择主要服务");
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class, so the view-based
        // fields are set only after this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 发布船舶信息
     */
    private void shipSalePublish(String token, String shipName, Long shipType,
                                 String shipTonnage, String shipLife, String model, String shipLong,
                                 String shipWidth, String shipDeep, String shipDraft,
                                 String shipPrice, String contacts, String contactNumber,
                                 String remarks, String fileIds) {
        // The request runs on an io thread and its callbacks run on the main thread, so they can
        // touch views and the dialog directly.
        ApiImp.get()
                .shipSalePublish(token, shipName, shipType, shipTonnage, shipLife, model, shipLong,
                        shipWidth, shipDeep, shipDraft, shipPrice, contacts, contactNumber,
                        remarks, fileIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // The retry listener captures the same arguments and resubmits them
                        // unchanged, reopening the loading dialog first.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                shipSalePublish(token, shipName, shipType, shipTonnage, shipLife,
                                        model, shipLong, shipWidth, shipDeep, shipDraft, shipPrice,
                                        contacts, contactNumber, remarks, fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmissDialog();
                        showContent();
                        // Only return code 200 counts as success; any other code shows the
                        // server's msg and leaves the form open for another attempt.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            saleAct.finish();
                            sendEventMsg();
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // Reset on both branches so the button accepts a new submit once a
                        // response arrives.
                        isPress = false;
                    }
                });
    }

    /**
     * 获取船舶类型列表
     */
    private void getShipType(String token) {
        // Called once from init, and again from the retry view only after a failure.
        ApiImp.get().getShipType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getShipType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Appends each entry's name and its oid narrowed to int, keeping the
                            // two lists aligned by index for the picker.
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
