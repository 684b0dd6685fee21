/*
 * Wires the views of an EngineerShipEdit screen into its fields and clears them again. bind looks
 * up fifteen views by resource id in the given source, casts each to its field's declared type and
 * stores it on the target, then returns the Unbinder made by createUnbinder. Calling unbind on
 * that object later sets the same fifteen fields back to null. bind must therefore run before the
 * fields are used, and unbind may run only once.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

public class EngineerShipEdit$$ViewBinder<T extends EngineerShipEdit> implements ViewBinder<T> {
  /**
   * The Finder searches the source for the ids, and target only receives the results. Each quoted
   * field description is what the Finder uses to name the field in its error if a view is missing
   * or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target, even though it is
    // returned only at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    // castView takes its return type from the assignment, so the same call yields an AutoGridView
    // here and an EditText, TextView or RelativeLayout below.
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
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    return unbinder;
  }

  /**
   * A subclass of this binder can override this hook to return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EngineerShipEdit> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails at once instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases every view reference that bind stored, so the target no longer holds views once its
     * layout is gone; an override that skips this method leaves these fields set.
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
      target.editShipType = null;
      target.rlType = null;
    }
  }
}
