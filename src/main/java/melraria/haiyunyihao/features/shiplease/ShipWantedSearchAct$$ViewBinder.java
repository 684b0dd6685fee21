/*
 * Binds the toolbar, list, delete icon and search field of ShipWantedSearchAct to its fields by
 * id. Each id is looked up as a required view through the Finder and cast to the field's type. The
 * returned InnerUnbinder keeps the activity until unbind, which clears all four fields and then
 * drops the target.
 */
package melraria.haiyunyihao.features.shiplease;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipWantedSearchAct$$ViewBinder<T extends ShipWantedSearchAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.et_search_word, "field 'etSearchWord'");
    target.etSearchWord = finder.castView(view, R.id.et_search_word, "field 'etSearchWord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipWantedSearchAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected: the first call sets target to null, so the second finds it
      // null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind set; a field added to bind needs its line here too.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.recyclerView = null;
      target.ivDelete = null;
      target.etSearchWord = null;
    }
  }
}
