/*
 * The main screen, hosting four fragments behind a bottom tab bar: home, my publish, shop and my
 * center, in that order. initEvent builds tab entries from a string array and two icon arrays and
 * hands them, with the fragments and the container id, to the tab layout. The tab index is the
 * shared key, so the entries, the fragments and the indices 0 and 2 used by the event handler must
 * stay in the same order. onResume and onPause keep a static foreground flag and notify the push
 * SDK, and two back presses within two seconds end the process.
 */
package melraria.haiyunyihao.features;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.fragment.main.HomeFrag;
import melraria.haiyunyihao.features.fragment.main.MyCenterFrag;
import melraria.haiyunyihao.features.fragment.main.MyPublishFragment;
import melraria.haiyunyihao.features.fragment.main.Shopfrag;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;
import melraria.haiyunyihao.widget.commontablayout.CustomTabEntity;
import melraria.haiyunyihao.widget.commontablayout.TabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MainAty extends BaseActivity {
  /**
   * Static, so it reflects whichever MainAty instance last resumed or paused.
   */
  public static boolean isForeground = false;//极光相关

  private boolean isToHome;
  private boolean isShop;
  @BindView(R.id.tablayout_bottom) CommonTabLayout mTabLayout;
  @BindView(R.id.div) View div;
  /**
   * Starting at 0 means the first back press always shows the hint, because the current time minus
   * 0 exceeds 2000 ms.
   */
  private long firstTime = 0;// 记录第一次点击时间
  private EventMessage eventMessage;

  @Override protected int getViewId() {
    return R.layout.activity_main;
  }

  @Override protected void initEvent() {
    initFragments();
  }

  /**
   * 底部导航器初始话
   */
  private void initFragments() {

    mTabLayout.setTabData(genTabEntity(),getSupportFragmentManager(),R.id.container,genFragmnet());
    }

  //生成tab实体
  private ArrayList<CustomTabEntity> genTabEntity() {
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    // The loop is bounded by the icon arrays, so the titles array needs at least four items. Fewer
    // items throw ArrayIndexOutOfBoundsException, and any extras are ignored.
    String[] mTitles = getResources().getStringArray(R.array.main_bottom_array);
    int[] mIconUnselectIds = new int[] {
        R.mipmap.home_gray, R.mipmap.mypublish_gray, R.mipmap.integral_shop_gray,
        R.mipmap.mycenter_gray
    };
    int[] mIconSelectIds = new int[] {
        R.mipmap.home_blue, R.mipmap.mypublic_blue, R.mipmap.integral_shop_blue,
        R.mipmap.mycenter_blue
    };
    for (int i = 0; i < mIconUnselectIds.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
    }
    return mTabEntities;
  }

  //生成Fragment
  private ArrayList<Fragment> genFragmnet() {
    ArrayList<Fragment> list = new ArrayList<>();
    list.add(new HomeFrag());
    list.add(new MyPublishFragment());
    list.add(new Shopfrag());
    list.add(new MyCenterFrag());
    return list;
  }

  @Override protected void onResume() {
    super.onResume();
    isForeground = true;
    JPushInterface.onResume(this);
  }

  @Override protected void onDestroy() {
    // Unregistered before super.onDestroy, so no further events are delivered to this activity
    // while it is torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Only actions 0 and TO_SHOP switch tabs, to home and shop. Any other action is only stored.
   */
  @Override public void onEventMainThread(EventMessage event) {
    // Stored before the checks, so the latest event is kept whatever its action. The tab switches
    // are skipped while mTabLayout is null, which is the case before binding and after unbind.
    eventMessage = event;
    if (event.action == 0) {
      if (mTabLayout != null) {
        mTabLayout.setCurrentTab(0);
        isToHome = false;
      }
    } else if (event.action == Constant.TO_SHOP) {
      if (mTabLayout != null) {
        // Index 2 is Shopfrag in genFragmnet's list.
        mTabLayout.setCurrentTab(2);
        isShop = false;
      }
    }
  }

  @Override protected void onPause() {
    super.onPause();
    isForeground = false;
    JPushInterface.onPause(this);
  }

  /**
   * position goes straight to the tab layout with no range check; the bar holds four tabs, indices
   * 0 to 3.
   */
  public void gotoMyPublic(int position) {
    if (mTabLayout != null) {
      mTabLayout.setCurrentTab(position);
    }
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {

    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        long secondTime = System.currentTimeMillis();// 再点一次退出程序时间设置
        // With firstTime at 10000 and a press at 11500, the gap is 1500 ms, so the process exits.
        // A press at 12500 gives a gap of 2500 ms, so the hint shows and firstTime becomes 12500.
        if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2秒，则不退出
          Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
          firstTime = secondTime;// 更新firstTime
          // Returning true consumes the key, so super.onKeyUp does not apply its default back
          // handling to this press.
          return true;
        } else {// 两次按键小于2秒时，退出应用
          System.exit(0);
        }
        break;
    }
    return super.onKeyUp(keyCode, event);
  }
}
