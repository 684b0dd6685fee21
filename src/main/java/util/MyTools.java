package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Window;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyTools {

    /**
     * Longest side, in pixels, of an image prepared for upload.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a scaled-down JPEG copy of the image at path to a temporary file and returns it; the
     * original is left alone, so the copy can be deleted after the upload. A file that is not a
     * readable image is copied as it is.
     */
    public static File scal(String path) {
        try {
            File out = File.createTempFile("upload", ".jpg");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                try (InputStream is = new FileInputStream(path); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = is.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
                return out;
            }
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Width and height of the screen the window is on, in pixels.
     */
    public static Integer[] getWindowWH(Window window) {
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new Integer[]{dm.widthPixels, dm.heightPixels};
    }
}
