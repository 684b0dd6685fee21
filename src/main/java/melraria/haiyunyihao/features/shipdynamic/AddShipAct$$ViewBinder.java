/*
 * Wires AddShipAct's view fields to the views of its layout and later clears them. bind looks up
 * each view by id in the source, casts it to the field's type and assigns it to the target. The
 * returned unbinder holds the target and, on unbind, sets each of those same fields back to null.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class AddShipAct$$ViewBinder<T extends AddShipAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these six views must exist in the layout.
    view = finder.findRequiredView(source, R.id.edit_ship_name, "field 'editShipName'");
    target.editShipName = finder.castView(view, R.id.edit_ship_name, "field 'editShipName'");
    view = finder.findRequiredView(source, R.id.edit_ship_no, "field 'editShipNo'");
    target.editShipNo = finder.castView(view, R.id.edit_ship_no, "field 'editShipNo'");
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'editContact'");
    target.editContact = finder.castView(view, R.id.edit_contact, "field 'editContact'");
    view = finder.findRequiredView(source, R.id.edit_contact_phone, "field 'editContactPhone'");
    target.editContactPhone = finder.castView(view, R.id.edit_contact_phone, "field 'editContactPhone'");
    view = finder.findRequiredView(source, R.id.edit_weixinhao, "field 'editWeixinhao'");
    target.editWeixinhao = finder.castView(view, R.id.edit_weixinhao, "field 'editWeixinhao'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddShipAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editShipName = null;
      target.editShipNo = null;
      target.btnPwd = null;
      target.editContact = null;
      target.editContactPhone = null;
      target.editWeixinhao = null;
    }
  }
}
