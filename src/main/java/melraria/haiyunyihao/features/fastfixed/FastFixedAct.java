/*
 * Shows a quick-repair screen that fetches a contact number and a background image URL for the
 * stored token, shows the number, and dials it when the button is tapped. initEvent reads the
 * token, starts the request and wires the click. The Rx observer runs on the main thread, so
 * onNext can set views directly and passes the image URL on to setBgViewSize. That method loads
 * the image with Picasso and sizes bg to full screen width, keeping the image's aspect ratio.
 */
package melraria.haiyunyihao.features.fastfixed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.FastFiedModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class FastFixedAct extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.button)
    LinearLayout button;
    private int screenWidth;
    private int screenHight;

    private String token;
    /**
     * Keeps the Picasso target in a field so the pending load stays strongly referenced, because
     * Picasso holds targets only weakly.
     */
    private Target bgTarget;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.bg)
    ImageView bg;

    @Override
    protected int getViewId() {
        return R.layout.activity_fast_fixed;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @Override
    protected void initEvent() {
        // Falls back to an empty token when none is stored, and the request is still sent with it.
        token = (String) SPUtils.get(this, "token", "");
        fastRepair( token);
        ToolbarHelper.setToolBar(this,"快速维修");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button:
                // Dials whatever text the label holds at the time of the tap, which onNext sets
                // once a successful response arrives.
                String phoneNum = tvPhoneNum.getText().toString().trim();
                Call.callPhone(FastFixedAct.this,phoneNum);
                break;
        }
    }

    public void fastRepair(String token) {

        // Runs the request on an IO thread and delivers results on the main thread, since onNext
        // updates views.
        mSubscription = ApiImp.get().fastRepair(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FastFiedModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "呵呵", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(FastFiedModel loginModel) {
                        // Only a 200 return code counts as success, and the first element of data
                        // supplies both the phone number and the background URL.
                        if (loginModel.getReturnCode()==200){
                            FastFiedModel.DataBean dataBean = loginModel.getData().get(0);
                            tvPhoneNum.setText(dataBean.getContactNumber());
                            setBgViewSize(dataBean.getFileSiteUrl());
                        }else{
                            T.mustShow(mContext, loginModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    private void setBgViewSize(String FileSiteUrl) {
        // Screen size is read when the response arrives, and only the width is used to size the
        // image.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHight = getWindowManager().getDefaultDisplay().getHeight();
            Picasso.with(mContext)
                   .load(FileSiteUrl)
                   .into(bgTarget = new Target() {
                       @Override
                       public void onBitmapFailed(Drawable errorDrawable) {

                       }

                       @Override
                       public void onBitmapLoaded(Bitmap bitmap,
                                                  Picasso.LoadedFrom from) {
                           int photoWidth = screenWidth;

                           int height = bitmap.getHeight();
                           int width = bitmap.getWidth();
                           // Aspect ratio is width over height, e.g. a 1080x540 bitmap gives 2.0.
                           float fo = (float) (width * 1.0 / height);

                           // scale the height so the image fills the screen width
                           int photoHig = (int) (photoWidth / fo);

                           // With a 720-pixel-wide screen and a ratio of 2.0, photoHig is 360, and
                           // the layout height is set before the bitmap is shown.
                           bg.getLayoutParams().height = photoHig;
                           bg.setImageBitmap(bitmap);
                       }

                       @Override
                       public void onPrepareLoad(Drawable placeHolderDrawable) {

                       }
                   });
    }

}
