/*
 * Butter Knife binder that looks up the tl_5 tab layout in the source and stores it in the
 * activity's tl5 field. The unbinder it returns resets tl5 to null.
 */
package melraria.haiyunyihao.features.shiphangqing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class ShipHangQingAct$$ViewBinder<T extends ShipHangQingAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no tl_5 view, findRequiredView fails and its message names the field tl5.
    view = finder.findRequiredView(source, R.id.tl_5, "field 'tl5'");
    target.tl5 = finder.castView(view, R.id.tl_5, "field 'tl5'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipHangQingAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first call clears tl5; target is set to null afterwards, so a repeated unbind
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tl5 = null;
    }
  }
}
