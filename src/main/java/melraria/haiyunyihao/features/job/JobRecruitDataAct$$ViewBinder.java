/*
 * Wires each view field of JobRecruitDataAct to its layout view. bind looks every id up in source
 * through the Finder, casts the view to the field's declared type and stores it on the target. It
 * then returns an InnerUnbinder that later nulls the same fields. The twenty-one fields are set in
 * a fixed sequence, and the first lookup that fails stops binding, so later fields stay unset.
 * Bind and unbind cover the same field set, so a field added to one must be added to the other.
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

public class JobRecruitDataAct$$ViewBinder<T extends JobRecruitDataAct> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in, for example the activity itself when bound
   * through ButterKnife.bind(this). Every lookup is required, so a layout lacking any of these ids
   * fails here.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so it holds the target from the start. It reaches the
    // caller only if every field binds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fetches the view by id, then castView converts
    // it to the field's type. The quoted text names the field in the error raised when the view is
    // absent or of another type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_ship_harbor, "field 'tvShipHarbor'");
    target.tvShipHarbor = finder.castView(view, R.id.tv_ship_harbor, "field 'tvShipHarbor'");
    view = finder.findRequiredView(source, R.id.tv_tonnage, "field 'tvTonnage'");
    target.tvTonnage = finder.castView(view, R.id.tv_tonnage, "field 'tvTonnage'");
    view = finder.findRequiredView(source, R.id.tv_ship_grade, "field 'tvShipGrade'");
    target.tvShipGrade = finder.castView(view, R.id.tv_ship_grade, "field 'tvShipGrade'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.tv_work_place, "field 'tvWorkPlace'");
    target.tvWorkPlace = finder.castView(view, R.id.tv_work_place, "field 'tvWorkPlace'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    // The caller keeps this to clear the fields later, for instance when the view tree goes away.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind. target doubles as a flag: null means the fields were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends JobRecruitDataAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity alive and arms the
      // check above.
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same sequence. Overriding subclasses can clear
     * further fields here.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.tvPublic = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.rl = null;
      target.button = null;
      target.tvPhoneNum = null;
      target.tvTime = null;
      target.addAddress = null;
      target.tvPrice = null;
      target.tvCompany = null;
      target.tvShipName = null;
      target.tvShipHarbor = null;
      target.tvTonnage = null;
      target.tvShipGrade = null;
      target.tvPost = null;
      target.tvWorkPlace = null;
      target.tvContact = null;
      target.tvRemark = null;
      target.rlNet = null;
    }
  }
}
