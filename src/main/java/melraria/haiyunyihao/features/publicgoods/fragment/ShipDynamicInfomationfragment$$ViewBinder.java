/*
 * Binds ShipDynamicInfomationfragment's rvPublicGoods field to the rv_public_goods view, and hands
 * back an unbinder that clears it.
 */
package melraria.haiyunyihao.features.publicgoods.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipDynamicInfomationfragment$$ViewBinder<T extends ShipDynamicInfomationfragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw an error that names the field, so no bind returns
    // with the field left empty.
    view = finder.findRequiredView(source, R.id.rv_public_goods, "field 'rvPublicGoods'");
    target.rvPublicGoods = finder.castView(view, R.id.rv_public_goods, "field 'rvPublicGoods'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipDynamicInfomationfragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Only one unbind is allowed; the first sets target to null, so a repeat throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvPublicGoods = null;
    }
  }
}
