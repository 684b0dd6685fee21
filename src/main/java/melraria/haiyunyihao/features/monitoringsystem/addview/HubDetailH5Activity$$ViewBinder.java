/*
 * Binds HubDetailH5Activity's six view fields, title, addAddress, toolbar, mMyProgressBar, mWeb
 * and activityVideoDetail, to their views, and clears them on unbind. Each lookup uses
 * findRequiredView then castView, so a missing id or a view of another type fails with an error
 * naming the field from the description string. bind hands back the InnerUnbinder made by
 * createUnbinder, which subclasses may replace to clear more fields.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class HubDetailH5Activity$$ViewBinder<T extends HubDetailH5Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HubDetailH5Activity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'mMyProgressBar'");
    target.mMyProgressBar = finder.castView(view, R.id.myProgressBar, "field 'mMyProgressBar'");
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
    // activityVideoDetail comes from the id activity_video_detail, which must exist in whichever
    // layout the activity inflates.
    view = finder.findRequiredView(source, R.id.activity_video_detail, "field 'activityVideoDetail'");
    target.activityVideoDetail = finder.castView(view, R.id.activity_video_detail, "field 'activityVideoDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HubDetailH5Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is final so the null check and the clearing of target always run; subclasses extend
      // unbind(T) instead. A second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.mMyProgressBar = null;
      target.mWeb = null;
      target.activityVideoDetail = null;
    }
  }
}
