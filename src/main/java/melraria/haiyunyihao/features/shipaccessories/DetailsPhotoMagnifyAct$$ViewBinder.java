/*
 * Looks up the pager, title, toolbar and caption views a DetailsPhotoMagnifyAct needs by resource
 * id and stores each in its target field. The returned unbinder nulls the same four fields. It
 * must bind before the activity uses them, and it may unbind only once.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class DetailsPhotoMagnifyAct$$ViewBinder<T extends DetailsPhotoMagnifyAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups and returned after them; it holds the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument names the field being filled; castView gives the view the field's type,
    // here ViewPager.
    view = finder.findRequiredView(source, R.id.vp_photo, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_photo, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DetailsPhotoMagnifyAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks an earlier unbind, so a repeated call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields bind set.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.titleTv = null;
      target.toolbar = null;
      target.tvContent = null;
    }
  }
}
