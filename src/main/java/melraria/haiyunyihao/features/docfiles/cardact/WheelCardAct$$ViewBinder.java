/*
 * Wires the card-editing screen's views into fields of a WheelCardAct and later clears them again.
 * bind looks up each required view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target, then returns an InnerUnbinder holding the same
 * target. Calling unbind on that object nulls every bound field and drops its reference, so a
 * second call throws. bind must run before the activity touches any of these fields.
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

public class WheelCardAct$$ViewBinder<T extends WheelCardAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and handed back only after all twenty views have been found
    // and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view by id, failing with the quoted field description if it is
    // absent, then casts it to the field's type; the description string serves only those error
    // messages.
    view = finder.findRequiredView(source, R.id.tv_wheel_company, "field 'tvWheelCompany'");
    target.tvWheelCompany = finder.castView(view, R.id.tv_wheel_company, "field 'tvWheelCompany'");
    view = finder.findRequiredView(source, R.id.tv_wheel_name, "field 'tvWheelName'");
    target.tvWheelName = finder.castView(view, R.id.tv_wheel_name, "field 'tvWheelName'");
    view = finder.findRequiredView(source, R.id.tv_wheel_depart, "field 'tvWheelDepart'");
    target.tvWheelDepart = finder.castView(view, R.id.tv_wheel_depart, "field 'tvWheelDepart'");
    view = finder.findRequiredView(source, R.id.tv_wheel_title, "field 'tvWheelTitle'");
    target.tvWheelTitle = finder.castView(view, R.id.tv_wheel_title, "field 'tvWheelTitle'");
    view = finder.findRequiredView(source, R.id.tv_wheel_phone, "field 'tvWheelPhone'");
    target.tvWheelPhone = finder.castView(view, R.id.tv_wheel_phone, "field 'tvWheelPhone'");
    view = finder.findRequiredView(source, R.id.tv_wheel_email, "field 'tvWheelEmail'");
    target.tvWheelEmail = finder.castView(view, R.id.tv_wheel_email, "field 'tvWheelEmail'");
    view = finder.findRequiredView(source, R.id.tv_wheel_id, "field 'tvWheelId'");
    target.tvWheelId = finder.castView(view, R.id.tv_wheel_id, "field 'tvWheelId'");
    view = finder.findRequiredView(source, R.id.tv_wheel_qq, "field 'tvWheelQq'");
    target.tvWheelQq = finder.castView(view, R.id.tv_wheel_qq, "field 'tvWheelQq'");
    view = finder.findRequiredView(source, R.id.tv_wheel_addr, "field 'tvWheelAddr'");
    target.tvWheelAddr = finder.castView(view, R.id.tv_wheel_addr, "field 'tvWheelAddr'");
    // The container is bound as a LinearLayout; the activity later renders it to a bitmap.
    view = finder.findRequiredView(source, R.id.ll_wheel_card, "field 'llWheelCard'");
    target.llWheelCard = finder.castView(view, R.id.ll_wheel_card, "field 'llWheelCard'");
    // Editable inputs follow; the activity copies their trimmed text into the matching labels
    // bound above.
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
    view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard'");
    target.btSaveCard = finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null reference marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends WheelCardAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the order stays fixed: check, clear the fields, then drop the target. A second
     * call finds target null and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same twenty fields bind set, so the target no longer references the views.
     */
    protected void unbind(T target) {
      target.tvWheelCompany = null;
      target.tvWheelName = null;
      target.tvWheelDepart = null;
      target.tvWheelTitle = null;
      target.tvWheelPhone = null;
      target.tvWheelEmail = null;
      target.tvWheelId = null;
      target.tvWheelQq = null;
      target.tvWheelAddr = null;
      target.llWheelCard = null;
      target.etName = null;
      target.etDepart = null;
      target.etTitle = null;
      target.etPhone = null;
      target.etCompany = null;
      target.etEmail = null;
      target.etQQ = null;
      target.etWechat = null;
      target.etAddr = null;
      target.btSaveCard = null;
    }
  }
}
