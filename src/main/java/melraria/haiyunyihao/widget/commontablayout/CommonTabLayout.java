/*
 * Builds a horizontal row of equal-width text tabs and pairs tab i with fragment i in one
 * container. setTabData must be called first: it stores the tab data, fragment manager and
 * fragments that setCurrentTab reads, adds the fragments under tags made from the container id and
 * index, builds the tab views and selects tab 0. A click on another tab shows its fragment and
 * then calls onTabSelect; a click on the current tab only calls onTabReselect.
 */
package melraria.haiyunyihao.widget.commontablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import melraria.haiyunyihao.R;

import java.util.ArrayList;

/**
 * A row of tabs, each showing one fragment in a container: all fragments are added to the
 * container at once and only the selected one is shown. Tab 0 is selected at start. The layout
 * may name the tabs' text colours (textSelectColor, textUnselectColor).
 */
public class CommonTabLayout extends LinearLayout {

    private ArrayList<CustomTabEntity> mTabEntities;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        // When the layout gives no colour, the selected tab uses the app's primary colour and the
        // others gray.
        mTextSelectColor = a.getColor(R.styleable.CommonTabLayout_textSelectColor, ContextCompat.getColor(context, R.color.colorPrimary));
        mTextUnselectColor = a.getColor(R.styleable.CommonTabLayout_textUnselectColor, Color.GRAY);
        a.recycle();
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentManager fm, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mTabEntities = tabEntities;
        mFragmentManager = fm;
        mFragments = fragments;
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // The tag ties a fragment to its container and index, so a later call, or one after
            // the activity is recreated, finds whatever the manager already holds at that slot.
            String tag = "CommonTabLayout:" + containerViewId + ":" + i;
            Fragment old = fm.findFragmentByTag(tag);
            // A different fragment under the same tag is removed so two fragments do not occupy
            // one slot.
            if (old != null && old != fragment) {
                transaction.remove(old);
            }
            // Fragments already added are skipped, so calling setTabData again does not add them
            // twice.
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment, tag);
            }
        }
        // commitAllowingStateLoss lets this run even after the host's state is saved, at the cost
        // of the change not being kept in that saved state.
        transaction.commitAllowingStateLoss();
        // Old tab views are dropped so repeated calls do not stack extra tabs.
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Copied into a final local for the click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    }
                }
            });
            // Zero width with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Selection goes through setCurrentTab rather than a click, so the listener is not called
        // at start.
        setCurrentTab(0);
    }

    /**
     * Shows the fragment of the tab and marks the tab; the listener is not called.
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Every fragment gets a show or hide in the same transaction, so after the commit only the
        // fragment at position is visible.
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
        // Tab views are matched to entries by index; the icon is drawn above the text, and an icon
        // id of 0 draws none.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }
}
