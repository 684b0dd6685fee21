/*
 * Shows a list of images from the DATA extra in a swipeable pager. The title shows the current
 * position out of the total, and an optional caption for each page comes from the
 * "photo_instruction" extra. initEvent finishes at once when no images are given; otherwise it
 * builds a PhotoVpAdapter and moves to the CURRENT_INDEX extra. After that, each page change goes
 * through onPageSelected, which keeps currentIndex, the title and the caption in step.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;

import java.util.List;

/***
 * 放大图片界面
 * **/
public class DetailsPhotoMagnifyAct  extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_photo)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    public static final String DATA = "DATA";
    public static final String CURRENT_INDEX = "CURRENT_INDEX";
    private int currentIndex = 0;
    private List<String> mList;
    private List<String> productInstruction;
    @Override
    protected int getViewId() {
        return R.layout.details_photo_magnify;
    }

    @Override
    protected void initEvent() {
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mList = (List<String>) getIntent().getStringArrayListExtra(DATA);
        productInstruction = (List<String>) getIntent().getStringArrayListExtra("photo_instruction");
        // With no images there is nothing to show, so the activity finishes before any view is set
        // up.
        if (mList == null || mList.size() == 0) {
            finish();
            return;
        }
        // Fills the title and caption for page 0 before the requested index is read.
        onPageSelected(0);
        // setIndexTitle then shows the requested page; for example, index 2 of 5 images gives
        // "3/5".
        currentIndex = getIntent().getIntExtra(CURRENT_INDEX, 0);
        setIndexTitle();
        PhotoVpAdapter photoVpAdapter = new PhotoVpAdapter(this, mList);
        viewPager.setAdapter(photoVpAdapter);
        viewPager.setOnPageChangeListener(this);
        // Moving to a page other than the current one raises onPageSelected, which updates the
        // caption for that page.
        viewPager.setCurrentItem(currentIndex);
    }

    private void setIndexTitle() {
        // currentIndex is zero-based, hence the +1 in the shown count.
        titleTv.setText("" + (currentIndex + 1) + "/" + mList.size());
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        setIndexTitle();
        // Captions are looked up by the same page index as the images; with no caption list the
        // caption view is hidden.
        if(productInstruction != null){
            tvContent.setText(productInstruction.get(position));
        }else{
            tvContent.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
