/*
 * Fills the three view fields of a RenameDialog from its inflated layout and returns an Unbinder
 * that sets them back to null. bind looks each view up by id in source, casts it to the field's
 * type and assigns it. createUnbinder supplies the InnerUnbinder, whose unbind clears the fields
 * and can be called only once.
 */
package melraria.haiyunyihao.features.monitoringsystem.dialog;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class RenameDialog$$ViewBinder<T extends RenameDialog> implements ViewBinder<T> {

  /**
   * Every lookup is required, and the quoted field description is what the library reports if an
   * id is absent or a view has the wrong type, so a layout change fails here at bind time.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RenameDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target after the first call makes a second unbind throw here instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTop = null;
      target.etPassword = null;
      // Only these three fields are cleared, so a field added to bind must also be added here.
      target.btConfirm = null;
    }
  }
}
