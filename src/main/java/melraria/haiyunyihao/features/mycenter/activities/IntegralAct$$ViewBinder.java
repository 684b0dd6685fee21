/*
 * Connects the points screen's six view fields, including its toolbar, title and right-hand text,
 * to the views with the matching ids, and clears them later. bind looks up each id in the source,
 * casts the view to the field's declared type and assigns it to the target. It returns an unbinder
 * that keeps the target until unbind nulls all six fields.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class IntegralAct$$ViewBinder<T extends IntegralAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks the id. A cast to the
    // wrong widget type fails the same way, so the layout must match all six fields.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_integral_num, "field 'tvIntegralNum'");
    target.tvIntegralNum = finder.castView(view, R.id.tv_integral_num, "field 'tvIntegralNum'");
    view = finder.findRequiredView(source, R.id.btn_integral, "field 'btnIntegral'");
    target.btnIntegral = finder.castView(view, R.id.btn_integral, "field 'btnIntegral'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a repeated unbind throw instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must name the same fields that bind sets above. A field left out here keeps its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.tvIntegralNum = null;
      target.btnIntegral = null;
      target.recyclerView = null;
      target.title = null;
      target.addAddress = null;
    }
  }
}
