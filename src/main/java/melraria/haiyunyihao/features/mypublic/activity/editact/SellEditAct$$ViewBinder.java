/*
 * Binds the views of a SellEditAct to its fields. bind looks up each required view in the source
 * by resource id, casts it to the field's type and assigns it to the target, then returns an
 * unbinder that holds the target. Calling unbind on that object sets every field that bind filled
 * back to null and drops the target. The fields are assigned and cleared in the same order. A
 * second unbind on the same unbinder throws, so each bind pairs with at most one unbind.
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

public class SellEditAct$$ViewBinder<T extends SellEditAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every view below has
    // been found and cast.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if no view with this id exists in the source. The quoted field text
    // names the missing field in that error, so it must match the field it fills.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    // castView casts the found view to the declared field type and fails if the layout's view is
    // of another class, for example if edit_ship_name were not an EditText.
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_ship_name, "field 'editShipName'");
    target.editShipName = finder.castView(view, R.id.edit_ship_name, "field 'editShipName'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_age, "field 'editShipAge'");
    target.editShipAge = finder.castView(view, R.id.edit_ship_age, "field 'editShipAge'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, R.id.edit_ship_long, "field 'editShipLong'");
    target.editShipLong = finder.castView(view, R.id.edit_ship_long, "field 'editShipLong'");
    view = finder.findRequiredView(source, R.id.edit_ship_width, "field 'editShipWidth'");
    target.editShipWidth = finder.castView(view, R.id.edit_ship_width, "field 'editShipWidth'");
    view = finder.findRequiredView(source, R.id.edit_ship_weight, "field 'editShipWeight'");
    target.editShipWeight = finder.castView(view, R.id.edit_ship_weight, "field 'editShipWeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_draft, "field 'editShipDraft'");
    target.editShipDraft = finder.castView(view, R.id.edit_ship_draft, "field 'editShipDraft'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass of this binder can return its own InnerUnbinder
   * subclass that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound target until unbind, and uses it both as the object to clear and as the
   * "already unbound" flag.
   */
  protected static class InnerUnbinder<T extends SellEditAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so repeated unbinding fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the reference releases the activity and arms the guard above for any later call.
      target = null;
    }

    /**
     * This list must hold the same fields as bind. A field added to bind but not here keeps its
     * view after unbinding.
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
