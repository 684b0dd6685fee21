package melraria.haiyunyihao.view;

import android.content.Context;
import android.util.AttributeSet;

import melraria.haiyunyihao.widget.MyListView;

/**
 * A list as tall as all its rows (see MyListView).
 */
public class AutoHeightListView extends MyListView {

    public AutoHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
