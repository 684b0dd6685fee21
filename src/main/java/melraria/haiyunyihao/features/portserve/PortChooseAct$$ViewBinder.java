/*
 * Binds PortChooseAct's title and toolbar fields to the views with matching ids and returns an
 * unbinder that nulls them again. The unbinder keeps the target only until its first unbind call;
 * a second call throws IllegalStateException.
 */
package melraria.haiyunyihao.features.portserve;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

  public class PortChooseAct$$ViewBinder<T extends PortChooseAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing title view makes findRequiredView fail before the toolbar field is set.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PortChooseAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the two fields that bind set; views the activity looks up itself are not touched
     * here.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
    }
  }
}
