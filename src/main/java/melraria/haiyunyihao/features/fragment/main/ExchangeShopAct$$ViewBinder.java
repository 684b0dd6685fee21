/*
 * Binds ExchangeShopAct's title text, toolbar and MultiRecycleView fields by id from the source,
 * and returns an unbinder that nulls the same three fields. Each lookup is required and cast to
 * the field's declared type, so a missing or mismatched view makes binding fail.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ExchangeShopAct$$ViewBinder<T extends melraria.haiyunyihao.features.fragment.main.ExchangeShopAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.fragment.main.ExchangeShopAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled after the first call, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the three fields that bind set.
     */
    protected void unbind(T target) {
      target.titleTv = null;
      target.toolbar = null;
      target.recyclerView = null;
    }
  }
}
