/*
 * Binds four views of a MoreWeatherAct to its toolbar, autoListContent, appBar and refresh fields
 * by resource id. It returns an unbinder that sets those same fields back to null. The unbinder
 * holds the target only until its first unbind, so a second unbind throws.
 */
package melraria.haiyunyihao.features.weather;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.view.AutoHeightListView;

public class MoreWeatherAct$$ViewBinder<T extends melraria.haiyunyihao.features.weather.MoreWeatherAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that it holds the target it will later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup must find the view, and castView must match the field's type; the quoted field
    // name labels the failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.auto_list_content, "field 'autoListContent'");
    target.autoListContent = (AutoHeightListView) finder.castView(view, R.id.auto_list_content, "field 'autoListContent'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.weather.MoreWeatherAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the activity and makes a repeated unbind fail the check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.autoListContent = null;
      target.appBar = null;
      target.refresh = null;
    }
  }
}
