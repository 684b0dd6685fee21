/*
 * Fills the five view fields of a ShipMonitorAct from its layout and returns an unbinder that
 * later nulls them. Each id is found through the Finder and cast to the field's type before
 * assignment. The unbinder holds the activity only until its single allowed unbind call.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipMonitorAct$$ViewBinder<T extends ShipMonitorAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created through a protected factory so a subclass can return an unbinder that clears extra
    // fields too.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mulRc, "field 'mulRc'");
    target.mulRc = finder.castView(view, R.id.mulRc, "field 'mulRc'");
    view = finder.findRequiredView(source, R.id.activity_ship_monitor, "field 'activityShipMonitor'");
    target.activityShipMonitor = finder.castView(view, R.id.activity_ship_monitor, "field 'activityShipMonitor'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipMonitorAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.mulRc = null;
      target.activityShipMonitor = null;
    }
  }
}
