/*
 * Feeds a ViewPager from a fixed list of PalletInfomationfragment pages, with each tab title taken
 * from the array at the same index. getCount uses the list size, so mTitle needs at least as many
 * entries as fragmentList.
 */
package melraria.haiyunyihao.features.publicgoods.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import melraria.haiyunyihao.features.publicgoods.fragment.PalletInfomationfragment;

import java.util.List;

public class TablayoutAdp extends FragmentPagerAdapter {
    String[] mTitle;
    List<PalletInfomationfragment> fragmentList;
    public TablayoutAdp(FragmentManager fm, String[] mTitle, List<PalletInfomationfragment> fragmentList) {
        super(fm);
        this.mTitle = mTitle;
        this.fragmentList = fragmentList;
    }




    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public PalletInfomationfragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


}
