/*
 * Binds ProtocolAct's WebView and progress bar by resource id into its fields and returns an
 * Unbinder that nulls both. Each view is required and cast to its field type. The unbinder holds
 * the target until its first unbind, and a second call throws.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ProtocolAct$$ViewBinder<T extends ProtocolAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wv_protocol, "field 'wvProtocol'");
    target.wvProtocol = finder.castView(view, R.id.wv_protocol, "field 'wvProtocol'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProtocolAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so repeated unbinding throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wvProtocol = null;
      target.pb = null;
    }
  }
}
