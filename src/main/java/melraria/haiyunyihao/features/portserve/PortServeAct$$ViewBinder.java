/*
 * Looks up, by resource id, each of the seven views that PortServeAct declares with @BindView,
 * casts each one and assigns it to the matching field of the target activity. It returns an
 * InnerUnbinder that later sets those same seven fields back to null. bind and
 * InnerUnbinder.unbind(T) must stay in step: a field assigned in one has to be cleared in the
 * other. The unbinder keeps its target only until the first unbind, so a second call fails instead
 * of touching the activity again.
 */
package melraria.haiyunyihao.features.portserve;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class PortServeAct$$ViewBinder<T extends PortServeAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target the fields are
    // written into. createUnbinder is protected, so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: findRequiredView uses the quoted field description when reporting
    // an id missing from the source, and castView converts the View to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.lin_toolbar, "field 'linToolbar'");
    target.linToolbar = finder.castView(view, R.id.lin_toolbar, "field 'linToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PortServeAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind() nulls target after its first run, so a null here means the bindings were already
      // cleared and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivTitle = null;
      target.titleTv = null;
      target.toolbar = null;
      target.tablayout = null;
      target.viewpager = null;
      target.tvRight = null;
      target.linToolbar = null;
    }
  }
}
