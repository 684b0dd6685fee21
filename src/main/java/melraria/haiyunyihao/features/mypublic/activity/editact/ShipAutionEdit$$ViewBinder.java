/*
 * Connects each view field of a ShipAutionEdit screen to its layout view, and later clears those
 * fields again. bind looks up every view by resource id through the Finder in the given source,
 * casts it to the field's declared type and stores it on the target. It then returns an
 * InnerUnbinder that holds the target; calling unbind on it nulls the same fields. Every lookup
 * uses the required form, so a layout that lacks any of these ids stops binding with an error
 * instead of leaving a null field.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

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
 * T is bounded by ShipAutionEdit, so the binder can write that activity's package-visible view
 * fields directly.
 */
public class ShipAutionEdit$$ViewBinder<T extends ShipAutionEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first, through the overridable createUnbinder, so a subclass can return
    // its own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds one view and casts it; the quoted field name only serves to
    // describe the failure when the view is missing or has another type.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = (AutoGridView) finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = (RelativeLayout) finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = (EditText) finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.edit_public_time, "field 'editPublicTime'");
    target.editPublicTime = (EditText) finder.castView(view, R.id.edit_public_time, "field 'editPublicTime'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = (EditText) finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = (EditText) finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = (EditText) finder.castView(view, R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, R.id.edit_news, "field 'editNews'");
    target.editNews = (EditText) finder.castView(view, R.id.edit_news, "field 'editNews'");
    view = finder.findRequiredView(source, R.id.edit_use_year, "field 'editUseYear'");
    target.editUseYear = (EditText) finder.castView(view, R.id.edit_use_year, "field 'editUseYear'");
    view = finder.findRequiredView(source, R.id.edit_engine_type, "field 'editEngineType'");
    target.editEngineType = (EditText) finder.castView(view, R.id.edit_engine_type, "field 'editEngineType'");
    view = finder.findRequiredView(source, R.id.edit_factory, "field 'editFactory'");
    target.editFactory = (EditText) finder.castView(view, R.id.edit_factory, "field 'editFactory'");
    view = finder.findRequiredView(source, R.id.edit_horse_power, "field 'editHorsePower'");
    target.editHorsePower = (EditText) finder.castView(view, R.id.edit_horse_power, "field 'editHorsePower'");
    view = finder.findRequiredView(source, R.id.edit_length, "field 'editLength'");
    target.editLength = (EditText) finder.castView(view, R.id.edit_length, "field 'editLength'");
    view = finder.findRequiredView(source, R.id.edit_molded_breadth, "field 'editMoldedBreadth'");
    target.editMoldedBreadth = (EditText) finder.castView(view, R.id.edit_molded_breadth, "field 'editMoldedBreadth'");
    view = finder.findRequiredView(source, R.id.edit_molded_depth, "field 'editMoldedDepth'");
    target.editMoldedDepth = (EditText) finder.castView(view, R.id.edit_molded_depth, "field 'editMoldedDepth'");
    view = finder.findRequiredView(source, R.id.edit_draft, "field 'editDraft'");
    target.editDraft = (EditText) finder.castView(view, R.id.edit_draft, "field 'editDraft'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'editContact'");
    target.editContact = (EditText) finder.castView(view, R.id.edit_contact, "field 'editContact'");
    view = finder.findRequiredView(source, R.id.edit_contact_phone, "field 'editContactPhone'");
    target.editContactPhone = (EditText) finder.castView(view, R.id.edit_contact_phone, "field 'editContactPhone'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = (EditText) finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = (RelativeLayout) finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    view = finder.findRequiredView(source, R.id.edit_tv_shipType, "field 'editTvShipType'");
    target.editTvShipType = (TextView) finder.castView(view, R.id.edit_tv_shipType, "field 'editTvShipType'");
    // The caller keeps this unbinder and calls unbind when the views must no longer be referenced
    // by the target.
    return unbinder;
  }

  /**
   * Kept as a separate protected hook so bind never names the concrete unbinder class itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Remembers the one target that bind filled, so that exactly those fields can be cleared later.
   */
  protected static class InnerUnbinder<T extends ShipAutionEdit> implements Unbinder {
    /**
     * Becomes null after the first unbind, and that null is the only record that the bindings are
     * gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the fields cannot be cleared twice
      // through one unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because the protected unbind needs the
      // target to reach them.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity holds no view
     * references afterwards; a subclass that overrides this should call it to keep these fields
     * cleared.
     */
    protected void unbind(T target) {
      target.imgGrid = null;
      target.scrollView = null;
      target.rlTime = null;
      target.tvTime = null;
      target.button = null;
      target.editPublicGang = null;
      target.editPublicTime = null;
      target.editShipHeight = null;
      target.editPerson = null;
      target.editPhone = null;
      target.editWecat = null;
      target.editNews = null;
      target.editUseYear = null;
      target.editEngineType = null;
      target.editFactory = null;
      target.editHorsePower = null;
      target.editLength = null;
      target.editMoldedBreadth = null;
      target.editMoldedDepth = null;
      target.editDraft = null;
      target.editContact = null;
      target.editContactPhone = null;
      target.editRemark = null;
      target.rlShipType = null;
      target.editTvShipType = null;
    }
  }
}
