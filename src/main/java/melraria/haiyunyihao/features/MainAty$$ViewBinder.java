/*
 * Binds MainAty's two view fields for Butter Knife and clears them again on unbind. bind creates
 * the unbinder first, looks up the required views with ids tablayout_bottom and div, casts the
 * first to the field's type and assigns both fields. The returned unbinder nulls both fields and
 * drops its reference, so a second unbind call throws IllegalStateException.
 */
package melraria.haiyunyihao.features;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class MainAty$$ViewBinder<T extends MainAty> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tablayout_bottom, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout_bottom, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.div, "field 'div'");
    target.div = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainAty> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbinding, so a repeat call fails the null check above instead of clearing
      // the fields twice.
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.div = null;
    }
  }
}
