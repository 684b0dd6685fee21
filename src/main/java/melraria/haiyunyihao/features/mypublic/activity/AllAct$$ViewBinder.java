/*
 * Binds the RecyclerView with id rv_all in the source view to the rvAll field of an AllAct and
 * returns an unbinder that later clears that field. The unbinder is created before the lookup and
 * keeps the target until unbind runs.
 */
package melraria.haiyunyihao.features.mypublic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class AllAct$$ViewBinder<T extends AllAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_all, "field 'rvAll'");
    target.rvAll = finder.castView(view, R.id.rv_all, "field 'rvAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once, because target is nulled after the first call and a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvAll = null;
    }
  }
}
