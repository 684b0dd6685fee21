/*
 * Shows the online insurance contact screen. initEvent reads the saved token, starts the insurance
 * request, sets the toolbar title and wires the call button. The request runs on the IO scheduler
 * and delivers results on the main thread. A 200 return code fills the contact name and phone
 * number from the first data entry, then loads the background image scaled to the screen width.
 * Any other code shows the server message. Pressing the button dials whatever number is currently
 * displayed, so it reflects the fetched number once the response has arrived.
 */
package melraria.haiyunyihao.features.insurance;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.InsuranceModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class InsuranceAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.bg)
    ImageView bg;
    /**
     * Set only when the button is pressed, from the displayed text.
     */
    private String phoneNum;
    private int screenWidth;
    private int screenHight;
    /**
     * Kept in a field because Picasso holds its Target only weakly, and a local target could be
     * collected before the image arrives.
     */
    private Target target;

    @Override
    protected int getViewId() {
        return R.layout.act_online_insurance;
    }

    @Override
    protected void initEvent() {
        // A missing token falls back to the empty string, and the request is still sent with it.
        String token = (String) SPUtils.get(InsuranceAct.this, "token", "");
        getInsurance(token);
        //toolbar处理
        ToolbarHelper.setToolBar(this, "在线保险");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The trimmed text of tvPhoneNum is dialled as it stands. Before a response
                // arrives, that is the layout's initial text.
                phoneNum = tvPhoneNum.getText().toString().trim();
                Call.callPhone(this, phoneNum);
                break;
        }
    }

    public void getInsurance(String token) {
        // The subscription is stored in mSubscription. Parsing and UI updates happen in onNext on
        // the main thread because of observeOn.
        mSubscription =ApiImp.get().getInsurance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InsuranceModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "呵呵", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request, whatever its cause, shows the same network
                        // hint.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(InsuranceModel insuranceModel) {
                        if (insuranceModel.getReturnCode() == 200) {
                            // Only the first entry of the data list is used for the contact name,
                            // number and background image.
                            InsuranceModel.DataBean dataBean = insuranceModel.getData().get(0);
                            tvContact.setText(dataBean.getContacts());
                            tvPhoneNum.setText(dataBean.getContactNumber());
                            setBgViewSize(dataBean.getFileSiteUrl());
                        }else{
                            T.mustShow(mContext,insuranceModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Reads the display size at the moment the image is requested, then loads the URL into the
     * stored target.
     */
    private void setBgViewSize(String fileSiteUrl) {
        WindowManager wm = this.getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHight = wm.getDefaultDisplay().getHeight();
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                int photoHeight = bitmap.getHeight();
                int photoWidth = bitmap.getWidth();
                // Example: a 1000x500 bitmap gives fo = 2.0; on a 1080-pixel-wide screen, the
                // height becomes 1080 / 2.0 = 540.
                float fo = (float) (photoWidth * (1.0) / photoHeight);
                // scale the background to the screen width, keeping the image's aspect ratio
                int photoHig = (int) (screenWidth / fo);
                // The new height is written into the existing layout params before the bitmap is
                // set. The width is left as the layout defines it.
                ViewGroup.LayoutParams layoutParams2 = bg.getLayoutParams();
                layoutParams2.height = photoHig;
                bg.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(mContext).load(fileSiteUrl).into(target);

    }

}
