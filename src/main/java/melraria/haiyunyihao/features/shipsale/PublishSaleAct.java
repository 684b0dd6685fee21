/*
 * Hosts two publishing forms as fragments in one container, switched by a radio group. initEvent
 * builds the fragment list in the order of the group's children, so the checked child's index
 * picks the fragment and also becomes its tag. Checking the first child during setup fires the
 * listener and shows the first fragment. onActivityResult finds the current fragment by that tag
 * and passes the result to it.
 */
package melraria.haiyunyihao.features.shipsale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.shiplease.PublishRentFrag;
import melraria.haiyunyihao.features.shiplease.PublishWantedFrag;

import java.util.ArrayList;
import java.util.List;

import util.ToolbarHelper;

/**
 * 售船 发布售船信息
 */

public class PublishSaleAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Index 0 holds PublishWantedFrag and index 1 holds PublishRentFrag; the same two instances
     * are reused on every switch.
     */
    private List<Fragment> fragments;
    private Fragment fragment;
    /**
     * Child index of the checked button; it selects the fragment, names its tag and routes
     * activity results.
     */
    private int index;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_sale;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, getString(R.string.publish_buy));
        fragments = new ArrayList<>();
        fragments.add(new PublishWantedFrag());
        fragments.add(new PublishRentFrag());
        // The listener is registered before the first child is checked, so the initial check
        // already loads fragment 0.
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) (radioGroup.getChildAt(0))).setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id to a child position; checking the second child gives index 1, which
        // loads PublishRentFrag under tag "1".
        View view = radioGroup.findViewById(checkedId);
        index = radioGroup.indexOfChild(view);
        fragment = fragments.get(index);
        replaceFrament(fragment, String.valueOf(index));
    }

    private void replaceFrament(Fragment fragment, String tag) {
        // replace removes whatever fragment is in the container, so only the fragment tagged with
        // the current index is attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment, tag).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only indexes 0 and 1 are routed, and the result goes only to the fragment currently
        // shown.
        if (index == 0) {
            Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("0");
            fragmentByTag.onActivityResult(requestCode, resultCode, data);
        } else if (index == 1) {
            Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("1");
            fragmentByTag.onActivityResult(requestCode, resultCode, data);

        }
    }
}
