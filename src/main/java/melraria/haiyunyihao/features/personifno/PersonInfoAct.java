/*
 * Shows the signed-in user's profile and lets each row be changed. initInfo fills the rows from
 * values stored through SPUtils, both in initEvent and on each onResume, and onEventMainThread
 * updates rows from EventMessage posts. A head-image click runs a permission check, then the
 * cropping gallery; the scaled photo is uploaded by fileUpdate, and the returned oid is passed to
 * modifyHeadImage, which stores and broadcasts the new URL. The address picker saves through
 * updateInfo, the role row goes through RoleSelectAct and updateRole, and nickname, company and
 * street open UpdateInfoAct. The token, the scaled file, the file id and the picked address text
 * are kept in fields shared by these callbacks.
 */
package melraria.haiyunyihao.features.personifno;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bigkoo.pickerview.OptionsPickerView;
import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.address.ChooseCityUtil;
import melraria.haiyunyihao.address.CityUtils;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.loginandregister.RoleSelectAct;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.HeadImageModel;
import melraria.haiyunyihao.model.PersonInfoModel;
import melraria.haiyunyihao.model.UpdatePhotoModel;
import melraria.haiyunyihao.network.ApiImp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.KeyBoardUtils;
import util.MyTools;
import util.SPUtils;
import util.T;

public class PersonInfoAct extends BaseActivity implements View.OnClickListener {
    /**
     * Links the startActivityForResult call for RoleSelectAct to the requestCode check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 120;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tou)
    TextView tou;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.rl_choose_tou)
    RelativeLayout rlChooseTou;
    @BindView(R.id.tv_nichengs)
    TextView tvNichengs;
    @BindView(R.id.iv_nicheng)
    TextView ivNicheng;
    @BindView(R.id.tv_conpanys)
    TextView tvConpanys;
    @BindView(R.id.tv_conpany)
    TextView tvConpany;
    @BindView(R.id.tv_phones)
    TextView tvPhones;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_adresses)
    TextView tvAdresses;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.rl_choose_adress)
    RelativeLayout rlChooseAdress;
    @BindView(R.id.tv_streets)
    TextView tvStreets;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.rl_choose_nick)
    RelativeLayout rlChooseNick;
    @BindView(R.id.rl_choose_company)
    RelativeLayout rlChooseCompany;
    @BindView(R.id.rl_choose_phone)
    RelativeLayout rlChoosePhone;
    @BindView(R.id.rl_choose_street)
    RelativeLayout rlChooseStreet;
    /**
     * Sent as the update kind on every updateInfo call. Nothing in this class reassigns it, and
     * updateInfo is called only from the address picker.
     */
    private String type = "updateAddress";
    /**
     * Holds the joined address text that updateInfo sends. The picker listener copies tx into it
     * just before it calls updateInfo.
     */
    private String content = "";
    /**
     * Read from the SPUtils "token" key in both initEvent and initInfo. An empty value makes
     * initInfo leave most rows blank, and it is sent as-is with every request.
     */
    private String token = "";
    private String roleId;
    /**
     * The last address picked, such as "A\tB\tC". updateInfo's success handler stores this text
     * and shows it again, so it must not change while the request is in flight.
     */
    private String tx;
    @BindView(R.id.tv_role_content)
    TextView tvRoleContent;
    @BindView(R.id.rl_choose_role)
    RelativeLayout rlChooseRole;
    private String path = "";
    /**
     * The request code passed with the storage permission request in checkPermission.
     */
    public static final int PERMISSON_STORGE = 19;

    @Override
    protected int getViewId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initEvent() {
        // The toolbar's own title is cleared so that only titleTv shows the heading.
        titleTv.setText("个人资料");
        titleTv.setTextColor(Color.WHITE);
        toolbar.setTitle("");

        // Runs before the token read below, and initInfo reads the token itself, so the rows are
        // filled before the listeners are attached.
        initInfo();

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        token = (String) SPUtils.get(mContext, "token", "");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fills the CityUtils option lists that the address picker reads in onClick. It must run
        // before the address row can be clicked.
        CityUtils.initCitys(this);
        rlChooseTou.setOnClickListener(this);
        rlChooseNick.setOnClickListener(this);
        rlChooseCompany.setOnClickListener(this);
        rlChooseStreet.setOnClickListener(this);
        rlChooseAdress.setOnClickListener(this);
        rlChooseRole.setOnClickListener(this);
        // A failed head image update shows its retry in the head image row.
        initViewController(rlChooseTou);
    }



