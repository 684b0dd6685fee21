/*
 * Binds four views of the service search screen into the activity's fields and returns an unbinder
 * that sets them back to null. bind looks up each id through the Finder as a required view and
 * casts it to the field's type. The unbinder made by createUnbinder keeps the target until unbind
 * is called, and a second call is rejected.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class ShipServiceSearchAct$$ViewBinder<T extends ShipServiceSearchAct> implements ViewBinder<T> {
  /**
   * Each view is looked up and then cast under the same id, and the field description is passed
   * along so a missing view or wrong type can be reported by field name.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (MultiRecycleView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.et_search_word, "field 'etSearchWord'");
    target.etSearchWord = (EditText) finder.castView(view, R.id.et_search_word, "field 'etSearchWord'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShipServiceSearchAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Dropping the target after the first call makes any later call throw instead of clearing
     * fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set.
     */
    protected void unbind(T target) {
      target.toolbar = null;

      target.recyclerView = null;

      target.ivDelete = null;

      target.etSearchWord = null;
    }
  }
}
