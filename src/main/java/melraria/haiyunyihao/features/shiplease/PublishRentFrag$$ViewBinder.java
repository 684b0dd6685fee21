/*
 * Copies 17 views out of an inflated layout into the matching fields of a PublishRentFrag and
 * returns an Unbinder that later nulls those same fields. bind() walks the fields in a fixed
 * order: for each one it looks the view up by resource id and casts it into the field's declared
 * type. It then hands back an InnerUnbinder holding the target. The unbinder can run once, and
 * calling it clears every field that bind() set.
 */
package melraria.haiyunyihao.features.shiplease;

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
 * The generic bound lets subclasses of PublishRentFrag reuse this binder, since only the fields
 * declared on PublishRentFrag are touched.
 */
public class PublishRentFrag$$ViewBinder<T extends PublishRentFrag> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every lookup below
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup; each view is cast straight into its field,
    // so nothing else holds the view here.
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from source, so a
    // layout lacking any of these ids cannot be bound partially.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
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
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    // The id edit_public_gang feeds the field editPublishGang, whose type is TextView rather than
    // EditText; the cast adapts to the field type.
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublishGang'");
    target.editPublishGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublishGang'");
    // The caller keeps this unbinder and calls unbind() when the views should be released.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind() runs, and uses the null target as its record of having
   * already run.
   */
  protected static class InnerUnbinder<T extends PublishRentFrag> implements Unbinder {
    /**
     * Non-final because unbind() sets it to null to mark the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws here instead of silently nulling fields on a fragment that may
      // have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also lets the fragment be collected even if this unbinder outlives
      // it.
      target = null;
    }

    /**
     * Clears exactly the 17 fields assigned in bind(); a field added there must be added here too,
     * or it keeps its view after unbinding.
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
      target.rlShipType = null;
      target.editPublishGang = null;
    }
  }
}
