/*
 * Callback asked to load the next page for the given list view.
 */
package melraria.haiyunyihao.widget.recyclerview;

import android.view.View;

public interface OnListLoadNextPageListener {
    /**
     * 加载下一页
     *
     * @param view 当前列表View
     */
    void onLoadNextPage(View view);
}
