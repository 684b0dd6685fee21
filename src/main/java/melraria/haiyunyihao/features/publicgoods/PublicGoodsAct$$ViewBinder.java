/*
 * Binds the four annotated view fields of PublicGoodsAct from a layout source and clears them
 * again. bind looks up each id with findRequiredView, passing a description that names the target
 * field, then casts the view into that field and returns an InnerUnbinder holding the target. The
 * unbinder's unbind nulls the same four fields and then drops its target reference, so calling it
 * a second time throws IllegalStateException.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class PublicGoodsAct$$ViewBinder<T extends PublicGoodsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.add_address, "field 'right'");
    target.right = finder.castView(view, R.id.add_address, "field 'right'");
    view = finder.findRequiredView(source, R.id.rv_public_goods, "field 'rvPublicGoods'");
    target.rvPublicGoods = finder.castView(view, R.id.rv_public_goods, "field 'rvPublicGoods'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSerch'");
    target.llSerch = finder.castView(view, R.id.ll_search, "field 'llSerch'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder that releases additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublicGoodsAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbinding a one-time operation, and the target is dropped only after
      // its fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind, so every field that bind assigns is released here.
     */
    protected void unbind(T target) {
      target.right = null;
      target.rvPublicGoods = null;
      target.llFilter = null;
      target.llSerch = null;
    }
  }
}
