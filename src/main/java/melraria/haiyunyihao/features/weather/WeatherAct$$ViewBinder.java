/*
 * Wires WeatherAct's view fields to their layout views and later releases them. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target, then
 * returns an InnerUnbinder holding that target. Calling unbind on that object nulls the same six
 * fields so the activity's views can be freed.
 */
package melraria.haiyunyihao.features.weather;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.view.AutoHeightListView;

public class WeatherAct$$ViewBinder<T extends WeatherAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is only returned after every view has been
    // found; findRequiredView fails on a missing id, so a partly bound target is never handed
    // back.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_today_weather, "field 'tvTodayWeather'");
    target.tvTodayWeather = finder.castView(view, R.id.tv_today_weather, "field 'tvTodayWeather'");
    view = finder.findRequiredView(source, R.id.tv_today_tp, "field 'tvTodayTp'");
    target.tvTodayTp = finder.castView(view, R.id.tv_today_tp, "field 'tvTodayTp'");
    view = finder.findRequiredView(source, R.id.auto_list_view, "field 'autoListView'");
    target.autoListView = finder.castView(view, R.id.auto_list_view, "field 'autoListView'");
    view = finder.findRequiredView(source, R.id.auto_list_content, "field 'autoListContent'");
    target.autoListContent = finder.castView(view, R.id.auto_list_content, "field 'autoListContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WeatherAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws here instead of
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.tvCity = null;
      target.tvTodayWeather = null;
      target.tvTodayTp = null;
      target.autoListView = null;
      target.autoListContent = null;
    }
  }
}
