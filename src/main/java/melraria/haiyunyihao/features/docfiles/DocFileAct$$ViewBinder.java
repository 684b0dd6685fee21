/*
 * Binds eight views of DocFileAct's layout into its fields, each through a required lookup that
 * fails if the id is missing. It returns an InnerUnbinder holding the target. That unbinder nulls
 * the same eight fields once, and throws IllegalStateException if unbind is called again.
 */
package melraria.haiyunyihao.features.docfiles;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class DocFileAct$$ViewBinder<T extends DocFileAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'");
    view = finder.findRequiredView(source, R.id.tv_mydoc, "field 'tvMydoc'");
    target.tvMydoc = finder.castView(view, R.id.tv_mydoc, "field 'tvMydoc'");
    view = finder.findRequiredView(source, R.id.tv_name_card, "field 'tvNameCard'");
    target.tvNameCard = finder.castView(view, R.id.tv_name_card, "field 'tvNameCard'");
    view = finder.findRequiredView(source, R.id.tv_myname_card, "field 'tvMynameCard'");
    target.tvMynameCard = finder.castView(view, R.id.tv_myname_card, "field 'tvMynameCard'");
    // The root LinearLayout is looked up by id like any other view, so the layout must give it
    // that id as well.
    view = finder.findRequiredView(source, R.id.activity_ship_owner_eye, "field 'activityShipOwnerEye'");
    target.activityShipOwnerEye = finder.castView(view, R.id.activity_ship_owner_eye, "field 'activityShipOwnerEye'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder supply an InnerUnbinder that clears further fields
   * after these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DocFileAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the "already unbound" flag, because it is nulled right
      // after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.tvScan = null;
      target.tvMydoc = null;
      target.tvNameCard = null;
      target.tvMynameCard = null;
      target.activityShipOwnerEye = null;
    }
  }
}
