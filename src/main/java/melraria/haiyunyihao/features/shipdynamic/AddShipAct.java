/*
 * Screen for entering a ship's name, tonnage, contact person, phone and WeChat ID and sending them
 * to the server. initEvent reads the stored token and hooks the submit button to onClick. When a
 * ship_bean extra is passed in, it also prefills the fields and keeps that ship's oid. onClick
 * checks the input, shows a progress dialog and calls addShip, whose observer runs the request on
 * an IO thread and handles the reply on the main thread. A return code of 200 hands back RESULT_OK
 * with a refresh marker and closes the screen; a network error shows a retry view that resends the
 * same data.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.GetShipModel;
import melraria.haiyunyihao.model.LoginModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

public class AddShipAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.edit_ship_name)
    EditText editShipName;
    @BindView(R.id.edit_ship_no)
    EditText editShipNo;
    @BindView(R.id.btn_pwd)
    Button btnPwd;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.edit_contact_phone)
    EditText editContactPhone;
    @BindView(R.id.edit_weixinhao)
    EditText editWeixinhao;
    //oid 若有，上个页面
    private GetShipModel.DataBean bean;
    private String token;
    /**
     * Stays null unless a ship_bean extra supplies it, and is handed to the request as is.
     */
    private Long oid;

    @Override
    protected int getViewId() {
        return R.layout.act_my_ship;
    }

    @Override
    protected void initEvent() {

        initViewController(R.id.ll_net);

        // Read through SPUtils with an empty-string default; every request from this screen sends
        // it.
        token = (String) SPUtils.get(this, "token", "");
        ToolbarHelper.setToolBar(this, "新增船舶");
        bean = getIntent().getParcelableExtra("ship_bean");
        if (bean != null) {
            editShipName.setText(bean.getShipName());
            // String concatenation turns the tonnage into text for the field.
            editShipNo.setText(bean.getShipTonnage() + "");
            editContact.setText(bean.getContact());
            editContactPhone.setText(bean.getMoblie());
            editWeixinhao.setText(bean.getWeixin());
            oid = bean.getOid();
        }

        btnPwd.setOnClickListener(this);
    }
    /**
     * The subscription is stored in mSubscription, replacing the reference from any earlier
     * request.
     */
    public void addShip(String token, String shipName, Long shipTonnage, String contact, String mobile, String weixin, Long oid) {
        mSubscription = ApiImp.get().addShip(token, shipName, shipTonnage, contact, mobile, weixin, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(AddShipAct.this, "heheda", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener captures this call's arguments, so a tap reopens the
                        // progress dialog and resends exactly the same values.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                addShip(token, shipName, shipTonnage, contact, mobile, weixin, oid);
                            }
                        });
                        T.mustShow(AddShipAct.this.mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(LoginModel secondPortModel) {
                        dissmisProgressDialog();
                        showContent();
                        // 200 is the only code treated as success; any other code shows the
                        // server's msg instead and keeps the screen open.
                        if (secondPortModel.getReturnCode() == 200) {
                            T.mustShow(AddShipAct.this.mContext, "操作成功", Toast.LENGTH_SHORT);
                            Bundle bundle = new Bundle();
                            // The service_name extra set to refresh goes back with RESULT_OK to
                            // the screen that started this one, just before it finishes.
                            bundle.putString("service_name", "refresh");
                            Intent mIntent = new Intent();
                            mIntent.putExtras(bundle);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        } else {
                            // Concatenating with an empty string shows the text null when msg is
                            // null.
                            T.mustShow(AddShipAct.this, secondPortModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }

                    }
                });

    }

    /**
     * Same flow as addShip, but takes oid from the field rather than a parameter and shows a
     * different success message.
     */
    public void updateMyShip(String token, String shipName, Long shipTonnage, String contact, String mobile, String weixin) {
        mSubscription = ApiImp.get().updateMyShip(token, oid, shipName, shipTonnage, contact, mobile, weixin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(AddShipAct.this, "heheda", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // Retry reuses the captured arguments, while oid is read from the
                                // field again at that moment.
                                updateMyShip(token, shipName, shipTonnage, contact, mobile, weixin);
                            }
                        });
                        T.mustShow(AddShipAct.this.mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(LoginModel secondPortModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (secondPortModel.getReturnCode() == 200) {
                            T.mustShow(AddShipAct.this.mContext, "修改成功", Toast.LENGTH_SHORT);
                            Bundle bundle = new Bundle();
                            bundle.putString("service_name", "refresh");
                            Intent mIntent = new Intent();
                            mIntent.putExtras(bundle);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        } else {
                            T.mustShow(AddShipAct.this, secondPortModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }

                    }
                });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pwd:
                //提交
                String shipName = editShipName.getText().toString().trim();
                String ton = editShipNo.getText().toString().trim();
                // Tonnage is checked first; an empty value stops the submit with a toast before
                // the other fields are read.
                Long tonnge = 0l;
                if (TextUtils.isEmpty(ton)) {
                    T.mustShow(AddShipAct.this, "请输入吨位", Toast.LENGTH_SHORT);
                    return;
                }else {
                    // Parses the trimmed text, so an entry of " 3000 " becomes 3000.
                    tonnge = Long.valueOf(ton);
                }
                String contact = editContact.getText().toString().trim();
                String phone = editContactPhone.getText().toString().trim();
                String weixin = editWeixinhao.getText().toString().trim();
                // Checks run in the order tonnage, contact, phone; the first failure shows its
                // toast and returns without sending anything.
                if (TextUtils.isEmpty(contact)) {
                    T.mustShow(AddShipAct.this.mContext, "联系人不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // The phone must pass StringUtil.isPhoneAnd12.
                if (!StringUtil.isPhoneAnd12(phone)) {
                    T.mustShow(mContext, "联系电话不正确", Toast.LENGTH_SHORT);
                    return;
                }

                showProgressDialog("正在加载");
                // Submission goes through addShip, passing oid, which is non-null only when a
                // ship_bean extra supplied one.
                addShip(token, shipName, tonnge, contact, phone, weixin, oid);

                break;

        }
    }
}
