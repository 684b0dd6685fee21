/*
 * Binds the views of DocDetailAct's layout into its fields and clears them again. bind looks each
 * id up in the given source through the Finder, casts the view to the field's type, stores it in
 * the field and returns an InnerUnbinder that holds the target. Calling unbind on that object
 * nulls the same six fields, and calling it a second time throws.
 */
package melraria.haiyunyihao.features.docfiles;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.library.PhotoView;

import melraria.haiyunyihao.R;

public class DocDetailAct$$ViewBinder<T extends DocDetailAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids makes the Finder fail instead
    // of leaving the field null; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_shared_image, "field 'tvSharedImage'");
    target.tvSharedImage = finder.castView(view, R.id.tv_shared_image, "field 'tvSharedImage'");
    view = finder.findRequiredView(source, R.id.tv_save_image, "field 'tvSaveImage'");
    target.tvSaveImage = finder.castView(view, R.id.tv_save_image, "field 'tvSaveImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_doc_detail, "field 'ivDocDetail'");
    target.ivDocDetail = finder.castView(view, R.id.iv_doc_detail, "field 'ivDocDetail'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an InnerUnbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DocDetailAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeated call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvSharedImage = null;
      target.tvSaveImage = null;
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.ivDocDetail = null;
    }
  }
}
