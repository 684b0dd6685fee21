/*
 * Binds the four views of the settings screen into SettingAct's fields and clears them again. bind
 * looks up each view by id in source, casts it to its field's type and stores it on the target. It
 * then returns an unbinder holding that target, and unbinding nulls the same four fields once.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class SettingAct$$ViewBinder<T extends SettingAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in source, and the quoted field text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view = finder.findRequiredView(source, R.id.rl_login_pwd, "field 'rlLoginPwd'");
    target.rlLoginPwd = finder.castView(view, R.id.rl_login_pwd, "field 'rlLoginPwd'");
    view = finder.findRequiredView(source, R.id.rl_wipeCache, "field 'rlWipeCache'");
    target.rlWipeCache = finder.castView(view, R.id.rl_wipeCache, "field 'rlWipeCache'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btnLogout = null;
      target.rlLoginPwd = null;
      target.rlWipeCache = null;
      target.tvCache = null;
    }
  }
}
