/*
 * Looks up the four views a SeamanRankAct needs from a source by resource id, stores each in the
 * matching field of the target, and returns an unbinder that nulls those same fields. bind must
 * run before the activity uses the fields. unbind may run once only: a second call finds the
 * target already cleared and throws.
 */
package melraria.haiyunyihao.features.selecte_act;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class SeamanRankAct$$ViewBinder<T extends SeamanRankAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups and returned after them; it holds the target until unbind clears
    // it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument names the field the view is meant for; castView then gives it the field's
    // declared type, here TextView.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SeamanRankAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a repeated call fail here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields bind set, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.recyclerView = null;
      target.tvConfirm = null;
    }
  }
}
