/*
 * Binds four views of ShipAccessoriesAct by id and returns an unbinder that clears the same
 * fields. Each lookup is required, so a missing id fails the bind with the quoted field name in
 * the error. Unbinding nulls the target fields and then drops the target, so a second unbind
 * throws.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class ShipAccessoriesAct$$ViewBinder<T extends melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The field named right is bound to the add_address view.
    view = finder.findRequiredView(source, R.id.add_address, "field 'right'");
    target.right = finder.castView(view, R.id.add_address, "field 'right'");
    view = finder.findRequiredView(source, R.id.tl_5, "field 'tl5'");
    target.tl5 = finder.castView(view, R.id.tl_5, "field 'tl5'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.framelayout, "field 'frameLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check makes a repeat call fail loudly
      // instead of touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.right = null;
      target.tl5 = null;
      target.frameLayout = null;
    }
  }
}
