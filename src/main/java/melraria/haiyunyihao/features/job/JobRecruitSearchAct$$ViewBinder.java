/*
 * Binds the four view fields of JobRecruitSearchAct (toolbar, list, clear icon and search box).
 * Each required id is found in source and cast to the field's type, and binding fails at the first
 * missing or mismatched view. The returned InnerUnbinder nulls the same four fields once; a second
 * unbind throws.
 */
package melraria.haiyunyihao.features.job;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class JobRecruitSearchAct$$ViewBinder<T extends JobRecruitSearchAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each quoted text names the field in the error raised when its view is absent or of another
    // type.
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
   * Overridable so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JobRecruitSearchAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target releases the activity and makes the next unbind call throw.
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
