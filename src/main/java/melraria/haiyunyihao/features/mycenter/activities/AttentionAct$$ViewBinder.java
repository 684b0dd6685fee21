/*
 * Assigns an AttentionAct's title text, toolbar, tab layout and fragment container from its
 * layout, and returns an Unbinder that clears them again. bind does a required lookup for each id,
 * casts the view to the field's type and stores it. The InnerUnbinder keeps the target only until
 * its single unbind call.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class AttentionAct$$ViewBinder<T extends AttentionAct> implements ViewBinder<T> {

  /**
   * The quoted descriptions name the field in the error the library raises when an id is missing
   * from the layout or the view cannot be cast.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tl_5, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tl_5, "field 'mCommonTabLayout'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttentionAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after clearing makes any second unbind fail at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These four assignments mirror bind, so a field added there must also be cleared here.
     */
    protected void unbind(T target) {
      target.titleTv = null;
      target.toolbar = null;
      target.mCommonTabLayout = null;
      target.framelayout = null;
    }
  }
}
