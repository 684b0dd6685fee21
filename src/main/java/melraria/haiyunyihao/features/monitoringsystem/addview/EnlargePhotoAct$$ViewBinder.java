/*
 * Binds EnlargePhotoAct's two view fields to the views with ids pv and activity_enlarge_photo, and
 * clears them again later. bind looks up each required view in source, casts it to the field's
 * type and returns an unbinder that holds the target until its unbind is called, at most once.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

import uk.co.senab.photoview.PhotoView;

public class EnlargePhotoAct$$ViewBinder<T extends EnlargePhotoAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    EnlargePhotoAct$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pv, "field 'pv'");
    target.pv = finder.castView(view, R.id.pv, "field 'pv'");
    view = finder.findRequiredView(source, R.id.activity_enlarge_photo, "field 'activityEnlargePhoto'");
    target.activityEnlargePhoto = finder.castView(view, R.id.activity_enlarge_photo, "field 'activityEnlargePhoto'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EnlargePhotoAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears the fields
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pv = null;
      target.activityEnlargePhoto = null;
    }
  }
}
