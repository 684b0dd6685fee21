/*
 * Binds the fragment's three required views by id into its fields, failing through the Finder if
 * the layout lacks one. It returns an Unbinder that clears those same fields, and it can do so
 * only once.
 */
package melraria.haiyunyihao.features.shipaccessories.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class UsedAccessoriesFrg$$ViewBinder<T extends UsedAccessoriesFrg> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mv_ship_accessories, "field 'mvShipAccessories'");
    target.mvShipAccessories = finder.castView(view, R.id.mv_ship_accessories, "field 'mvShipAccessories'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    return unbinder;
  }

  /**
   * Protected, so an overriding subclass can return an InnerUnbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UsedAccessoriesFrg> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind() throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared lets the fragment be collected and
      // arms the double-unbind check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mvShipAccessories = null;
      target.llFilter = null;
      target.llSearch = null;
    }
  }
}
