/*
 * Connects a TodayHQFrag to its layout. bind finds the required view with id today_hangqing_img,
 * casts it and stores it in todayHangqingImg. The returned unbinder nulls that field when the view
 * is released.
 */
package melraria.haiyunyihao.features.shiphangqing.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class TodayHQFrag$$ViewBinder<T extends TodayHQFrag> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.today_hangqing_img, "field 'todayHangqingImg'");
    target.todayHangqingImg = finder.castView(view, R.id.today_hangqing_img, "field 'todayHangqingImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TodayHQFrag> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind: after the first call the target reference is null, so
      // calling again throws an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.todayHangqingImg = null;
    }
  }
}
