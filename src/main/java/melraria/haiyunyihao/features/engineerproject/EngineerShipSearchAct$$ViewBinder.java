/*
 * Connects the toolbar, result list, clear icon and search field of the search layout to an
 * EngineerShipSearchAct, and clears them again on unbind, in the same way as the publish screen's
 * binder.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class EngineerShipSearchAct$$ViewBinder<T extends melraria.haiyunyihao.features.engineerproject.EngineerShipSearchAct>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each required lookup stops binding with the quoted field description if the id is absent or
    // the view has the wrong type.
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

  /**
   * Overridable so that a subclass can hand back an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.engineerproject.EngineerShipSearchAct>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once per bind: it nulls the four view fields and then its own target, so a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.recyclerView = null;
      target.ivDelete = null;
      target.etSearchWord = null;
    }
  }
}
