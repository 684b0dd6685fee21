/*
 * Binds the three views of a ShipSaledFrag layout to its fields and returns an Unbinder that
 * clears them again. bind looks up each view by id through the Finder as a required view, casts it
 * to the field's type and assigns it. The returned InnerUnbinder holds the fragment until unbind,
 * which nulls the fields and then drops its reference.
 */
package melraria.haiyunyihao.features.shipsale.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipSaledFrag$$ViewBinder<T extends ShipSaledFrag> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return an InnerUnbinder subclass that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipSaledFrag> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llSearch = null;
      target.recyclerView = null;
      target.llFilter = null;
    }
  }
}
