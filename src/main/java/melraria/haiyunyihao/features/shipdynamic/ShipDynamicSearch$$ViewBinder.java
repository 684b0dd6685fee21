/*
 * Connects the four views of the ship dynamic search layout to a ShipDynamicSearch and clears them
 * again. bind looks up each id through the Finder, casts the view and stores it on the target. The
 * returned InnerUnbinder nulls those same fields once, and a second unbind call throws.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipDynamicSearch$$ViewBinder<T extends ShipDynamicSearch> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id is recyclerView while the field is recycleView; the quoted string only labels
    // the field in error messages.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.recycleView = (MultiRecycleView) finder.castView(view, R.id.recyclerView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.et_search_word, "field 'etSearchWord'");
    target.etSearchWord = (EditText) finder.castView(view, R.id.et_search_word, "field 'etSearchWord'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipDynamicSearch> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing makes the check above fail on any later call.
      target = null;
    }

    protected void unbind(T target) {
      target.recycleView = null;
      target.toolbar = null;
      target.ivDelete = null;
      target.etSearchWord = null;
    }
  }
}
