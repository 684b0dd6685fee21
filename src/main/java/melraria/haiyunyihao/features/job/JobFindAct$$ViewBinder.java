/*
 * Binds JobFindAct's back button, tab layout, publish label and fragment container to its fields
 * by resource id. It returns an InnerUnbinder that nulls those four fields once. A required view
 * that is missing or of the wrong type makes bind throw, naming the field.
 */
package melraria.haiyunyihao.features.job;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class JobFindAct$$ViewBinder<T extends JobFindAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ibtn, "field 'ibtn'");
    target.ibtn = finder.castView(view, R.id.ibtn, "field 'ibtn'");
    // The tab layout has the id tl_5 but is stored in mCommonTabLayout, so the description names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.tl_5, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tl_5, "field 'mCommonTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JobFindAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ibtn = null;
      target.mCommonTabLayout = null;
      target.tvPublish = null;
      target.framelayout = null;
    }
  }
}
