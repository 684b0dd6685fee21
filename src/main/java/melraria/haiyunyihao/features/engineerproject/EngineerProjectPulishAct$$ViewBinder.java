/*
 * Binds eleven views of the project-publish screen to the activity's fields and later clears them.
 * bind looks up each view id in source, casts the view to the field's type and stores it on the
 * target. It then returns an InnerUnbinder that holds the target. Calling unbind on that object
 * nulls the same eleven fields and drops the target, so a second call throws.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EngineerProjectPulishAct$$ViewBinder<T extends melraria.haiyunyihao.features.engineerproject.EngineerProjectPulishAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is absent, findRequiredView
    // throws and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field so that a lookup or cast failure points at it.
    // The same view local is reused for every id.
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, melraria.haiyunyihao.R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.button, "field 'button'");
    target.button = finder.castView(view, melraria.haiyunyihao.R.id.button, "field 'button'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = finder.castView(view, melraria.haiyunyihao.R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    target.editPublicHangxian = finder.castView(view, melraria.haiyunyihao.R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, melraria.haiyunyihao.R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_person, "field 'editPerson'");
    target.editPerson = finder.castView(view, melraria.haiyunyihao.R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = finder.castView(view, melraria.haiyunyihao.R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_company, "field 'editCompany'");
    target.editCompany = finder.castView(view, melraria.haiyunyihao.R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, melraria.haiyunyihao.R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = finder.castView(view, melraria.haiyunyihao.R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, melraria.haiyunyihao.R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, melraria.haiyunyihao.R.id.rl_type, "field 'rlType'");
    return unbinder;
  }

  /**
   * This factory is protected so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until the first unbind. The null target afterwards is the only record
   * that the bindings were cleared.
   */
  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.engineerproject.EngineerProjectPulishAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. Repeating the call is rejected instead of nulling
      // fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity keeps no view references once
     * unbind returns.
     */
    protected void unbind(T target) {
      target.imgGrid = null;
      target.button = null;
      target.editPublicGang = null;
      target.editPublicHangxian = null;
      target.editShipHeight = null;
      target.editPerson = null;
      target.editWecat = null;
      target.editCompany = null;
      target.editRemark = null;
      target.editShipType = null;
      target.rlType = null;
    }
  }
}
