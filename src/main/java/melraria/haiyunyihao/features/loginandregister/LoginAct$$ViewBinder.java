/*
 * Binds the eight LoginAct views by resource id into its fields and returns an Unbinder that
 * clears them again. Every view is required: findRequiredView looks it up in the source and
 * castView casts it to the field's declared type, Toolbar, TextView, LinearLayout or EditText. The
 * unbinder keeps the target only until unbind runs once. After that the activity's view fields are
 * null, so any later access to them must tolerate null.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class LoginAct$$ViewBinder<T extends LoginAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword'");
    target.tvForgotPassword = finder.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'");
    view = finder.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome'");
    target.tvBackHome = finder.castView(view, R.id.tv_back_home, "field 'tvBackHome'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return its own InnerUnbinder whose unbind(T) clears extra
   * fields. bind always obtains its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so calling unbind twice throws rather
      // than silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set. A field added to bind must also be cleared here, or the
     * view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.titleTv = null;
      target.tvRegister = null;
      target.tvForgotPassword = null;
      target.tvBackHome = null;
      target.llLogin = null;
      target.etPassword = null;
      target.etPhone = null;
    }
  }
}
