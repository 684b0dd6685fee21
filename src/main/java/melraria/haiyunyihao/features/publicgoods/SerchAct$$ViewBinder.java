/*
 * Looks up each of the four views that SerchAct uses by resource id in the given source, casts it
 * to the field's type and stores it on the target activity. It then returns an unbinder that nulls
 * those same fields. findRequiredView fails when an id is absent from the inflated layout, so the
 * layout and this field list must change together.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class SerchAct$$ViewBinder<T extends SerchAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it already holds the target, and it is
    // returned at the end for the caller to keep until the views are released.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_public_goods, "field 'rvPublicGoods'");
    target.rvPublicGoods = finder.castView(view, R.id.rv_public_goods, "field 'rvPublicGoods'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.et_search_word, "field 'etSearchWord'");
    target.etSearchWord = finder.castView(view, R.id.et_search_word, "field 'etSearchWord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SerchAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a second unbind on the same unbinder throws
      // instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four fields that bind assigned; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.rvPublicGoods = null;
      target.ivDelete = null;
      target.etSearchWord = null;
    }
  }
}
