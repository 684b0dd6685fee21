package util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the monitoring screens keep what they record per camera (by serial number):
 * shipmonitor/&lt;serial&gt;/photo/ (pictures), shipmonitor/&lt;serial&gt;/video/ (recordings) and
 * shipmonitor/&lt;serial&gt;/snap.jpg (the last frame), on external storage.
 */
public class ShipFileManager {

    public static File dir(String serialNum) {
        return new File(new File(Environment.getExternalStorageDirectory(), "shipmonitor"), serialNum);
    }

    private static List<File> list(File folder) {
        File[] files = folder.listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    public static List<File> getPhoto(Context context, String serialNum) {
        return list(new File(dir(serialNum), "photo"));
    }

    public static List<File> getVideo(Context context, String serialNum) {
        return list(new File(dir(serialNum), "video"));
    }

    /**
     * The last frame of the camera, or null when none was saved.
     */
    public static File getSnap(String serialNum) {
        File snap = new File(dir(serialNum), "snap.jpg");
        return snap.exists() ? snap : null;
    }
}
