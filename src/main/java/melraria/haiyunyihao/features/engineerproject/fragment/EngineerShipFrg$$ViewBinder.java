/*
 * Binds the three views EngineerShipFrg needs from its layout and returns an unbinder that clears
 * them again. bind looks up each view by id as a required view and casts it to the field's type.
 * The unbinder holds the target until unbind, which nulls the same three fields and then drops the
 * target, so a second unbind throws.
 */
package melraria.haiyunyihao.features.engineerproject.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class EngineerShipFrg$$ViewBinder<T extends EngineerShipFrg> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing and castView fails when the type is wrong; the
    // quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.mr_engineer_ship, "field 'mrEngineerShip'");
    target.mrEngineerShip = (MultiRecycleView) finder.castView(view, R.id.mr_engineer_ship, "field 'mrEngineerShip'");
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EngineerShipFrg> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because the check above uses a null
      // target to detect a repeat call.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mrEngineerShip = null;
      target.llSearch = null;
      target.llFilter = null;
    }
  }
}
