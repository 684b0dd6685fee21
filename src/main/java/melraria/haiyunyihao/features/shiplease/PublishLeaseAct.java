/*
 * Hosts a radio group whose two buttons swap PUblishBuyFrag and PublishSaleFrag into the frame
 * layout. index records the checked button's position and doubles as the fragment's tag, which
 * onActivityResult uses to forward results to the fragment shown.
 */
package melraria.haiyunyihao.features.shiplease;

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
import melraria.haiyunyihao.features.shipsale.fragment.PUblishBuyFrag;
import melraria.haiyunyihao.features.shipsale.fragment.PublishSaleFrag;

import java.util.ArrayList;
import java.util.List;

import util.ToolbarHelper;

public class PublishLeaseAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    private int index;
    private List<Fragment> fragments;

    @Override
    protected int getViewId() {
        return R.layout.act_publish_lease;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this,"发布租赁");
        // List order 0 and 1 must match the radio buttons' child positions used in
        // onCheckedChanged.
        fragments = new ArrayList<>();
        fragments.add(new PUblishBuyFrag());
        fragments.add(new PublishSaleFrag());
        // The listener is registered before the first button is checked, so that check fires
        // onCheckedChanged and shows the first fragment on start.
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton)(radioGroup.getChildAt(0))).setChecked(true);



    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View child = radioGroup.findViewById(checkedId);
        // Position among the group's children: checking the second child gives index 1,
        // PublishSaleFrag, tag "1". A view that is not a direct child gives -1, which
        // fragments.get rejects.
        index = radioGroup.indexOfChild(child);
        Fragment fragment = fragments.get(index);
        replaceFrament(fragment,String.valueOf(index));


    }

    private void replaceFrament(Fragment fragment, String s) {

        // replace removes the fragment currently in the frame; the same instances from the list
        // are reused on every switch.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment,s).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment tagged with the current index receives the result, looked up by the
        // tag set in replaceFrament.
        if(index == 0){
            getSupportFragmentManager().findFragmentByTag("0").onActivityResult(requestCode, resultCode, data);
        }else if(index ==1){
            getSupportFragmentManager().findFragmentByTag("1").onActivityResult(requestCode, resultCode, data);
        }
    }
}
