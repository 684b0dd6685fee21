/*
 * Connects the view fields of ShipBuyDataAct to views looked up by id, and later disconnects them.
 * bind finds each of nineteen ids in the given source, casts the view to the type of the matching
 * field and stores it on the target. It then returns an InnerUnbinder that holds that target.
 * Calling unbind on it nulls the same nineteen fields, and this works once per bind.
 */
package melraria.haiyunyihao.features.shipsale;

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

public class ShipBuyDataAct$$ViewBinder<T extends ShipBuyDataAct> implements ViewBinder<T> {
  /**
   * The source is where views are looked up, while the target only receives them. Every id is
   * required, so a layout that lacks any one of them fails the bind instead of leaving that field
   * null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups but is returned only if every lookup and cast
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed only so that a failed lookup or cast can name the field it
    // was for. Each cast takes its type from the receiving field, so a view of another type under
    // this id fails here.
    view = finder.findRequiredView(source, R.id.ibtn, "field 'ibtn'");
    target.ibtn = finder.castView(view, R.id.ibtn, "field 'ibtn'");
    view = finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing'");
    target.tvXiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    // ll is declared a RelativeLayout on the activity, so the view with this id must be a
    // RelativeLayout or the cast fails.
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
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    // button receives a LinearLayout, not a Button, and the activity only puts a click listener on
    // it.
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.tv_publish_date, "field 'tvPublishDate'");
    target.tvPublishDate = finder.castView(view, R.id.tv_publish_date, "field 'tvPublishDate'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears any fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind so its fields can be cleared then, and that keeps the
   * activity reachable until unbind runs.
   */
  protected static class InnerUnbinder<T extends ShipBuyDataAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first call nulled the target after clearing its fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind filled, so an overriding unbinder should call this as
     * well as clearing its own fields.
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
      target.editRemark = null;
      target.tvPublishDate = null;
      target.rlNet = null;
    }
  }
}
