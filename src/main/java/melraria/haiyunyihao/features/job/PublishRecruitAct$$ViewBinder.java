/*
 * Connects PublishRecruitAct's view fields to the views of a layout and later clears them. bind
 * looks up each id in the source through the Finder, casts the view to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the target, and calling unbind on
 * it sets every one of those fields back to null. The unbinder works once: a second unbind call
 * throws, because the stored target has already been cleared.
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

/**
 * The type bound lets the same binder serve subclasses of the activity, since every field it
 * writes is declared on PublishRecruitAct.
 */
public class PublishRecruitAct$$ViewBinder<T extends PublishRecruitAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but only returned at the end, so a failed lookup
    // leaves bind with an exception and no unbinder is handed out.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView treats each id as mandatory: if the layout lacks any of these ids, bind
    // fails instead of leaving a null field. The quoted string only names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts to the field's declared type, here TextView. A view of another class under
    // this id fails at this point, with the field name in the message.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The view field is declared as a plain View, so it is stored without castView.
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
    target.editCompany = finder.castView(view, R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.edit_ship_name, "field 'editShipName'");
    target.editShipName = finder.castView(view, R.id.edit_ship_name, "field 'editShipName'");
    view = finder.findRequiredView(source, R.id.tv_ship_gang, "field 'tvShipGang'");
    target.tvShipGang = finder.castView(view, R.id.tv_ship_gang, "field 'tvShipGang'");
    view = finder.findRequiredView(source, R.id.edit_ship_gang, "field 'editShipGang'");
    target.editShipGang = finder.castView(view, R.id.edit_ship_gang, "field 'editShipGang'");
    view = finder.findRequiredView(source, R.id.tv_ship_rank, "field 'tvShipRank'");
    target.tvShipRank = finder.castView(view, R.id.tv_ship_rank, "field 'tvShipRank'");
    view = finder.findRequiredView(source, R.id.ship_rank, "field 'shipRank'");
    target.shipRank = finder.castView(view, R.id.ship_rank, "field 'shipRank'");
    view = finder.findRequiredView(source, R.id.tv_recruit_job, "field 'tvRecruitJob'");
    target.tvRecruitJob = finder.castView(view, R.id.tv_recruit_job, "field 'tvRecruitJob'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl_rank, "field 'rlRank'");
    target.rlRank = finder.castView(view, R.id.rl_rank, "field 'rlRank'");
    view = finder.findRequiredView(source, R.id.rl_job, "field 'rlJob'");
    target.rlJob = finder.castView(view, R.id.rl_job, "field 'rlJob'");
    // The lookup goes by the layout id rl_crew_level; the field it fills is spelled RlCrewLevel,
    // and the field name plays no part in finding the view.
    view = finder.findRequiredView(source, R.id.rl_crew_level, "field 'RlCrewLevel'");
    target.RlCrewLevel = finder.castView(view, R.id.rl_crew_level, "field 'RlCrewLevel'");
    view = finder.findRequiredView(source, R.id.edit_ship_tonnage, "field 'editShipTonnage'");
    target.editShipTonnage = finder.castView(view, R.id.edit_ship_tonnage, "field 'editShipTonnage'");
    view = finder.findRequiredView(source, R.id.tv_work_place, "field 'tvWorkPlace'");
    target.tvWorkPlace = finder.castView(view, R.id.tv_work_place, "field 'tvWorkPlace'");
    view = finder.findRequiredView(source, R.id.rl_work_place, "field 'rlWorkPlace'");
    target.rlWorkPlace = finder.castView(view, R.id.rl_work_place, "field 'rlWorkPlace'");
    view = finder.findRequiredView(source, R.id.ship_work_place, "field 'shipWorkPlace'");
    target.shipWorkPlace = finder.castView(view, R.id.ship_work_place, "field 'shipWorkPlace'");
    view = finder.findRequiredView(source, R.id.recruit_job, "field 'recruitJob'");
    target.recruitJob = finder.castView(view, R.id.recruit_job, "field 'recruitJob'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own InnerUnbinder subclass, which can
   * clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PublishRecruitAct> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call. Because the target is nulled after clearing, a repeated
      // unbind fails fast instead of silently doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the reference also stops this unbinder from keeping the activity reachable once
      // its views are released.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so any field added to bind must also be nulled
     * here. A subclass can override this and call super.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.view = null;
      target.tvCompany = null;
      target.editCompany = null;
      target.tvShipName = null;
      target.editShipName = null;
      target.tvShipGang = null;
      target.editShipGang = null;
      target.tvShipRank = null;
      target.shipRank = null;
      target.tvRecruitJob = null;
      target.tvMoney = null;
      target.editMoney = null;
      target.tvPhone = null;
      target.editPhone = null;
      target.tvPerson = null;
      target.editPerson = null;
      target.tvRemark = null;
      target.editRemark = null;
      target.button = null;
      target.rlRank = null;
      target.rlJob = null;
      target.RlCrewLevel = null;
      target.editShipTonnage = null;
      target.tvWorkPlace = null;
      target.rlWorkPlace = null;
      target.shipWorkPlace = null;
      target.recruitJob = null;
    }
  }
}
