/*
 * Fills the publish-job screen's view fields and later clears them. bind looks up each layout id
 * in the source through the Finder, casts the view to its field's type and stores it on the
 * target, then returns an InnerUnbinder holding that target. Calling unbind on that object sets
 * all twenty-six fields back to null and drops its reference, and a second call is refused.
 * createUnbinder and the protected unbind(T) hook let a subclass supply its own unbinder while
 * keeping this lookup order.
 */
package melraria.haiyunyihao.features.job;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

public class PublishJobAct$$ViewBinder<T extends PublishJobAct> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup but only returned once every field is set. If a
   * required view is missing or has the wrong type, the finder throws, no unbinder is returned,
   * and the fields already assigned stay in place.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description argument only names the field in the error the finder reports when the id is
    // absent from the source or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The view field is a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.edit_place, "field 'editPlace'");
    target.editPlace = finder.castView(view, R.id.edit_place, "field 'editPlace'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    // castView takes its target type from the field, which for editRank (and editJob below) is
    // TextView rather than EditText.
    view = finder.findRequiredView(source, R.id.edit_rank, "field 'editRank'");
    target.editRank = finder.castView(view, R.id.edit_rank, "field 'editRank'");
    view = finder.findRequiredView(source, R.id.rl_rank, "field 'rlRank'");
    target.rlRank = finder.castView(view, R.id.rl_rank, "field 'rlRank'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.edit_job, "field 'editJob'");
    target.editJob = finder.castView(view, R.id.edit_job, "field 'editJob'");
    view = finder.findRequiredView(source, R.id.rl_job, "field 'rlJob'");
    target.rlJob = finder.castView(view, R.id.rl_job, "field 'rlJob'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.edit_age, "field 'editAge'");
    target.editAge = finder.castView(view, R.id.edit_age, "field 'editAge'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    // imgGrid is cast to the app's AutoGridView, the widget the activity later gives an image
    // adapter.
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperience'");
    target.tvExperience = finder.castView(view, R.id.tv_experience, "field 'tvExperience'");
    view = finder.findRequiredView(source, R.id.edit_experience, "field 'editExperience'");
    target.editExperience = finder.castView(view, R.id.edit_experience, "field 'editExperience'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    // The caller keeps this object and must call unbind on it to release the views.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublishJobAct> implements Unbinder {
    /**
     * Non-null until the first unbind; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only guard cannot be skipped; subclasses change what is cleared
     * through unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later unbind call hit the guard and throw.
      target = null;
    }

    /**
     * Clears the same fields bind assigned, in the same order, so the target holds no view
     * references afterwards.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.view = null;
      target.tvName = null;
      target.editName = null;
      target.tvPlace = null;
      target.editPlace = null;
      target.tvRank = null;
      target.editRank = null;
      target.rlRank = null;
      target.tvJob = null;
      target.editJob = null;
      target.rlJob = null;
      target.tvAge = null;
      target.editAge = null;
      target.tvMoney = null;
      target.editMoney = null;
      target.tvPhone = null;
      target.editPhone = null;
      target.imgGrid = null;
      target.tvExperience = null;
      target.editExperience = null;
      target.tvRemark = null;
      target.editRemark = null;
      target.button = null;
      target.rl = null;
    }
  }
}
