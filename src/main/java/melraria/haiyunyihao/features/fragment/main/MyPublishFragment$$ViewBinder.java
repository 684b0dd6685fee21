/*
 * Binds three views of a MyPublishFragment by id into its fields and returns an InnerUnbinder for
 * that fragment. The unbinder nulls the same three fields on its first unbind call. A second call
 * throws IllegalStateException.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class MyPublishFragment$$ViewBinder<T extends MyPublishFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view is fetched with findRequiredView, so the layout must contain every one of the
    // three ids. The quoted text names the target field.
    view = finder.findRequiredView(source, R.id.mr_publish_first, "field 'mrPublishFirst'");
    target.mrPublishFirst = finder.castView(view, R.id.mr_publish_first, "field 'mrPublishFirst'");
    view = finder.findRequiredView(source, R.id.rl_pallet_title, "field 'rlPalletTitle'");
    target.rlPalletTitle = finder.castView(view, R.id.rl_pallet_title, "field 'rlPalletTitle'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyPublishFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target here is what makes any later unbind call hit the exception above.
      target = null;
    }

    protected void unbind(T target) {
      target.mrPublishFirst = null;
      target.rlPalletTitle = null;
      target.title = null;
    }
  }
}
