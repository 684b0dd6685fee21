/*
 * Indicator contract tied to a ViewPager: it gets the pager's page-change events, can select a
 * page and refreshes when data changes.
 */
package melraria.haiyunyihao.widget.banner;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
