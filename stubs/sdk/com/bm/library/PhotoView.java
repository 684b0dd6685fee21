// Stands in for the bm PhotoView library's zoomable ImageView: it is the served PhotoView
// (uk.co.senab.photoview) with zoom off until enable() turns it on.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomable(false);
    }

    public void enable() {
        setZoomable(true);
    }
}
