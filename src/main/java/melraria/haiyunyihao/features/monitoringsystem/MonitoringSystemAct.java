package melraria.haiyunyihao.features.monitoringsystem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import util.SPUtils;
import util.ShipFileManager;
import util.T;
import util.ToolbarHelper;

/**
 * 实时监控: the live view of the ship camera named in the intent. The camera itself is a device reached through its
 * maker's SDK, which is not here, so the picture is a plain stand-in drawn on this screen (ship, camera, serial
 * number and clock), redrawn every FRAME_MS. A photo keeps the picture shown, a recording keeps every picture shown
 * while it runs, and leaving the screen keeps the last picture as the camera's snapshot, all under the camera's
 * folder of ShipFileManager (photo/, video/, snap.jpg), where the photo and recording lists find them.
 */
public class MonitoringSystemAct extends BaseActivity implements View.OnClickListener {

    private static final String ACCOUNT = "account";
    /** The camera's password, for the maker's SDK to log in with; the stand-in picture needs no login. */
    private static final String PASSWORD = "password";
    private static final String SERIAL_NUM = "serialNum";
    private static final String SHIP_NAME = "shipName";
    private static final String MONITOR_ID = "monitorId";
    private static final String MONITOR_NAME = "monitorName";
    private static final long FRAME_MS = 200;

    private ImageView ivLive;
    private TextView tvRecord;
    private String serialNum;
    private String[] caption;
    private Bitmap frame;
    private OutputStream recording;
    private final Handler handler = new Handler();
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            drawFrame();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public static Intent newIntent(Context context, String account, String password, String serialNum,
                                   String shipName, String monitorId, String monitorName) {
        Intent intent = new Intent(context, MonitoringSystemAct.class);
        intent.putExtra(ACCOUNT, account);
        intent.putExtra(PASSWORD, password);
        intent.putExtra(SERIAL_NUM, serialNum);
        intent.putExtra(SHIP_NAME, shipName);
        intent.putExtra(MONITOR_ID, monitorId);
        intent.putExtra(MONITOR_NAME, monitorName);
        return intent;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_monitoring_system;
    }

    @Override
    protected void initEvent() {
        serialNum = getIntent().getStringExtra(SERIAL_NUM);
        // the camera's name as MonitorAdp shows it: renamed on this device under "v"+monitorId, else the server's
        String name = (String) SPUtils.get(mContext, "v" + getIntent().getStringExtra(MONITOR_ID), "");
        if (TextUtils.isEmpty(name)) {
            name = getIntent().getStringExtra(MONITOR_NAME);
        }
        ToolbarHelper.setToolBar(this, name);
        caption = new String[]{getIntent().getStringExtra(SHIP_NAME) + "  " + name,
                serialNum + "  " + getIntent().getStringExtra(ACCOUNT)};
        ivLive = (ImageView) findViewById(R.id.iv_live);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        tvRecord.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(nextFrame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(nextFrame);
        if (recording != null) {
            stopRecording();
        }
        if (frame != null) {
            save(new File(ShipFileManager.dir(serialNum), "snap.jpg"));
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_photo://拍照
                if (frame != null && save(new File(folder("photo"), stamp() + ".jpg"))) {
                    T.mustShow(mContext, "拍照成功", Toast.LENGTH_SHORT);
                } else {
                    T.mustShow(mContext, "拍照失败", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.tv_record://录像
                if (recording != null) {
                    stopRecording();
                } else {
                    try {
                        recording = new FileOutputStream(new File(folder("video"), stamp() + ".mp4"));
                        tvRecord.setText("停止录像");
                    } catch (IOException e) {
                        T.mustShow(mContext, "录像失败", Toast.LENGTH_SHORT);
                    }
                }
                break;
        }
    }

    /** Draws the next picture of the stand-in camera; a running recording keeps it (one JPEG after another). */
    private void drawFrame() {
        frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.rgb(20, 60, 90));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);
        canvas.drawText(caption[0], 24, 48, paint);
        canvas.drawText(caption[1], 24, 88, paint);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), 24, 336, paint);
        ivLive.setImageBitmap(frame);
        if (recording != null) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, recording);
        }
    }

    private void stopRecording() {
        try {
            recording.close();
            T.mustShow(mContext, "录像已保存", Toast.LENGTH_SHORT);
        } catch (IOException e) {
            T.mustShow(mContext, "录像失败", Toast.LENGTH_SHORT);
        }
        recording = null;
        tvRecord.setText("录像");
    }

    private boolean save(File file) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private File folder(String kind) {
        File folder = new File(ShipFileManager.dir(serialNum), kind);
        folder.mkdirs();
        return folder;
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
    }
}
