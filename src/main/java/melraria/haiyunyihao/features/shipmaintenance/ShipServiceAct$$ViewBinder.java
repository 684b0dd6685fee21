/*
 * Fills the view fields of a ShipServiceAct from a layout and returns an object that clears them
 * again. bind looks up each field by its resource id through the Finder, casts it to the field's
 * type and stores it on the target. The quoted field names are what the Finder reports if a view
 * is missing or has the wrong type. The returned InnerUnbinder keeps the target until unbind nulls
 * the same seven fields and drops its reference, so unbinding can happen only once.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipServiceAct$$ViewBinder<T extends ShipServiceAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. createUnbinder is protected, so a subclass can
    // return its own InnerUnbinder with a wider unbind(T).
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'right'");
    target.right = (TextView) finder.castView(view, R.id.tv_right, "field 'right'");
    view = finder.findRequiredView(source, R.id.mv_ship_service, "field 'mvShipService'");
    target.mvShipService = (MultiRecycleView) finder.castView(view, R.id.mv_ship_service, "field 'mvShipService'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.lin_toolbar, "field 'linToolbar'");
    target.linToolbar = (LinearLayout) finder.castView(view, R.id.lin_toolbar, "field 'linToolbar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipServiceAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so callers must unbind exactly once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.right = null;
      target.mvShipService = null;
      target.llFilter = null;
      target.llSearch = null;
      target.linToolbar = null;
      target.titleTv = null;
      target.toolbar = null;
    }
  }
}
