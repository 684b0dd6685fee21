/*
 * Connects the four view fields of UpdateInfoAct to views in the layout and later clears them.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. It then
 * returns an unbinder that holds the target, and calling unbind on that unbinder nulls the same
 * four fields.
 */
package melraria.haiyunyihao.features.personifno;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

  public class UpdateInfoAct$$ViewBinder<T extends UpdateInfoAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the id is absent, so a layout
    // missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The field named right is bound to the view with id add_address, the same id that
    // UpdateInfoAct's click handler checks.
    view = finder.findRequiredView(source, R.id.add_address, "field 'right'");
    target.right = finder.castView(view, R.id.add_address, "field 'right'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.modify_content, "field 'modifyContent'");
    target.modifyContent = finder.castView(view, R.id.modify_content, "field 'modifyContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdateInfoAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Dropping the target reference after the first call makes a second unbind throw instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.right = null;
      target.toolbar = null;
      target.modifyContent = null;
    }
  }
}
