/*
 * Screen for publishing an engineering project that asks for ships. On start it reads the stored
 * token and requests the ship-type list into two parallel lists of names and ids. Tapping the type
 * row opens SeamanRankAct with those lists, and its result (request 444) fills the type text and
 * oid. Tapping the button validates the form, joins the uploaded photo ids into a comma string and
 * sends the publish request. isPress blocks repeat submits until validation fails or the server
 * replies. Both requests show a retry view on network error.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class EngineerProjectPulishAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.edit_public_gang)
    EditText editPublicGang;
    @BindView(R.id.edit_public_hangxian)
    EditText editPublicHangxian;
    @BindView(R.id.edit_ship_height)
    EditText editShipHeight;
    @BindView(R.id.edit_person)
    EditText editPerson;
    @BindView(R.id.edit_wecat)
    EditText editWecat;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.edit_ship_type)
    TextView editShipType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    private AddImgAdapter gridImgAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_project_pulish;
    }

    /**
     * Session token read from SPUtils under the key "token", defaulting to an empty string. It is
     * passed unchanged to both network requests and to their retries.
     */
    private String token;
    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        token = (String) SPUtils.get(this, "token", "");
        ToolbarHelper.setToolBar(this,"发布工程项目");
        showProgressDialog("正在加载");
        // The lists are created after this request starts. Results are delivered through observeOn
        // on the main thread, so onNext cannot run until initEvent has returned.
        getAllProjectType(token);
        mLeftList = new ArrayList<>();
        mId = new ArrayList<>();
        // The grid adapter collects uploaded photos. Its getPhotoIdList is read at submit time to
        // build fileIds.
        gridImgAdapter = new AddImgAdapter(this,null);
        imgGrid.setAdapter(gridImgAdapter);
        button.setOnClickListener(this);
        rlType.setOnClickListener(this);
    }

    /**
     * mLeftList and mId are parallel: index i holds the name and the id of the same ship type,
     * because both are appended in one loop in getAllProjectType.
     */
    private ArrayList<String> mLeftList;
    private ArrayList<Integer> mId;
    /**
     * Id of the chosen ship type. It stays null until a picker result arrives, and is 0 if the
     * result lacks a "portid" extra.
     */
    private Integer oid;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return null data, so this returns before any extra is read.
        if (data==null){
            return;
        }
        if (resultCode==Activity.RESULT_OK){
            switch (requestCode){
                // 444 matches the request code used when the rl_type row starts SeamanRankAct.
                case 444:
                    String shipType = data.getStringExtra("select_service_result");
                    editShipType.setText(shipType);
                    // Replaces the prompt styling with normal black text once a type has been
                    // chosen.
                    editShipType.setTextColor(getResources().getColor(R.color.text_black));
                    oid = data.getIntExtra("portid",0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Guard against double submission. It is set on the first tap and cleared on each validation
     * failure and on a server reply.
     */
    private boolean isPress;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button:
                if (!isPress) {
                    isPress=true;
                    String projectName = editPublicGang.getText().toString().trim();
                    String shipType = editShipType.getText().toString().trim();
                    // The prompt string still shown in editShipType means no type was picked,
                    // because onActivityResult is what replaces that text.
                    if (TextUtils.equals(shipType,"请选择需要的船舶类型")){
                        util.T.mustShow(mContext,"船舶类型不能为空",Toast.LENGTH_SHORT);
                        isPress=false;
                        return;
                    }
                    String needNumber1 = editPublicHangxian.getText().toString().trim();
                    // toastForEmpty returns true for an empty count, and the submit is then
                    // abandoned with the guard reset.
                    if (StringUtil.toastForEmpty(this,needNumber1,"船舶的数量不能为空")){
                        isPress=false;
                        return;
                    }
                    Integer needNumber;
                    // Integer.valueOf accepts only a whole number in int range. For example, "12"
                    // gives 12, while "3.5", "abc" or "99999999999" go to the catch.
                    try {
                        needNumber=Integer.valueOf(needNumber1);
                    } catch (NumberFormatException e) {
                        T.mustShow(this,"请输入正确的船舶数量",Toast.LENGTH_SHORT);
                        isPress=false;
                        return;
                    }
                    // The field names do not match the values they supply: editShipHeight holds
                    // the project company, editPerson the company address, editWecat the contacts
                    // and editCompany the contact number.
                    String projectCompany = editShipHeight.getText().toString().trim();
                    String companyAddress = editPerson.getText().toString().trim();
                    String contacts = editWecat.getText().toString().trim();
                    String contactNumber = editCompany.getText().toString().trim();
                    if (!StringUtil.isPhoneAnd12(contactNumber)){
                        T.mustShow(this,"请输入正确的电话号码",Toast.LENGTH_SHORT);
                        isPress=false;
                        return;
                    }
                    String remarks;
                    // An empty remark is replaced by a fixed default sentence, so the remarks sent
                    // to the server are never empty.
                    if (TextUtils.isEmpty(editRemark.getText().toString().trim())){
                        remarks="联系我时,请说明是在海运大联盟上看到的";
                    }else {
                        remarks = editRemark.getText().toString().trim();
                    }
                    // Joins the ids with commas and adds no separator after the last one. For
                    // example, ids [5, 8, 13] give "5,8,13", and a single id 7 gives "7".
                    String fileIds="";
                    List<Long> photoIdlist = gridImgAdapter.getPhotoIdList();
                    for (int i = 0; i < photoIdlist.size(); i++) {
                        if (i!=photoIdlist.size()-1){
                            fileIds+=photoIdlist.get(i)+",";
                        }else {
                            fileIds+=photoIdlist.get(i)+"";
                        }
                    }
                    // An empty photo list leaves fileIds as "", so at least one uploaded image is
                    // required.
                    if (fileIds==null||TextUtils.isEmpty(fileIds)){
                        util.T.mustShow(mContext,"请上传图片",Toast.LENGTH_SHORT);
                        isPress=false;
                        return;
                    }
                    showProgressDialog("正在加载");
                    engineerProjectPublish(token, Long.valueOf(oid), projectName, shipType, needNumber, projectCompany, companyAddress, contacts, contactNumber, remarks, fileIds);
                }
                break;
            case R.id.rl_type:
                // The picker receives the names under "select_service" and the matching ids under
                // "province". Its choice comes back through onActivityResult with code 444.
                Intent intent=new Intent(mContext, SeamanRankAct.class);
                intent.putExtra("title","请选择船舶类型");
                intent.putStringArrayListExtra("select_service",mLeftList);
                intent.putIntegerArrayListExtra("province",mId);
                startActivityForResult(intent,444);
                break;
        }
    }

    /**
     * Sends the form on the io scheduler and handles callbacks on the main thread. The
     * subscription is kept in mSubscription. A 200 reply ends the screen, and any other code shows
     * the server message.
     */
    private void engineerProjectPublish(String token, Long shipTypeId,String projectName,String shipType,Integer needNumber,String projectCompany,String companyAddress,String contacts,String contactNumber,String remarks,String fileIds) {
        mSubscription = ApiImp.get().engineerProjectPublish(token,shipTypeId,projectName,shipType,needNumber,projectCompany,companyAddress,contacts,contactNumber,remarks,fileIds)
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
                        // The retry listener captures this call's arguments, so a retry resends
                        // the same values without re-reading the form.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                engineerProjectPublish(token, shipTypeId,projectName,shipType,needNumber,projectCompany,companyAddress,contacts,contactNumber,remarks,fileIds);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "发布成功", Toast.LENGTH_SHORT);
                            // On success the event is sent before finish() closes the screen.
                            sendEventMsg();
                            finish();
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                        // The guard is cleared only after a reply, so after a non-200 answer the
                        // user can correct the form and submit again.
                        isPress=false;
                    }
                });
    }
    /**
     * Loads the ship types that feed the picker. On failure it shows a retry view that repeats the
     * same request.
     */
    private void getAllProjectType(String token) {
        mSubscription = ApiImp.get().getAllProjectType(token)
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
                    public void onNext(ShipTypeModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only returnCode 200 fills the lists. Any other code leaves them as they
                        // were and shows the server message.
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            for (ShipTypeModel.DataBean dataBean : data) {
                                mLeftList.add(dataBean.getName());
                                // The Long oid is narrowed with intValue because the picker is
                                // given an Integer list.
                                mId.add(dataBean.getOid().intValue());
                            }
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
