/*
 * Connects the web view field of BannerDetailsAct to its layout and clears it again. bind finds
 * the required view by id, casts it to WebView, stores it in the target and returns an unbinder
 * that holds the target. Calling unbind on that unbinder sets the field back to null and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package melraria.haiyunyihao.features.fragment.main.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class BannerDetailsAct$$ViewBinder<T extends BannerDetailsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BannerDetailsAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webview = null;
    }
  }
}
