/*
 * Binds the three LegalConsultingAct views by resource id into its fields and returns an Unbinder
 * that later nulls them again. Each view is required: it is looked up in the source and cast to
 * the field's type. The returned InnerUnbinder holds the target until its first unbind call.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class LegalConsultingAct$$ViewBinder<T extends LegalConsultingAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.phoneNum, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.ll_net, "field 'llNet'");
    target.llNet = finder.castView(view, R.id.ll_net, "field 'llNet'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder supply its own InnerUnbinder, for example one whose
   * unbind(T) also clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LegalConsultingAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.button = null;
      target.tvPhoneNum = null;
      target.llNet = null;
    }
  }
}
