/*
 * Binds and releases the views of ChuRentEdit from its layout. bind looks up twenty views by
 * resource id, casts each one to the type of its field and stores it in the matching field of the
 * target. It then returns an InnerUnbinder holding that target. Calling unbind on that object sets
 * the same twenty fields back to null and drops its reference to the target, so it can be called
 * only once.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

/**
 * Implements ButterKnife's ViewBinder for ChuRentEdit or any subclass of it. The bound fields have
 * no access modifier in the target, so this binder lives in the same package and assigns them
 * directly.
 */
public class ChuRentEdit$$ViewBinder<T extends melraria.haiyunyihao.features.mypublic.activity.editact.ChuRentEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but returned only after every lookup succeeds. If a lookup
    // throws, bind exits and the fields assigned up to that point stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source, and castView fails if the view is
    // not of the field's type. The quoted field name is used only in those failure messages. Each
    // later pair of lines repeats this pattern for one field.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = (AutoGridView) finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_ship_name, "field 'editShipName'");
    target.editShipName = (EditText) finder.castView(view, R.id.edit_ship_name, "field 'editShipName'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = (EditText) finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_age, "field 'editShipAge'");
    target.editShipAge = (EditText) finder.castView(view, R.id.edit_ship_age, "field 'editShipAge'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = (EditText) finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, R.id.edit_ship_long, "field 'editShipLong'");
    target.editShipLong = (EditText) finder.castView(view, R.id.edit_ship_long, "field 'editShipLong'");
    view = finder.findRequiredView(source, R.id.edit_ship_width, "field 'editShipWidth'");
    target.editShipWidth = (EditText) finder.castView(view, R.id.edit_ship_width, "field 'editShipWidth'");
    view = finder.findRequiredView(source, R.id.edit_ship_weight, "field 'editShipWeight'");
    target.editShipWeight = (EditText) finder.castView(view, R.id.edit_ship_weight, "field 'editShipWeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_draft, "field 'editShipDraft'");
    target.editShipDraft = (EditText) finder.castView(view, R.id.edit_ship_draft, "field 'editShipDraft'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = (EditText) finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = (EditText) finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = (RelativeLayout) finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = (TextView) finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = (TextView) finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = (RelativeLayout) finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    // The caller must keep this object, because it is the only way to clear these fields again
    // through unbind.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass, for
   * example one whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.mypublic.activity.editact.ChuRentEdit> implements Unbinder {
    /**
     * Set to null by the first unbind. That null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, because unbind(T) needs the
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind. If a binding is added to bind, it must also be nulled
     * here, or the target keeps that view after unbind.
     */
    protected void unbind(T target) {
      target.imgGrid = null;
      target.button = null;
      target.editShipName = null;
      target.editShipHeight = null;
      target.editShipAge = null;
      target.editShipType = null;
      target.editShipLong = null;
      target.editShipWidth = null;
      target.editShipWeight = null;
      target.editShipDraft = null;
      target.editPrice = null;
      target.editName = null;
      target.editPhone = null;
      target.editRemark = null;
      target.rlNet = null;
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.editPublicGang = null;
      target.rlShipType = null;
    }
  }
}
