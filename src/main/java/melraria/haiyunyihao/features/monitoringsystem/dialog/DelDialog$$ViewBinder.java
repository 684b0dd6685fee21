/*
 * Fills DelDialog's two buttons and two text views from their layout ids through ButterKnife's
 * Finder and returns an unbinder that clears them. DelDialog calls it with its inflated content
 * view as the source, from its constructor.
 */
package melraria.haiyunyihao.features.monitoringsystem.dialog;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class DelDialog$$ViewBinder<T extends DelDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view1;
    // A missing id makes the required lookup fail, with the quoted field name in the message.
    view1 = finder.findRequiredView(source, R.id.acb_back, "field 'acbBack'");
    target.acbBack = finder.castView(view1, R.id.acb_back, "field 'acbBack'");
    view1 = finder.findRequiredView(source, R.id.acb_retry, "field 'acbRetry'");
    target.acbRetry = finder.castView(view1, R.id.acb_retry, "field 'acbRetry'");
    view1 = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view1, R.id.tv_title, "field 'tvTitle'");
    view1 = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view1, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  /**
   * A subclass may override this to return a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DelDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding a second time throws, since target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.acbBack = null;
      target.acbRetry = null;
      target.tvTitle = null;
      target.tvContent = null;
    }
  }
}
