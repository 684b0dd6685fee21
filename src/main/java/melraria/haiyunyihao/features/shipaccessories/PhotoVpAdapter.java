/*
 * Shows one zoomable PhotoView per image URL in a ViewPager. Each view is loaded with Picasso, and
 * home_detail serves as both the placeholder and the error image, so a slow or failed load still
 * shows a picture. Each page uses its view as its own key: instantiateItem adds the view and
 * returns it, and destroyItem removes it.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages of DetailsPhotoMagnifyAct: one zoomable picture per URL.
 */
public class PhotoVpAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<String> mList;

    public PhotoVpAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        Picasso.with(mContext).load(mList.get(position)).placeholder(R.mipmap.home_detail).error(R.mipmap.home_detail).into(photoView);
        // MATCH_PARENT in both directions fills the pager, so the whole page area can take zoom
        // gestures.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
