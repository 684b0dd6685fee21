/*
 * Binds SelectPort's confirm and reset text views from the layout source and clears them again.
 * bind finds each required view by id, casts it into its target field and returns an
 * InnerUnbinder; that unbinder's unbind nulls both fields and then its target, so a second call
 * throws IllegalStateException.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class SelectPort$$ViewBinder<T extends SelectPort> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectPort> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigns.
     */
    protected void unbind(T target) {
      target.tvConfirm = null;
      target.reset = null;
    }
  }
}
