/*
 * Supplies a tab's title and the drawable ids for its selected and unselected icons.
 */
package melraria.haiyunyihao.widget.commontablayout;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {

    @DrawableRes
    int getTabSelectedIcon();

    String getTabTitle();

    @DrawableRes
    int getTabUnselectedIcon();
}
