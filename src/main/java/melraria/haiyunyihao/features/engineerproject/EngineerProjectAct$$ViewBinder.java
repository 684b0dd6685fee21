/*
 * Binds the four views of EngineerProjectAct by id and clears them again. bind finds each id in
 * source through findRequiredView, casts it and stores it on the target field, then returns an
 * unbinder holding that target. unbind nulls the four fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class EngineerProjectAct$$ViewBinder<T extends EngineerProjectAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'right'");
    target.right = finder.castView(view, R.id.add_address, "field 'right'");
    view = finder.findRequiredView(source, R.id.tl_5, "field 'tl5'");
    target.tl5 = finder.castView(view, R.id.tl_5, "field 'tl5'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.framelayout, "field 'frameLayout'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EngineerProjectAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what makes a repeat unbind fail at the null check above.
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
