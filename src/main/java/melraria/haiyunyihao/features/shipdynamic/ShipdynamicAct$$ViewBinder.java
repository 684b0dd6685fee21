/*
 * Binds the four view fields of ShipdynamicAct to views found by id in the given source, and
 * returns an unbinder that clears them again. bind looks up each id with findRequiredView and then
 * casts it with castView into the field's type. unbind nulls the same four fields and works once
 * per bind, because a second call finds the target already cleared and throws.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipdynamicAct$$ViewBinder<T extends melraria.haiyunyihao.features.shipdynamic.ShipdynamicAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup carries the quoted field name for its error message when the id is absent; the
    // cast then converts the view to the declared field type, for example add_address into the
    // TextView right.
    view = finder.findRequiredView(source, R.id.add_address, "field 'right'");
    target.right = finder.castView(view, R.id.add_address, "field 'right'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.shipdynamic.ShipdynamicAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a repeated call fail here instead of clearing
      // fields of an activity that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.right = null;
      target.llFilter = null;
      target.recyclerView = null;
      target.llSearch = null;
    }
  }
}
