/*
 * Copies views from the register screen's layout into RegisterAct's fields and clears them again.
 * bind looks up each required view by resource id, casts it to the field's declared type and
 * stores it on the target, then returns an InnerUnbinder that holds that target. unbind nulls the
 * same twelve fields and drops the target, so a second unbind call throws IllegalStateException.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class RegisterAct$$ViewBinder<T extends RegisterAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {

    // The unbinder is created before any lookup and only keeps the target, so it needs no view to
    // exist yet.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists in the source; the quoted field name
    // is the text used in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the field's declared type, here a Toolbar, and reports
    // the named field if the types do not match.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.iv_checked, "field 'ivChecked'");
    target.ivChecked = finder.castView(view, R.id.iv_checked, "field 'ivChecked'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phoneNum, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tuijian_phoneNum, "field 'tuijianPhoneNum'");
    target.tuijianPhoneNum = finder.castView(view, R.id.tuijian_phoneNum, "field 'tuijianPhoneNum'");
    view = finder.findRequiredView(source, R.id.lin_choose_acter, "field 'mChooseActer'");
    target.mChooseActer = finder.castView(view, R.id.lin_choose_acter, "field 'mChooseActer'");
    view = finder.findRequiredView(source, R.id.jiaoshe_phoneNum, "field 'jiaoshePhoneNum'");
    target.jiaoshePhoneNum = finder.castView(view, R.id.jiaoshe_phoneNum, "field 'jiaoshePhoneNum'");
    return unbinder;
  }

  /**
   * Protected hook that a subclass can override to return its own InnerUnbinder, which may clear
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity until unbind runs; the target field doubles as the flag that tells
   * whether the bindings are still live.
   */
  protected static class InnerUnbinder<T extends RegisterAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a repeated call fails instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity holds no view references once this
     * returns.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.titleTv = null;
      target.tvProtocol = null;
      target.llRegister = null;
      target.tvGetCode = null;
      target.ivChecked = null;
      target.phoneNum = null;
      target.etCode = null;
      target.etPassword = null;
      target.tuijianPhoneNum = null;
      target.mChooseActer = null;
      target.jiaoshePhoneNum = null;
    }
  }
}
