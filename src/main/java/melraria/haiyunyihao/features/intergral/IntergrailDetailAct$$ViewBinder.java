/*
 * Binds nine views of IntergrailDetailAct from its layout and clears them again. bind finds each
 * required id in the source through the Finder, casts the view to the field's type and stores it
 * on the target. It returns an InnerUnbinder holding the target, whose unbind nulls the same nine
 * fields.
 */
package melraria.haiyunyihao.features.intergral;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class IntergrailDetailAct$$ViewBinder<T extends IntergrailDetailAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type makes the Finder throw with the quoted field name
    // in the message, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntergrailDetailAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: after the first call the target reference is dropped, and a second call throws
     * rather than clearing fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.topImg = null;
      target.appBar = null;
      target.toolbar = null;
      target.webview = null;
      target.scroll = null;
      target.textView2 = null;
      target.imageView2 = null;
      target.value = null;
      target.tvExchange = null;
    }
  }
}
