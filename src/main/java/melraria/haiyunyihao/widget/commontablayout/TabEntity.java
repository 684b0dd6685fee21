/*
 * Immutable holder of a tab's title and two icon resource ids, read by CommonTabLayout through the
 * CustomTabEntity getters.
 */
package melraria.haiyunyihao.widget.commontablayout;

/**
 * A tab: title and icons; an icon of 0 means a text-only tab.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * CommonTabLayout draws selectedIcon on the selected tab and unSelectedIcon on the others.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
