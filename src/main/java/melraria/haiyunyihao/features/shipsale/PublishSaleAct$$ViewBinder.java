/*
 * Binds the two radio buttons, their group and the fragment container of the sale publishing
 * screen into the activity's fields, and returns an unbinder that sets them back to null. Each id
 * is looked up as a required view and cast to the field's type. The unbinder from createUnbinder
 * holds the target until unbind runs, and a second unbind throws.
 */
package melraria.haiyunyihao.features.shipsale;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class PublishSaleAct$$ViewBinder<T extends PublishSaleAct> implements ViewBinder<T> {
  /**
   * Views are looked up under the given source, and each field name is passed so a failed lookup
   * or cast can name the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_left, "field 'rbLeft'");
    target.rbLeft = (RadioButton) finder.castView(view, R.id.rb_left, "field 'rbLeft'");
    view = finder.findRequiredView(source, R.id.rb_right, "field 'rbRight'");
    target.rbRight = (RadioButton) finder.castView(view, R.id.rb_right, "field 'rbRight'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublishSaleAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting the target to null after clearing makes a repeated call fail instead of running
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.rbLeft = null;

      target.rbRight = null;

      target.radioGroup = null;

      target.framelayout = null;
    }
  }
}
