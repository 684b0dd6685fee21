/*
 * Binds PhotoListAct's five view fields from a layout source and returns an Unbinder that releases
 * them. bind resolves each id with the Finder, casts the view and stores it on the target.
 * InnerUnbinder keeps the target only until its single unbind call nulls those fields.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class PhotoListAct$$ViewBinder<T extends PhotoListAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is mandatory: if the layout lacks one, binding fails here with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mulRc, "field 'mulRc'");
    target.mulRc = finder.castView(view, R.id.mulRc, "field 'mulRc'");
    // The root layout is bound as activityFileList, matching the activity_file_list layout that
    // PhotoListAct inflates.
    view = finder.findRequiredView(source, R.id.activity_file_list, "field 'activityFileList'");
    target.activityFileList = finder.castView(view, R.id.activity_file_list, "field 'activityFileList'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply an InnerUnbinder subclass that also clears fields
   * of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhotoListAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran; a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.mulRc = null;
      target.activityFileList = null;
    }
  }
}
