/*
 * Wires the edit screen's views into the activity by resource id and returns an unbinder that
 * clears them again. bind looks up each id with findRequiredView and then castView, and stores the
 * result in the matching package-visible field of EngineerProjectEdit. The description string only
 * names that field in the failure message when a view is absent or has another type. The unbinder
 * from createUnbinder holds the target until unbind is called, which nulls the same eleven fields
 * that bind set.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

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

public class EngineerProjectEdit$$ViewBinder<T extends EngineerProjectEdit> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder decides
    // what gets cleared later; if a lookup throws, the fields already set stay assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = (AutoGridView) finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = (EditText) finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = (TextView) finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    target.editPublicHangxian = (EditText) finder.castView(view, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = (EditText) finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = (EditText) finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = (EditText) finder.castView(view, R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
    target.editCompany = (EditText) finder.castView(view, R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = (EditText) finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'rlType'");
    return unbinder;
  }

  /**
   * Hook for subclasses to supply an unbinder that clears extra fields; the default clears only
   * the ones bind sets.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EngineerProjectEdit> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single-use: the first call clears the fields and drops the target reference, so a second
     * call hits the null check and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind field for field; a field bound above but missing here would keep its view
     * referenced after unbinding.
     */
    protected void unbind(T target) {
      target.imgGrid = null;
      target.button = null;
      target.editPublicGang = null;
      target.editShipType = null;
      target.editPublicHangxian = null;
      target.editShipHeight = null;
      target.editPerson = null;
      target.editWecat = null;
      target.editCompany = null;
      target.editRemark = null;
      target.rlType = null;
    }
  }
}
