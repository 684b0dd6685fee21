package melraria.haiyunyihao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row that swipes open to show its delete action (the swipe library's layout).
 */
public class SwipeLayout extends com.daimajia.swipe.SwipeLayout {

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
