/*
 * Binds each view of the card layout to the matching field of an IceBoatCardAct and returns an
 * unbinder that later clears those fields. bind looks up each id in source through the Finder,
 * casts the found view to the field's declared type and assigns it. InnerUnbinder keeps the target
 * until unbind is called. Unbinding nulls the same twenty fields and then drops the target, so a
 * second unbind call throws. bind has to run once the layout is in place, since every id is looked
 * up as required.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class IceBoatCardAct$$ViewBinder<T extends IceBoatCardAct> implements ViewBinder<T> {
  /**
   * The unbinder is created first and returned only after every field is set. findRequiredView
   * fails on a missing id, and the description string names the field in that error. castView
   * converts the view to the field's type and reuses the same id and description for its own
   * error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard'");
    target.btSaveCard = finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_depart, "field 'tvIceBoatDepart'");
    target.tvIceBoatDepart = finder.castView(view, R.id.tv_ice_boat_depart, "field 'tvIceBoatDepart'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_title, "field 'tvIceBoatTitle'");
    target.tvIceBoatTitle = finder.castView(view, R.id.tv_ice_boat_title, "field 'tvIceBoatTitle'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_email, "field 'tvIceBoatEmail'");
    target.tvIceBoatEmail = finder.castView(view, R.id.tv_ice_boat_email, "field 'tvIceBoatEmail'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_wechat_id, "field 'tvIceBoatWechatId'");
    target.tvIceBoatWechatId = finder.castView(view, R.id.tv_ice_boat_wechat_id, "field 'tvIceBoatWechatId'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_qq, "field 'tvIceBoatQq'");
    target.tvIceBoatQq = finder.castView(view, R.id.tv_ice_boat_qq, "field 'tvIceBoatQq'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_addr, "field 'tvIceBoatAddr'");
    target.tvIceBoatAddr = finder.castView(view, R.id.tv_ice_boat_addr, "field 'tvIceBoatAddr'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_depart, "field 'etDepart'");
    target.etDepart = finder.castView(view, R.id.et_depart, "field 'etDepart'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_QQ, "field 'etQQ'");
    target.etQQ = finder.castView(view, R.id.et_QQ, "field 'etQQ'");
    view = finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'");
    target.etWechat = finder.castView(view, R.id.et_wechat, "field 'etWechat'");
    view = finder.findRequiredView(source, R.id.et_addr, "field 'etAddr'");
    target.etAddr = finder.castView(view, R.id.et_addr, "field 'etAddr'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_company, "field 'tvIceBoatCompany'");
    target.tvIceBoatCompany = finder.castView(view, R.id.tv_ice_boat_company, "field 'tvIceBoatCompany'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_name, "field 'tvIceBoatName'");
    target.tvIceBoatName = finder.castView(view, R.id.tv_ice_boat_name, "field 'tvIceBoatName'");
    view = finder.findRequiredView(source, R.id.tv_ice_boat_phone, "field 'tvIceBoatPhone'");
    target.tvIceBoatPhone = finder.castView(view, R.id.tv_ice_boat_phone, "field 'tvIceBoatPhone'");
    // The card container is bound last. The activity later renders its drawing cache into the
    // saved image, so it must be the whole card, not one child.
    view = finder.findRequiredView(source, R.id.ll_ice_boat_card, "field 'llIceBoatCard'");
    target.llIceBoatCard = finder.castView(view, R.id.ll_ice_boat_card, "field 'llIceBoatCard'");
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can supply its own InnerUnbinder, one that
   * clears extra fields in an overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until bindings are cleared, and a null target marks the cleared
   * state.
   */
  protected static class InnerUnbinder<T extends IceBoatCardAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so that the order always holds: the fields are cleared through unbind(T)
     * first, and target is nulled after that. A second call finds target null and throws
     * IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity keeps no view references after
     * unbinding. An override in a subclass should still call this.
     */
    protected void unbind(T target) {
      target.btSaveCard = null;
      target.tvIceBoatDepart = null;
      target.tvIceBoatTitle = null;
      target.tvIceBoatEmail = null;
      target.tvIceBoatWechatId = null;
      target.tvIceBoatQq = null;
      target.tvIceBoatAddr = null;
      target.etName = null;
      target.etDepart = null;
      target.etTitle = null;
      target.etPhone = null;
      target.etCompany = null;
      target.etEmail = null;
      target.etQQ = null;
      target.etWechat = null;
      target.etAddr = null;
      target.tvIceBoatCompany = null;
      target.tvIceBoatName = null;
      target.tvIceBoatPhone = null;
      target.llIceBoatCard = null;
    }
  }
}