    /**
     * The gallery opens directly when App.hasRuntimePermissions() is false or read permission is already
     * granted. Otherwise read and write permission are requested under PERMISSON_STORGE, and this
     * method does not open the gallery.
     */
    private void checkPermission() {
        // On the false branch the gallery opens without any permission check.
        if (App.hasRuntimePermissions()) {
            if (ContextCompat.checkSelfPermission(mContext,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSON_STORGE);
            } else {
                selectPhoto();
            }
        } else {
            selectPhoto();
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Each field is applied only when it is non-null and not the literal text "null". A post
        // that carries just one value, such as an address-only EventMessage, changes no row here.
        if (event.getHeadImgUrl() != null && !event.getHeadImgUrl().equals("null")) {
            Picasso.with(getApplicationContext()).
                    load(event.getHeadImgUrl().toString()).
                    error(R.mipmap.person_info_header).placeholder(R.mipmap.person_info_header).
                    into(ivPicture);
        }
        if (event.getNickName() != null && !event.getNickName().equals("null")) {
            ivNicheng.setText(event.getNickName().toString());
        }
        if (event.getStreet() != null && !event.getStreet().equals("null")) {

            tvStreet.setText(event.getStreet().toString());
        }
        if (event.getCompany() != null && !event.getCompany().equals("null")) {

            tvConpany.setText(event.getCompany().toString());
        }
        if (event.getMobileTel() != null && !event.getMobileTel().equals("null")) {

            tvPhone.setText(event.getMobileTel().toString());
        }
    }

    /**
     * All rows are cleared first, except the phone row, which comes from choose_phone. With a
     * stored token, the rows are then filled from the nick_name, choose_street, company,
     * choose_city, choose_phone and role_name keys. With an empty token, only the phone row gets a
     * value. tvRoleContent and the picture are never cleared here, so they keep whatever they
     * showed before.
     */
    private void initInfo() {
        token = (String) SPUtils.get(getApplication(), "token", "");

        ivNicheng.setText("");
        tvConpany.setText("");
        tvPhone.setText((String) SPUtils.get(getApplication(), "choose_phone", ""));
        tvAdress.setText("");
        tvStreet.setText("");
        if (!token.equals("")) {
            String imageUrl = (String) SPUtils.get(getApplication(), "headimage", "");
            // A stored empty string or the literal "null" is not loaded, and ivPicture then keeps
            // its current image.
            if (imageUrl != null && !imageUrl.equals("") && !imageUrl.equals("null")) {
                Picasso.with(getApplication()).
                        load(imageUrl).
                        error(R.mipmap.holder).placeholder(R.mipmap.holder).
                        into(ivPicture);
            }

            String username = (String) SPUtils.get(getApplication(), "nick_name", "");
            ivNicheng.setText(username);
            tvStreet.setText((String) SPUtils.get(getApplication(), "choose_street", ""));
            tvConpany.setText((String) SPUtils.get(getApplication(), "company", ""));
            tvAdress.setText((String) SPUtils.get(getApplication(), "choose_city", ""));
            tvPhone.setText((String) SPUtils.get(getApplication(), "choose_phone", ""));
            tvRoleContent.setText((String) SPUtils.get(getApplication(), "role_name", ""));
        }

    }

    @Override
    protected void onResume() {
        // Called before super.onResume so values saved by other screens while this one was hidden
        // show up on return.
        initInfo();
        super.onResume();
    }

    /*
 * 启动选择图片
 * */
    protected void selectPhoto() {
        // Picks a single image with cropping, and the gallery displays images through Picasso.
        // Nothing happens until the user confirms a picture in the gallery.
        RxGalleryFinal.with(mContext)
                .image()
                .radio()
                .crop()
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultSubscriber<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        // The scaled copy is kept in the scal field because fileUpdate's callbacks
                        // delete that file after the upload finishes or fails.
                        scal = MyTools.scal(imageRadioResultEvent.getResult()
                                .getOriginalPath());
                        fileUpdate(token, update(scal));

                        Log.d("doc_seekbar", imageRadioResultEvent.getResult().toString());
                    }
                })
                .openGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled role screen returns a different resultCode, so the role stays unchanged.
        // With RESULT_OK, data is read without a null check.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            roleId = data.getStringExtra("role_id");
            updateRole(token, roleId);
        }
    }

    private File scal;

    @Override
    public MultipartBody.Part update(File path) {
        // The part name "photo" is the form field name sent to the server. The file's own name and
        // the image/jpg type go with it.
        return MultipartBody.Part.createFormData("photo", path.getName(), RequestBody.create(MediaType.parse("image/jpg"), path));
    }

    /*
    上传图片
     */
    private void fileUpdate(String token, MultipartBody.Part partFile) {
        // The request runs on an io thread and its callbacks run on the main thread. mSubscription
        // is overwritten, so it tracks only the latest request.
        mSubscription = ApiImp.get().fileUpdate(token,partFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePhotoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The scaled file is deleted on a network error as well, so trying again
                        // means picking a photo anew.
                        MyTools.deleteFile(scal);
                        T.mustShow(mContext, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {
                        // On code 200, the oid of the first data entry becomes fieldId and is
                        // handed to modifyHeadImage. Any other code shows the server message and
                        // leaves the scaled file in place.
                        if (updatePhotoModel.getReturnCode() == 200) {
                            fieldId = updatePhotoModel.getData().get(0).getOid();
                            MyTools.deleteFile(scal);
                            modifyHeadImage(fieldId);
                        }else{
                            T.mustShow(mContext,updatePhotoModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    private long fieldId;

    //    修改头像
    public void modifyHeadImage(long fieldId) {
        // Sets the head image to the file id returned by the upload. The retry path below calls
        // this again with the same id, without uploading again.
        mSubscription = ApiImp.get().updateHeadImage(token,fieldId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HeadImageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // Shows the retry in the head-image row that initEvent registered with
                        // initViewController. A tap shows a progress dialog and repeats only this
                        // request.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                modifyHeadImage(fieldId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(HeadImageModel headImageModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (headImageModel.getReturnCode() == 200) {
                            Picasso.with(getApplicationContext()).
                                    load(headImageModel.getData().getHeadImgUrl()).
                                    error(R.mipmap.holder).placeholder(R.mipmap.holder).
                                    into(ivPicture);
                            // The old URL is removed before the new one is stored. The
                            // EventMessage post then lets other screens that subscribe show the
                            // new picture.
                            SPUtils.remove(getApplicationContext(), "headimage");
                            SPUtils.put(PersonInfoAct.this, "headimage", headImageModel.getData().getHeadImgUrl());
                            EventBus.getDefault().post(new EventMessage(headImageModel.getData().getHeadImgUrl()));
                        } else {
                            T.mustShow(mContext, headImageModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this); //Bind Activity
    }



    @Override
    public void onClick(View v) {
        String chooseTitle = "";
        String update_type = "";
        // The phone row has no case here and gets no listener in initEvent, so tapping it does
        // nothing.
        switch (v.getId()) {
            case R.id.rl_choose_role:
                Intent intent = new Intent(mContext, RoleSelectAct.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_choose_tou:
                checkPermission();
                break;
            case R.id.rl_choose_nick:
                chooseTitle = "修改昵称";
                // Each update_type value sent to UpdateInfoAct matches an SPUtils key that
                // initInfo reads back on onResume: nick_name here, company and choose_street
                // below.
                update_type = "nick_name";
                Intent intents = new Intent(this, UpdateInfoAct.class);
                Bundle bundles = new Bundle();
                bundles.putString("chooseTitle", chooseTitle);
                bundles.putString("update_type", update_type);
                intents.putExtras(bundles);
                startActivity(intents);
                break;
            case R.id.rl_choose_company:
                chooseTitle = "修改公司";
                update_type = "company";
                Intent intentCompany = new Intent(this, UpdateInfoAct.class);
                Bundle bundleCompany = new Bundle();
                bundleCompany.putString("chooseTitle", chooseTitle);
                bundleCompany.putString("update_type", update_type);
                intentCompany.putExtras(bundleCompany);
                startActivity(intentCompany);

                break;
            case R.id.rl_choose_adress:
                //隐藏键盘
                KeyBoardUtils.hidesoftinput(this);
                //条件选择器
                pvOptions = ChooseCityUtil.initPickView(this, CityUtils.options1Items, CityUtils.options2Items, CityUtils.options3Items);
                //选择地址
                pvOptions.show();
                // The listener is attached after show(). It only has to be in place before the
                // user confirms a selection.
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // 拼接省、市、区三级选中的名称
                        tx = CityUtils.options1Items.get(options1).getName();
                        // Example: names "A", "B" and "C" give "A\tB\tC". An empty city name stops
                        // at "A", and an empty district name gives "A\tB".
                        if (!TextUtils.isEmpty(CityUtils.options2Items.get(options1).get(option2).getName())) {
                            tx = tx + "\t" + CityUtils.options2Items.get(options1).get(option2).getName();
                            if (!TextUtils.isEmpty(CityUtils.options3Items.get(options1).get(option2).get(options3).getName())) {
                                tx = tx + "\t" + CityUtils.options3Items.get(options1).get(option2).get(options3).getName();
                            }
                        }
                        content = tx;
                        province = CityUtils.options1Items.get(options1).getName();
                        // Reads the district entry even when the names above were empty.
                        area = CityUtils.options3Items.get(options1).get(option2).get(options3).getName();
                        city = CityUtils.options2Items.get(options1).get(option2).getName();
                        // The row shows the new address before the server answers, and it keeps
                        // showing it even if the update fails.
                        tvAdress.setText(tx);
                        updateInfo();
                    }
                });
                break;
            case R.id.rl_choose_street:
                chooseTitle = "修改街道";
                update_type = "choose_street";
                Intent intentStreet = new Intent(this, UpdateInfoAct.class);
                Bundle bundleStreet = new Bundle();
                bundleStreet.putString("chooseTitle", chooseTitle);
                bundleStreet.putString("update_type", update_type);
                intentStreet.putExtras(bundleStreet);
                startActivity(intentStreet);
                break;
        }
    }

    /**
     * On code 200, tx is stored under choose_city, so initInfo shows it later, and an address
     * EventMessage is posted. Any other code shows the server message, and nothing is stored.
     */
    private void updateInfo() {
        mSubscription = ApiImp.get().updatePersonInfo(token, content, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(PersonInfoAct.this, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PersonInfoModel personInfoModel) {
                        if (personInfoModel.getReturnCode() == 200) {
                            SPUtils.remove(getApplicationContext(), "choose_city");
                            SPUtils.put(getApplicationContext(), "choose_city", tx);
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setAddress(tx);
                            EventBus.getDefault().post(eventMessage);
                            tvAdress.setText(tx);
                        } else {
                            T.mustShow(PersonInfoAct.this, personInfoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }

                    }
                });
        }

    /**
     * Only a failure is reported to the user. On success the role row is not changed here; it is
     * refreshed from role_name the next time initInfo runs.
     */
    private void updateRole(String token, String roleId) {
        mSubscription = ApiImp.get().updateRole(token,roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(PersonInfoAct.this, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel personInfoModel) {
                        if (personInfoModel.getReturnCode() != 200) {
                            T.mustShow(PersonInfoAct.this, personInfoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    /**
     * Replaced on every address click. The province, city and area fields are filled by the picker
     * listener.
     */
    private OptionsPickerView pvOptions;
    private String province;
    private String city;
    private String area;
}
