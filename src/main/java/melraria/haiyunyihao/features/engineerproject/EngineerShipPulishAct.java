/*
 * Lets the user publish an engineering ship listing. On start it loads the ship-type catalogue and
 * lets the user pick a type in SeamanRankAct; on submit it collects the form fields and uploaded
 * photo ids and posts them through ApiImp. initEvent starts the catalogue request, whose results
 * fill two parallel lists that are handed to the type picker. The picker's result sets the chosen
 * type name and its id in oid. onClick validates the form and calls engineerShipPublish, and the
 * isPress flag they share blocks a second submit until the first is answered or a check fails.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.gasserve.adapter.AddImgAdapter;
import melraria.haiyunyihao.features.selecte_act.SeamanRankAct;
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
import util.ToolbarHelper;

public class EngineerShipPulishAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    /**
     * Supplies the photo grid and, on submit, the ids of the uploaded photos. It is built in
     * initEvent with a null second argument.
     */
    private AddImgAdapter gridImgAdapter;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit_public_gang)
    EditText editPublicGang;
    @BindView(R.id.edit_public_hangxian)
    EditText editPublicHangxian;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_length)
    EditText editLength;
    @BindView(R.id.edit_molded_breadth)
    EditText editMoldedBreadth;
    @BindView(R.id.edit_molded_depth)
    EditText editMoldedDepth;
    @BindView(R.id.edit_draft)
    EditText editDraft;
    @BindView(R.id.edit_wecat)
    EditText editWecat;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    private String token;
    /**
     * Type names and their ids, kept index-aligned: the name at position i belongs to the id at
     * position i.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.edit_ship_type)
    TextView editShipType;
    /**
     * True while a submit is in progress. Every early exit in the submit branch resets it, and
     * onNext of the publish request clears it.
     */
    private boolean isPress;
    /**
     * Id of the chosen ship type. It is set only by the picker result and stays null until a type
     * is picked.
     */
    private Integer oid;

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_ship_pulish;
    }

    @Override
    protected void initEvent() {
        token = (String) SPUtils.get(EngineerShipPulishAct.this, "token", "");
        initViewController(R.id.tl_net);
        ToolbarHelper.setToolBar(this, "发布工程船");
        gridImgAdapter = new AddImgAdapter(this, null);
        showProgressDialog("正在加载");
        // The catalogue request starts before mLeftList and mId are created below. This works
        // because results are observed on the main thread, which cannot deliver them until
        // initEvent returns.
        getAllProjectType(token);
        imgGrid.setAdapter(gridImgAdapter);
        button.setOnClickListener(this);
        rlType.setOnClickListener(this);
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 444 is the request code the type row uses when it opens the picker. Results that carry
        // no data or are not RESULT_OK leave the current choice untouched. A missing id extra
        // gives 0.
        if (data != null && resultCode == RESULT_OK && requestCode == 444) {
            String shipType = data.getStringExtra("select_service_result");
            editShipType.setText(shipType);
            // Recolours the text once a chosen type replaces the prompt.
            editShipType.setTextColor(getResources().getColor(R.color.text_black));
            oid = data.getIntExtra("portid", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // Ignores taps while a submit is pending, so the listing is not posted twice.
                if (!isPress) {
                    isPress = true;
                    String shipName = editPublicGang.getText().toString().trim();
                    String shipType = editShipType.getText().toString().trim();
                    // If the type view still shows the prompt text, no type has been picked yet.
                    if (TextUtils.equals(shipType, "请选船舶类型")) {
                        T.mustShow(mContext, "船舶类型不能为空", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String shipTonnage = editPublicHangxian.getText().toString().trim();
                    String shipLife = editShipHeight.getText().toString().trim();
                    String model = editPerson.getText().toString().trim();
                    String shipLong = editLength.getText().toString().trim();
                    String shipWidth = editMoldedBreadth.getText().toString().trim();
                    String shipDeep = editMoldedDepth.getText().toString().trim();
                    String shipDraft = editDraft.getText().toString().trim();
                    String contacts = editWecat.getText().toString().trim();
                    String contactNumber = editCompany.getText().toString().trim();
                    // The contact number must pass StringUtil.isPhoneAnd12. The other fields are
                    // sent as entered, even when empty.
                    if (!StringUtil.isPhoneAnd12(contactNumber)) {
                        T.mustShow(this, "请输入正确的电话号码", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    String remarks;
                    // An empty remark is replaced by a fixed default message rather than sent
                    // blank.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                        remarks = "联系我时,请说明是在海运大联盟上看到的";
                    } else {
                        remarks = editRemark.getText().toString().trim();
                    }
                    String fileIds = "";

                    // Joins the photo ids with commas and no trailing comma: ids 5, 9 and 12 give
                    // "5,9,12". No photos give an empty string, which the next check rejects, so
                    // at least one photo is required.
                    List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                    for (int i = 0; i < photoIdlist.size(); i++) {
                        if (i != photoIdlist.size() - 1) {
                            fileIds = fileIds + String.valueOf(photoIdlist.get(i)) + ",";
                        } else {
                            fileIds = fileIds + String.valueOf(photoIdlist.get(i));
                        }
                    }
                    if (fileIds == null || TextUtils.isEmpty(fileIds)) {
                        T.mustShow(mContext, "请上传图片", Toast.LENGTH_SHORT);
                        isPress = false;
                        break;
                    }
                    showProgressDialog("正在加载");
                    // The type id travels as a Long built from the int value of oid.
                    engineerShipPublish(token, shipName, Long.valueOf(oid.intValue()), shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds);
                }
                break;
            case R.id.rl_type:
                Intent intent = new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title", "请选择船舶类型");
                // Hands the picker the type names and their ids as two parallel lists. If the
                // catalogue has not loaded yet, both lists are empty.
                intent.putStringArrayListExtra("select_service", mLeftList);
                intent.putIntegerArrayListExtra("province", mId);
                startActivityForResult(intent, 444);
                break;
        }
    }

    /**
     * Posts the listing on an io thread and handles the reply on the main thread. The subscription
     * is stored in mSubscription from BaseActivity.
     */
    private void engineerShipPublish(String token, String shipName, Long shipTypeId, String shipType, String shipTonnage, String shipLife,
                                     String model, String shipLong, String shipWidth, String shipDeep, String shipDraft, String contacts,
                                     String contactNumber, String remarks, String fileIds) {
        mSubscription = ApiImp.get().engineerShipPublish(token, shipName, shipTypeId, shipType, shipTonnage, shipLife, model, shipLong,
                shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error view offers a retry that resends exactly the same
                        // arguments.
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                engineerShipPublish(token, shipName, shipTypeId, shipType, shipTonnage, shipLife, model, shipLong, shipWidth, shipDeep, shipDraft, contacts, contactNumber, remarks, fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel look) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success: it then notifies listeners
                        // through sendEventMsg and closes the screen. Any other code shows the
                        // server's message and leaves the form open for another try.
                        if (look.getReturnCode() == 200) {
                            T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            sendEventMsg();
                            finish();
                        } else {
                            T.mustShow(mContext, look.getMsg(), Toast.LENGTH_SHORT);
                        }
                        isPress = false;
                    }
                });
    }

    /**
     * Loads every ship type and appends each name and id to mLeftList and mId in the same order. A
     * retry after an error reissues the same request with the same token.
     */
    private void getAllProjectType(String token) {
        mSubscription = ApiImp.get().getAllProjectType(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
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
                                getAllProjectType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel look) {
                        dissmisProgressDialog();
                        showContent();
                        if (look.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = look.getData();
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                mId.add(dataBean.getOid().intValue());
                            }
                        } else {
                            T.mustShow(mContext, look.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
