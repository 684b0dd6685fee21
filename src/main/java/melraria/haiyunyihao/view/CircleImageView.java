package melraria.haiyunyihao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image (the served circleimageview library).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
