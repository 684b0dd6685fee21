/*
 * Callback that gets a tab's position when it is selected or reselected.
 */
package melraria.haiyunyihao.widget.commontablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
