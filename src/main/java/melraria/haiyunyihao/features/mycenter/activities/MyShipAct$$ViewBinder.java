/*
 * Connects the ship screen's two text inputs and its button to the views that carry the matching
 * ids, and clears them later. bind finds and casts each view and assigns it to the target. It
 * returns an unbinder whose unbind nulls the three fields once.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class MyShipAct$$ViewBinder<T extends MyShipAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.edit_ship_name, "field 'editShipName'");
    target.editShipName = finder.castView(view, R.id.edit_ship_name, "field 'editShipName'");
    view = finder.findRequiredView(source, R.id.edit_ship_no, "field 'editShipNo'");
    target.editShipNo = finder.castView(view, R.id.edit_ship_no, "field 'editShipNo'");
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyShipAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any repeat call throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.editShipName = null;
      target.editShipNo = null;
      target.btnPwd = null;
    }
  }
}
