package util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class SoftPanUtil {

    /**
     * A touch on the view itself (not on a child that handles it, such as an input) hides the
     * soft keyboard.
     */
    public static void setOnTouchOutsideHideSoftPan(final Activity activity, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyBoardUtils.hidesoftinput(activity);
                }
                return false;
            }
        });
    }
}
