/*
 * Binds each view field of a ShipWantedDataAct to the view with the matching resource id inside
 * the source, and returns an unbinder that later nulls those same fields. bind looks up each id
 * with the Finder's required lookup, which throws when the view is absent, and then casts the view
 * to the field's type. The returned InnerUnbinder holds the target until unbind clears the fields.
 * Calls go bind first, then unbind at most once.
 */
package melraria.haiyunyihao.features.shiplease;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ShipWantedDataAct$$ViewBinder<T extends ShipWantedDataAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the exception
    // stops binding partway, leaving earlier fields assigned and returning no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the Finder raises when the id is absent
    // or the view has an unexpected type.
    view = finder.findRequiredView(source, R.id.ibtn, "field 'ibtn'");
    target.ibtn = finder.castView(view, R.id.ibtn, "field 'ibtn'");
    view = finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing'");
    target.tvXiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
    target.ivSee = finder.castView(view, R.id.iv_see, "field 'ivSee'");
    view = finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
    target.tvSeeNum = finder.castView(view, R.id.tv_see_num, "field 'tvSeeNum'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_money_from, "field 'tvMoneyFrom'");
    target.tvMoneyFrom = finder.castView(view, R.id.tv_money_from, "field 'tvMoneyFrom'");
    view = finder.findRequiredView(source, R.id.tv_money_to, "field 'tvMoneyTo'");
    target.tvMoneyTo = finder.castView(view, R.id.tv_money_to, "field 'tvMoneyTo'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_ship_num, "field 'tvShipNum'");
    target.tvShipNum = finder.castView(view, R.id.tv_ship_num, "field 'tvShipNum'");
    view = finder.findRequiredView(source, R.id.tv_ship_age, "field 'tvShipAge'");
    target.tvShipAge = finder.castView(view, R.id.tv_ship_age, "field 'tvShipAge'");
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    // The activity declares this field as a LinearLayout, so the layout's view for this id must
    // have that type for the cast to succeed at bind time.
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvReMark'");
    target.tvReMark = finder.castView(view, R.id.tv_remark, "field 'tvReMark'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can supply its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind. Nulling it afterwards drops this object's
   * reference to the activity.
   */
  protected static class InnerUnbinder<T extends ShipWantedDataAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing again, because target is already null
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order. A field added to bind needs
     * a matching line here, or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.ibtn = null;
      target.tvXiangqing = null;
      target.ivCollect = null;
      target.ll = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.rl = null;
      target.tvMoneyFrom = null;
      target.tvMoneyTo = null;
      target.tvShipName = null;
      target.tvShipNum = null;
      target.tvShipAge = null;
      target.tvShipType = null;
      target.button = null;
      target.tvPhoneNum = null;
      target.tvContact = null;
      target.tvReMark = null;
      target.tvPublishTime = null;
      target.rlNet = null;
    }
  }
}
