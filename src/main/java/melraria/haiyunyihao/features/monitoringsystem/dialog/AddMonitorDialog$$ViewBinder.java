/*
 * Fills the six view fields of AddMonitorDialog from their layout ids and returns an unbinder that
 * later sets those fields back to null. Each lookup is done with ButterKnife's Finder against the
 * given source.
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

public class AddMonitorDialog$$ViewBinder<T extends AddMonitorDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view1;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source; castView then casts the view to the field's declared type.
    view1 = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view1, R.id.tv_top, "field 'tvTop'");
    view1 = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'");
    target.btConfirm = finder.castView(view1, R.id.bt_confirm, "field 'btConfirm'");
    view1 = finder.findRequiredView(source, R.id.et_ship_name, "field 'etShipName'");
    target.etShipName = finder.castView(view1, R.id.et_ship_name, "field 'etShipName'");
    view1 = finder.findRequiredView(source, R.id.et_ship_account, "field 'etShipAccount'");
    target.etShipAccount = finder.castView(view1, R.id.et_ship_account, "field 'etShipAccount'");
    view1 = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view1, R.id.et_password, "field 'etPassword'");
    view1 = finder.findRequiredView(source, R.id.et_serial_num, "field 'etSerialNumber'");
    target.etSerialNumber = finder.castView(view1, R.id.et_serial_num, "field 'etSerialNumber'");
    return unbinder;
  }

  /**
   * Kept separate so that a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddMonitorDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws; setting target to null afterwards is what marks these bindings as
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the same six fields that bind set.
      target.tvTop = null;
      target.btConfirm = null;
      target.etShipName = null;
      target.etShipAccount = null;
      target.etPassword = null;
      target.etSerialNumber = null;
    }
  }
}
