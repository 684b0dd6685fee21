/*
 * Binds the views of a JobDataAct screen to its fields and later clears them, through Butter
 * Knife's ViewBinder contract. bind looks up each view by resource id in the given source through
 * the Finder, casts it to the field's declared type and stores it on the target. It then returns
 * an InnerUnbinder holding that target. Calling unbind on that object nulls the same twenty-one
 * fields and drops the target, and a second call throws.
 */
package melraria.haiyunyihao.features.job;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

public class JobDataAct$$ViewBinder<T extends JobDataAct> implements ViewBinder<T> {
  /**
   * Source is what the Finder searches, such as the activity or a root view. Each lookup goes
   * through findRequiredView, so a missing id stops binding with an exception naming the field
   * from the description string, and fields assigned before that point stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup; only the looked-up or cast result ends up on
    // the target.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks the found view against the field's declared type, so a layout element of
    // another type makes it throw with the same field description.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The view field is declared as a plain View, so the found view is stored without going
    // through castView.
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_public, "field 'tvPublic'");
    target.tvPublic = finder.castView(view, R.id.tv_public, "field 'tvPublic'");
    view = finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
    target.ivSee = finder.castView(view, R.id.iv_see, "field 'ivSee'");
    view = finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
    target.tvSeeNum = finder.castView(view, R.id.tv_see_num, "field 'tvSeeNum'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
    target.tvOrigin = finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
    view = finder.findRequiredView(source, R.id.tv_crewGrade, "field 'tvCrewGrade'");
    target.tvCrewGrade = finder.castView(view, R.id.tv_crewGrade, "field 'tvCrewGrade'");
    view = finder.findRequiredView(source, R.id.post, "field 'post'");
    target.post = finder.castView(view, R.id.post, "field 'post'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_work_experience, "field 'tvWorkExperience'");
    target.tvWorkExperience = finder.castView(view, R.id.tv_work_experience, "field 'tvWorkExperience'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder, for example one whose
   * unbind(T) also clears fields they add.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind, and the target reference doubles as the flag that says
   * whether unbinding already happened.
   */
  protected static class InnerUnbinder<T extends JobDataAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder object is
      // still held somewhere.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer holds its view tree.
     * Keep this list in step with bind whenever a bound field is added or removed.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.view = null;
      target.tvPublic = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.rl = null;
      target.button = null;
      target.imgGrid = null;
      target.tvPhoneNum = null;
      target.addAddress = null;
      target.tvTime = null;
      target.tvPrice = null;
      target.tvName = null;
      target.tvOrigin = null;
      target.tvCrewGrade = null;
      target.post = null;
      target.tvAge = null;
      target.tvWorkExperience = null;
      target.tvRemark = null;
      target.rlNet = null;
    }
  }
}
