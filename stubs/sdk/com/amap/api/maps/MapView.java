// Stands in for the AMap map view (the vendor's renderer is native code only): a plain view that
// draws no map. Its AMap keeps the camera position and markers the screen sets, and a marker's info
// window is shown as a line of text with the marker's title.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private final TextView infoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoWindow = new TextView(context);
        infoWindow.setVisibility(GONE);
        addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The stand-in keeps no state across a restart. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** The stand-in has no renderer to resume, pause or release. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public AMap getMap() {
        return map;
    }

    /** The stand-in's own: shows a marker's info window; from any thread, set on the main thread. */
    public void showInfoWindow(final String title) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                infoWindow.setText(title);
                infoWindow.setVisibility(VISIBLE);
            }
        });
    }
}
