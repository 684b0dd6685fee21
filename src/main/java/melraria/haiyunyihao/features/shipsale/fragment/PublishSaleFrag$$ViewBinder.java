/*
 * Connects a PublishSaleFrag instance to the views of an already inflated layout, and later
 * disconnects it. bind looks up each required view id in the source, casts it to the field's
 * declared type and stores it on the target. It then returns an InnerUnbinder that holds that
 * target. Calling unbind on that object once sets the same fields back to null, and a second call
 * fails. The field lists in bind and unbind must stay in step with the @BindView fields of
 * PublishSaleFrag.
 */
package melraria.haiyunyihao.features.shipsale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

/**
 * Typed on T so a subclass of PublishSaleFrag is bound by the same code. The fields it writes have
 * no access modifier, so this binder must stay in the same package as the fragment.
 */
public class PublishSaleFrag$$ViewBinder<T extends PublishSaleFrag> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, the exception propagates, no
    // unbinder is returned and the fields already set stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every field: each pair of calls first finds the raw View, then casts it into the
    // field's type.
    View view;
    // findRequiredView throws when the id is not found in source. The quoted field name only
    // appears in that error message, so a layout without img_grid stops binding at this first
    // lookup.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    // castView infers the target type from the field. A view of the wrong class, for example a
    // TextView where AutoGridView is declared, throws here instead of being stored.
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.edit_ship_name, "field 'editShipName'");
    target.editShipName = finder.castView(view, R.id.edit_ship_name, "field 'editShipName'");
    // The id edit_public_gang feeds the field editPublishGang; the two names differ, so renaming
    // either means editing this pair by hand.
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublishGang'");
    target.editPublishGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublishGang'");
    view = finder.findRequiredView(source, R.id.tv_ship_height, "field 'tvShipHeight'");
    target.tvShipHeight = finder.castView(view, R.id.tv_ship_height, "field 'tvShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.tv_ship_age, "field 'tvShipAge'");
    target.tvShipAge = finder.castView(view, R.id.tv_ship_age, "field 'tvShipAge'");
    view = finder.findRequiredView(source, R.id.edit_ship_age, "field 'editShipAge'");
    target.editShipAge = finder.castView(view, R.id.edit_ship_age, "field 'editShipAge'");
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, R.id.tv_ship_long, "field 'tvShipLong'");
    target.tvShipLong = finder.castView(view, R.id.tv_ship_long, "field 'tvShipLong'");
    view = finder.findRequiredView(source, R.id.edit_ship_long, "field 'editShipLong'");
    target.editShipLong = finder.castView(view, R.id.edit_ship_long, "field 'editShipLong'");
    view = finder.findRequiredView(source, R.id.tv_ship_width, "field 'tvShipWidth'");
    target.tvShipWidth = finder.castView(view, R.id.tv_ship_width, "field 'tvShipWidth'");
    view = finder.findRequiredView(source, R.id.edit_ship_width, "field 'editShipWidth'");
    target.editShipWidth = finder.castView(view, R.id.edit_ship_width, "field 'editShipWidth'");
    view = finder.findRequiredView(source, R.id.tv_ship_weight, "field 'tvShipWeight'");
    target.tvShipWeight = finder.castView(view, R.id.tv_ship_weight, "field 'tvShipWeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_weight, "field 'editShipWeight'");
    target.editShipWeight = finder.castView(view, R.id.edit_ship_weight, "field 'editShipWeight'");
    view = finder.findRequiredView(source, R.id.tv_ship_draft, "field 'tvShipDraft'");
    target.tvShipDraft = finder.castView(view, R.id.tv_ship_draft, "field 'tvShipDraft'");
    view = finder.findRequiredView(source, R.id.edit_ship_draft, "field 'editShipDraft'");
    target.editShipDraft = finder.castView(view, R.id.edit_ship_draft, "field 'editShipDraft'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_ship_photo, "field 'tvShipPhoto'");
    target.tvShipPhoto = finder.castView(view, R.id.tv_ship_photo, "field 'tvShipPhoto'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    // The caller keeps this to clear the fields later; it is the only object here that holds the
    // target for clearing.
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own InnerUnbinder subclass. The raw
   * constructor call relies on an unchecked conversion to InnerUnbinder<T>.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PublishSaleFrag> implements Unbinder {
    /**
     * Set to null by the first unbind(); that null is the marker the guard below checks.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable unbind(T) before the reference is dropped. If
      // unbind(T) throws, target stays set.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the 29 fields assigned in bind, in the same order. Only the fields are
     * cleared; the views themselves are not touched.
     */
    protected void unbind(T target) {
      target.imgGrid = null;
      target.editShipName = null;
      target.editPublishGang = null;
      target.tvShipHeight = null;
      target.editShipHeight = null;
      target.tvShipAge = null;
      target.editShipAge = null;
      target.tvShipType = null;
      target.editShipType = null;
      target.tvShipLong = null;
      target.editShipLong = null;
      target.tvShipWidth = null;
      target.editShipWidth = null;
      target.tvShipWeight = null;
      target.editShipWeight = null;
      target.tvShipDraft = null;
      target.editShipDraft = null;
      target.editPrice = null;
      target.tvName = null;
      target.editName = null;
      target.tvPhone = null;
      target.editPhone = null;
      target.tvShipPhoto = null;
      target.tvRemark = null;
      target.editRemark = null;
      target.scrollView = null;
      target.button = null;
      target.rlNet = null;
      target.rlShipType = null;
    }
  }
}
