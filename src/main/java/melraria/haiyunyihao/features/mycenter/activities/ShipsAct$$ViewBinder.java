/*
 * Binds ShipsAct's list and new-ship button by id, and nulls both again on unbind. Each lookup
 * must find its view in source. The returned unbinder holds the target only until its first
 * unbind, and any further call throws.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ShipsAct$$ViewBinder<T extends ShipsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field text is used only to name the field when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_new_ship, "field 'btnNewShip'");
    target.btnNewShip = finder.castView(view, R.id.btn_new_ship, "field 'btnNewShip'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipsAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields lets the activity drop its view references once unbound.
      target.listView = null;
      target.btnNewShip = null;
    }
  }
}
