package melraria.haiyunyihao.features.docfiles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.T;

/**
 * 拍照裁剪: takes a photo with the device's camera into the given file, shows it under a frame whose corners the
 * user drags, writes the framed part back to the same file as JPEG and returns RESULT_OK. A cancelled camera or
 * the cancel button returns RESULT_CANCELED.
 */
public class CorpImageAct extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CAMERA = 1;
    /** Longest side of the photo as it is cropped. */
    private static final int MAX_SIDE = 2048;

    private File out;
    private CropView cropView;
    /** The state of an earlier instance of this screen, or null on the first start. */
    private Bundle saved;

    /**
     * @param flag the one caller passes false; nothing in the code shows what true would change, so it is not used
     * @param out  the file the camera writes to and the crop is written back to
     */
    public static Intent getJumpIntent(Context context, boolean flag, File out) {
        return new Intent(context, CorpImageAct.class).putExtra("out", out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        saved = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("shot", cropView.hasPhoto());
        if (cropView.hasPhoto()) outState.putParcelable("frame", cropView.getFrame());
    }

    @Override
    protected int getViewId() {
        return R.layout.act_corp_image;
    }

    @Override
    protected void initEvent() {
        out = (File) getIntent().getSerializableExtra("out");
        cropView = (CropView) findViewById(R.id.crop_view);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        if (saved != null) {
            // Recreated: either the camera is still open and answers this instance, or the photo is being framed.
            if (saved.getBoolean("shot")) {
                Bitmap photo = decode();
                if (photo == null) {
                    finish();
                } else {
                    cropView.setPhoto(photo);
                    cropView.setFrame((RectF) saved.getParcelable("frame"));
                }
            }
            return;
        }
        // From Android 7 a file:// uri may not leave the app: the camera gets a content uri of the FileProvider.
        Uri target = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", out) : Uri.fromFile(out);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, target);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(camera, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        Bitmap photo = resultCode == RESULT_OK ? decode() : null;
        if (photo == null) {
            finish();
        } else {
            cropView.setPhoto(photo);
        }
    }

    /** The camera's photo, scaled down by powers of two until its longest side is at most MAX_SIDE. */
    private Bitmap decode() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(out.getPath(), opts);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_confirm:
                if (!cropView.hasPhoto()) return;
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    cropView.crop().compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    setResult(RESULT_OK);
                    finish();
                } catch (IOException e) {
                    T.mustShow(mContext, "保存失败", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    /** The photo fitted into the view, with a frame whose nearest corner follows the finger. */
    public static class CropView extends View {
        private final Paint dim = new Paint();
        private final Paint line = new Paint();
        private final Matrix toView = new Matrix();
        /** Where the photo is drawn, and the frame inside it, in view coordinates. */
        private final RectF shown = new RectF();
        private final RectF frame = new RectF();
        private final float minSide;
        private Bitmap photo;
        private int corner;
        /** A frame in photo pixels that place() applies once the view has a size. */
        private RectF pending;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            float density = getResources().getDisplayMetrics().density;
            minSide = 32 * density;
            dim.setColor(0x99000000);
            line.setColor(Color.WHITE);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2 * density);
        }

        void setPhoto(Bitmap photo) {
            this.photo = photo;
            place();
        }

        boolean hasPhoto() {
            return photo != null;
        }

        /** Sets the frame, given in photo pixels. */
        void setFrame(RectF inPhoto) {
            pending = inPhoto;
            place();
        }

        /** The frame in photo pixels. */
        RectF getFrame() {
            if (pending != null) return new RectF(pending);
            Matrix toPhoto = new Matrix();
            toView.invert(toPhoto);
            RectF r = new RectF(frame);
            toPhoto.mapRect(r);
            return r;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            place();
        }

        /** Fits the photo into the view and starts the frame a tenth inside its edges. */
        private void place() {
            if (photo == null || getWidth() == 0) return;
            RectF bounds = new RectF(0, 0, photo.getWidth(), photo.getHeight());
            toView.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            toView.mapRect(shown, bounds);
            frame.set(shown);
            frame.inset(shown.width() / 10, shown.height() / 10);
            if (pending != null) {
                toView.mapRect(frame, pending);
                pending = null;
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (photo == null) return;
            canvas.drawBitmap(photo, toView, null);
            canvas.drawRect(shown.left, shown.top, shown.right, frame.top, dim);
            canvas.drawRect(shown.left, frame.bottom, shown.right, shown.bottom, dim);
            canvas.drawRect(shown.left, frame.top, frame.left, frame.bottom, dim);
            canvas.drawRect(frame.right, frame.top, shown.right, frame.bottom, dim);
            canvas.drawRect(frame, line);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (photo == null) return false;
            float x = Math.max(shown.left, Math.min(shown.right, ev.getX()));
            float y = Math.max(shown.top, Math.min(shown.bottom, ev.getY()));
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // corners: bit 1 = right edge, bit 2 = bottom edge
                corner = (x > frame.centerX() ? 1 : 0) | (y > frame.centerY() ? 2 : 0);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_UP) {
                if ((corner & 1) == 0) frame.left = Math.min(x, frame.right - minSide);
                else frame.right = Math.max(x, frame.left + minSide);
                if ((corner & 2) == 0) frame.top = Math.min(y, frame.bottom - minSide);
                else frame.bottom = Math.max(y, frame.top + minSide);
                invalidate();
            }
            return true;
        }

        /** The part of the photo inside the frame. */
        Bitmap crop() {
            Matrix toPhoto = new Matrix();
            toView.invert(toPhoto);
            RectF r = new RectF(frame);
            toPhoto.mapRect(r);
            Rect px = new Rect();
            r.round(px);
            px.intersect(0, 0, photo.getWidth(), photo.getHeight());
            return Bitmap.createBitmap(photo, px.left, px.top, px.width(), px.height());
        }
    }
}
