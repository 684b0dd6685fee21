/*
 * Binds the ship-rent fragment's three required views into its fields and clears them again. bind
 * finds each view in source by its ID, casts it to the field's type and assigns it to target. It
 * then returns the unbinder built by createUnbinder. Calling unbind on that unbinder nulls the
 * same three fields, and a second call throws.
 */
package melraria.haiyunyihao.features.shiplease;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipRentFrag$$ViewBinder<T extends ShipRentFrag> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipRentFrag> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: it is nulled after clearing, so a repeated
      // unbind fails instead of clearing twice.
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
