/*
 * Binds three views of ShipWantedFrag to its llSearch, recyclerView and llFilter fields by id. It
 * returns an Unbinder that nulls those fields again. bind looks each id up as a required view in
 * source through the Finder and casts it to the field's type. The unbinder holds the target until
 * its single unbind call.
 */
package melraria.haiyunyihao.features.shiplease;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipWantedFrag$$ViewBinder<T extends ShipWantedFrag> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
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
   * Protected hook that lets a subclass binder return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipWantedFrag> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null.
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
