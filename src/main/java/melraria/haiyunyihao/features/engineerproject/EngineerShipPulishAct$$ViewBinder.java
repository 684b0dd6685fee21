/*
 * Connects the views of the ship-publishing layout to the matching fields of an
 * EngineerShipPulishAct and later clears them. bind looks each view up by resource id in the given
 * source, casts it to the field's type and stores it on the target. It then returns an
 * InnerUnbinder that holds the same target. Calling unbind on that object sets every bound field
 * back to null and drops its own reference, so it can be called only once per bind.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

/**
 * The type bound lets this binder serve the activity and any subclass of it. The fields it writes
 * have no access modifier, which is why this class sits in the same package.
 */
public class EngineerShipPulishAct$$ViewBinder<T extends melraria.haiyunyihao.features.engineerproject.EngineerShipPulishAct>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first through the overridable factory, so a subclass can return a
    // variant that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses findRequiredView, so a layout without this id stops binding. The quoted
    // text names the field in the finder's error message, and castView uses the same text if the
    // view's type does not match the field.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    target.editPublicHangxian = finder.castView(view, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.edit_length, "field 'editLength'");
    target.editLength = finder.castView(view, R.id.edit_length, "field 'editLength'");
    view = finder.findRequiredView(source, R.id.edit_molded_breadth, "field 'editMoldedBreadth'");
    target.editMoldedBreadth = finder.castView(view, R.id.edit_molded_breadth, "field 'editMoldedBreadth'");
    view = finder.findRequiredView(source, R.id.edit_molded_depth, "field 'editMoldedDepth'");
    target.editMoldedDepth = finder.castView(view, R.id.edit_molded_depth, "field 'editMoldedDepth'");
    view = finder.findRequiredView(source, R.id.edit_draft, "field 'editDraft'");
    target.editDraft = finder.castView(view, R.id.edit_draft, "field 'editDraft'");
    view = finder.findRequiredView(source, R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = finder.castView(view, R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
    target.editCompany = finder.castView(view, R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.engineerproject.EngineerShipPulishAct>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same set of fields that bind filled, so the activity holds no view references
     * after teardown. A field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.imgGrid = null;
      target.button = null;
      target.editPublicGang = null;
      target.editPublicHangxian = null;
      target.editShipHeight = null;
      target.editPerson = null;
      target.editLength = null;
      target.editMoldedBreadth = null;
      target.editMoldedDepth = null;
      target.editDraft = null;
      target.editWecat = null;
      target.editCompany = null;
      target.editRemark = null;
      target.rlType = null;
      target.editShipType = null;
    }
  }
}
