package melraria.haiyunyihao.features.monitoringsystem.addview;

import static melraria.haiyunyihao.testing.Screens.recycler;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.shiplease.ShipTradeSteps;
import org.robolectric.shadows.ShadowDialog;
import util.AesUtil;

/** Steps the ship monitoring tests share: what earlier jobs left in the stand-in and on the device, and the lists. */
public final class MonitorSteps {
    private MonitorSteps() {
    }

    /** A ship that member bound earlier (as ShipMonitorAct's add-ship does). */
    public static void bindShip(Backend backend, Map<String, Object> member, long shipId, String shipName) {
        Map<String, Object> ship = new LinkedHashMap<>();
        ship.put("memberId", member.get("oid"));
        ship.put("shipId", shipId);
        ship.put("shipName", shipName);
        backend.store("memberShip").add(ship);
    }

    /** A camera that member registered earlier under a bound ship (as MonitorAct's add-camera does). */
    public static void addCamera(Backend backend, Map<String, Object> member, long shipId, String serialNum, String password) {
        Map<String, Object> camera = new LinkedHashMap<>();
        camera.put("memberId", member.get("oid"));
        camera.put("shipId", shipId);
        camera.put("account", "admin");
        camera.put("password", AesUtil.encode(password));
        camera.put("serialNum", serialNum);
        camera.put("monitorName", "摄像头1");
        backend.store("monitor").add(camera);
        camera.put("monitorId", camera.get("oid"));
    }

    /** A file on the device, as the live view leaves it. */
    public static File file(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Lays out the activity's window (a phone's height) so the list has its rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 600);
    }

    /** The RecyclerView inside the screen's MultiRecycleView. */
    public static RecyclerView list(Activity activity) {
        return recycler(activity.findViewById(R.id.mulRc));
    }

    public static int count(Activity activity) {
        return ShipTradeSteps.rowsLoaded(list(activity).getAdapter());
    }

    /** The view of row position, scrolled into sight. */
    public static View row(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        layout(activity);
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the dialog shown last. */
    public static Dialog type(int id, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(id)).setText(text);
        return dialog;
    }

    /** Taps view id of the dialog shown last. */
    public static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }
}
