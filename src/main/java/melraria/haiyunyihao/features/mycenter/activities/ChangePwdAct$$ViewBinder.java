/*
 * Assigns the old, new and repeated password fields and the submit button of a ChangePwdAct from
 * its layout, and returns an Unbinder that clears them. bind performs a required lookup for each
 * id, casts the view to the field's type and stores it on the target. The InnerUnbinder accepts
 * exactly one unbind call.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ChangePwdAct$$ViewBinder<T extends ChangePwdAct> implements ViewBinder<T> {

  /**
   * A missing id or a view of the wrong type makes the library fail with the quoted field
   * description, so the layout must keep all four ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd_old, "field 'editPwdOld'");
    target.editPwdOld = finder.castView(view, R.id.edit_pwd_old, "field 'editPwdOld'");
    view = finder.findRequiredView(source, R.id.edit_pwd_new, "field 'editPwdNew'");
    target.editPwdNew = finder.castView(view, R.id.edit_pwd_new, "field 'editPwdNew'");
    view = finder.findRequiredView(source, R.id.edit_pwd_again, "field 'editPwdAgain'");
    target.editPwdAgain = finder.castView(view, R.id.edit_pwd_again, "field 'editPwdAgain'");
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePwdAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after clearing, so calling unbind a second time throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These assignments mirror bind, so any field added there must also be nulled here.
     */
    protected void unbind(T target) {
      target.editPwdOld = null;
      target.editPwdNew = null;
      target.editPwdAgain = null;
      target.btnPwd = null;
    }
  }
}
