/*
 * Binds the views of a ship rent detail screen to the fields of a ShipRentDataAct and later
 * releases them. bind looks up each of the 24 views by resource id in the given source, casts it
 * to the field's declared type and stores it on the target. It then returns an InnerUnbinder that
 * remembers the target. Calling unbind on that object sets the same 24 fields back to null and
 * drops the target, so the order is bind first, then unbind at most once afterwards.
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
import melraria.haiyunyihao.widget.AutoGridView;

public class ShipRentDataAct$$ViewBinder<T extends ShipRentDataAct> implements ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's findRequiredView fails when the id is absent from the
   * source, and castView fails when the view is not the field's type. A layout change that drops
   * or retypes a view therefore stops binding at that field, and no Unbinder is returned. The
   * quoted field description is only used in that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it only escapes through the return, after
    // every field has been set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The single view local is reused for each pair: find by id, then cast and assign to the
    // matching target field.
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
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_ship_mold, "field 'tvShipMold'");
    target.tvShipMold = finder.castView(view, R.id.tv_ship_mold, "field 'tvShipMold'");
    view = finder.findRequiredView(source, R.id.tv_ship_num, "field 'tvShipNum'");
    target.tvShipNum = finder.castView(view, R.id.tv_ship_num, "field 'tvShipNum'");
    view = finder.findRequiredView(source, R.id.tv_ship_age, "field 'tvShipAge'");
    target.tvShipAge = finder.castView(view, R.id.tv_ship_age, "field 'tvShipAge'");
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.tv_lang, "field 'tvLang'");
    target.tvLang = finder.castView(view, R.id.tv_lang, "field 'tvLang'");
    view = finder.findRequiredView(source, R.id.tv_width, "field 'tvWidth'");
    target.tvWidth = finder.castView(view, R.id.tv_width, "field 'tvWidth'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_draft, "field 'tvDraft'");
    target.tvDraft = finder.castView(view, R.id.tv_draft, "field 'tvDraft'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.contect, "field 'contect'");
    target.contect = finder.castView(view, R.id.contect, "field 'contect'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipRentDataAct> implements Unbinder {
    /**
     * Non-null while bindings are live; null marks them as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because target is nulled after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same 24 fields that bind sets, so the target no longer references its views. A
     * field added to bind above needs a matching line here.
     */
    protected void unbind(T target) {
      target.ibtn = null;
      target.tvXiangqing = null;
      target.ivCollect = null;
      target.ll = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.rl = null;
      target.tvMoney = null;
      target.tvShipName = null;
      target.tvShipMold = null;
      target.tvShipNum = null;
      target.tvShipAge = null;
      target.tvShipType = null;
      target.tvLang = null;
      target.tvWidth = null;
      target.tvHeight = null;
      target.tvDraft = null;
      target.button = null;
      target.imgGrid = null;
      target.tvPhoneNum = null;
      target.contect = null;
      target.tvRemark = null;
      target.rlNet = null;
      target.tvPublishTime = null;
    }
  }
}
