/*
 * Pager adapter that shows one image fragment per banner item, built from the item's URL alone.
 * setData replaces the list and notifies the pager, and getCount treats a null list as empty.
 */
package melraria.haiyunyihao.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import melraria.haiyunyihao.model.BannerModel;

import java.util.List;

public class ImageOnlyPagerAdapter extends FragmentPagerAdapter {

    private List<BannerModel.DataBean> mList;
    private boolean isHome;

    public ImageOnlyPagerAdapter(FragmentManager fm, List<BannerModel.DataBean> list, boolean isHome) {
        super(fm);
        this.mList = list;
        this.isHome = isHome;
    }

    public void setData(List<BannerModel.DataBean> items) {
        this.mList = items;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // fragments already created keep their old URL after setData.
        BannerModel.DataBean item = mList.get(position);
        return ImageOnlyPageFragment.newInstance(item.getUrl());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }
}
