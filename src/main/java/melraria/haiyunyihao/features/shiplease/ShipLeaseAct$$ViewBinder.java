/*
 * Connects the ship-lease screen's back button, tab bar, publish label and fragment container to
 * views in the layout, and clears them again. bind looks up and casts each required id, then
 * returns an InnerUnbinder that nulls the same four fields once. A second unbind throws
 * IllegalStateException.
 */
package melraria.haiyunyihao.features.shiplease;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class ShipLeaseAct$$ViewBinder<T extends ShipLeaseAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ibtn, "field 'ibtn'");
    target.ibtn = finder.castView(view, R.id.ibtn, "field 'ibtn'");
    // The tab bar field is looked up under the id tl_5. That view must be a CommonTabLayout, or
    // castView fails.
    view = finder.findRequiredView(source, R.id.tl_5, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tl_5, "field 'mCommonTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipLeaseAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, which is what makes this check reject a
      // repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned.
     */
    protected void unbind(T target) {
      target.ibtn = null;
      target.mCommonTabLayout = null;
      target.tvPublish = null;
      target.framelayout = null;
    }
  }
}
