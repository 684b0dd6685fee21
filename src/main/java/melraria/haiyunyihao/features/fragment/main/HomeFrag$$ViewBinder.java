/*
 * Wires a HomeFrag's views into its fields and later clears them. bind looks up each required view
 * in source through the Finder by resource id, casts it to the field's declared type and assigns
 * it. It then returns the unbinder that was created before any lookup. Calling unbind on that
 * object nulls the same eleven fields, once.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.view.View;

import butterknife.Unbinder;

import melraria.haiyunyihao.R;

public class HomeFrag$$ViewBinder<T extends melraria.haiyunyihao.features.fragment.main.HomeFrag> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field; it is the description the Finder uses when reporting
    // that a required id is not found in source.
    view = finder.findRequiredView(source, R.id.userGridView, "field 'mDragGridView'");
    target.mDragGridView = finder.castView(view, R.id.userGridView, "field 'mDragGridView'");
    view = finder.findRequiredView(source, R.id.frag_home_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.frag_home_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.drag_grid_bottom_line, "field 'mViewBottom'");
    // mViewBottom is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.mViewBottom = view;
    view = finder.findRequiredView(source, R.id.auto_gridview, "field 'mAutoGridView'");
    target.mAutoGridView = finder.castView(view, R.id.auto_gridview, "field 'mAutoGridView'");
    view = finder.findRequiredView(source, R.id.autoScroll, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.autoScroll, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    return unbinder;
  }

  /**
   * Factory hook: a subclass binder can override this to return an InnerUnbinder subclass that
   * clears additional fields.
   */
  protected HomeFrag$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new HomeFrag$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.fragment.main.HomeFrag> implements Unbinder {
    /**
     * Non-null until the first unbind; setting it to null afterwards is how a repeated call is
     * detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so a field added to bind must also be nulled
     * here.
     */
    protected void unbind(T target) {
      target.mDragGridView = null;
      target.mScrollView = null;
      target.mViewBottom = null;
      target.mAutoGridView = null;
      target.viewPager = null;
      target.indicator = null;
      target.titleTv = null;
      target.toolbar = null;
      target.llMessage = null;
      target.tvSign = null;
      target.textView = null;
    }
  }
}
