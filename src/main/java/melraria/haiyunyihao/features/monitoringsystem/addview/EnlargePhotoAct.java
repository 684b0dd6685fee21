/*
 * Full-screen viewer for one image file. newIntent stores the file path as an extra, and initEvent
 * reads it back and has Picasso load it from a file URL into the zoomable PhotoView bound by
 * ButterKnife.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class EnlargePhotoAct extends BaseActivity {

    private static final String TOFILE = "tofile";
    @BindView(R.id.pv)
    PhotoView pv;
    @BindView(R.id.activity_enlarge_photo)
    RelativeLayout activityEnlargePhoto;
    private String filePath;

    /**
     * @param context 上下文
     * @param filePhth 文件的绝对路径
     */
    public static Intent newIntent(Context context, String filePhth) {
        Intent intent = new Intent(context, EnlargePhotoAct.class);
        intent.putExtra(TOFILE, filePhth);
        return intent;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected void initEvent() {
        filePath = getIntent().getStringExtra(TOFILE);

        Picasso.with(this).load("file:///" + filePath).into(pv);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills pv and activityEnlargePhoto; both stay null until this call.
        ButterKnife.bind(this);
    }
}
