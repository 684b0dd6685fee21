/*
 * Binds every view field of a MyCenterFrag to the view with the matching id in a layout source,
 * and returns an unbinder that clears those same fields again. bind looks each id up through the
 * Finder, casts the view to the field's type and stores it on the target. The returned
 * InnerUnbinder keeps the target until unbind is called once; that call nulls all twenty-three
 * fields and forgets the target, and any later call throws.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class MyCenterFrag$$ViewBinder<T extends MyCenterFrag> implements ViewBinder<T> {
  /**
   * Fills the fields one by one in declaration order and hands back the unbinder created first.
   * The text argument names the field in the error ButterKnife raises when a required id is
   * missing or its view cannot be cast. So a layout without any one of these ids fails the whole
   * bind.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup; each value is used only for the cast on the
    // next line.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.iv_ships, "field 'ivShips'");
    target.ivShips = finder.castView(view, R.id.iv_ships, "field 'ivShips'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.iv_integral, "field 'ivIntegral'");
    target.ivIntegral = finder.castView(view, R.id.iv_integral, "field 'ivIntegral'");
    view = finder.findRequiredView(source, R.id.iv_lucky, "field 'ivLucky'");
    target.ivLucky = finder.castView(view, R.id.iv_lucky, "field 'ivLucky'");
    view = finder.findRequiredView(source, R.id.iv_explain, "field 'ivExplain'");
    target.ivExplain = finder.castView(view, R.id.iv_explain, "field 'ivExplain'");
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view = finder.findRequiredView(source, R.id.rl_ships, "field 'rlShips'");
    target.rlShips = finder.castView(view, R.id.rl_ships, "field 'rlShips'");
    view = finder.findRequiredView(source, R.id.rl_attention, "field 'rlAttention'");
    target.rlAttention = finder.castView(view, R.id.rl_attention, "field 'rlAttention'");
    view = finder.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral'");
    target.rlIntegral = finder.castView(view, R.id.rl_integral, "field 'rlIntegral'");
    view = finder.findRequiredView(source, R.id.rl_lucky, "field 'rlLucky'");
    target.rlLucky = finder.castView(view, R.id.rl_lucky, "field 'rlLucky'");
    view = finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping'");
    target.rlShopping = finder.castView(view, R.id.rl_shopping, "field 'rlShopping'");
    view = finder.findRequiredView(source, R.id.rl_data, "field 'rlData'");
    target.rlData = finder.castView(view, R.id.rl_data, "field 'rlData'");
    view = finder.findRequiredView(source, R.id.rl_explain, "field 'rlExplain'");
    target.rlExplain = finder.castView(view, R.id.rl_explain, "field 'rlExplain'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_jifen_number, "field 'tvJifenNumber'");
    target.tvJifenNumber = finder.castView(view, R.id.tv_jifen_number, "field 'tvJifenNumber'");
    view = finder.findRequiredView(source, R.id.iv_integrals, "field 'ivIntegrals'");
    target.ivIntegrals = finder.castView(view, R.id.iv_integrals, "field 'ivIntegrals'");
    // The id and field are spelled wrok_time and wrokTime, and these must match the layout and the
    // fragment field exactly as written.
    view = finder.findRequiredView(source, R.id.wrok_time, "field 'wrokTime'");
    target.wrokTime = finder.castView(view, R.id.wrok_time, "field 'wrokTime'");
    view = finder.findRequiredView(source, R.id.ll_net, "field 'llNet'");
    target.llNet = finder.castView(view, R.id.ll_net, "field 'llNet'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder supply its own unbinder type, for example one that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment between bind and unbind, so the fragment stays reachable from the
   * unbinder until unbind runs.
   */
  protected static class InnerUnbinder<T extends MyCenterFrag> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the one-shot guard cannot be bypassed: the first call clears the fields and
     * sets target to null, so a second call sees null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned; adding a field to bind without clearing it
     * here leaves a view reference on the fragment after unbinding.
     */
    protected void unbind(T target) {
      target.titleTv = null;
      target.toolbar = null;
      target.ivPicture = null;
      target.ivShips = null;
      target.ivAttention = null;
      target.ivIntegral = null;
      target.ivLucky = null;
      target.ivExplain = null;
      target.tvHot = null;
      target.rlShips = null;
      target.rlAttention = null;
      target.rlIntegral = null;
      target.rlLucky = null;
      target.rlShopping = null;
      target.rlData = null;
      target.rlExplain = null;
      target.tvPhone = null;
      target.rlLogin = null;
      target.tvUsername = null;
      target.tvJifenNumber = null;
      target.ivIntegrals = null;
      target.wrokTime = null;
      target.llNet = null;
    }
  }
}
