/*
 * Fills the four Butter Knife-annotated view fields of InsuranceAct, namely the phone number text,
 * call button, contact text and background image, from the given source. Each lookup is required,
 * so binding fails if the layout lacks any of those ids. The returned unbinder clears the same
 * four fields and refuses a second unbind.
 */
package melraria.haiyunyihao.features.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

/**
 * //Generated code from Butter Knife. Do not modify!
 */
public class InsuranceAct$$ViewBinder<T extends InsuranceAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: look up the required view by id, then cast it to the field's
    // declared type. The quoted field name appears in the error message if the view or cast fails.
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass binder can supply an unbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InsuranceAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot. Once target is nulled below, any later call throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the view references so the activity's fields no longer point at the bound views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tvPhoneNum = null;
      target.button = null;
      target.tvContact = null;
      target.bg = null;
    }
  }
}
