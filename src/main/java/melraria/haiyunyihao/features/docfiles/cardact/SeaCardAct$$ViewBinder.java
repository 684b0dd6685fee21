/*
 * Attaches each view of the sea card screen to its field on a SeaCardAct and detaches them later.
 * bind looks up every id in the given source through the Finder, casts each view to the field's
 * declared type and stores it, then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls the same fields and drops the target, so it works only once. createUnbinder
 * is the point where a subclass can supply a different unbinder.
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

public class SeaCardAct$$ViewBinder<T extends SeaCardAct> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails here instead of leaving a
   * null field. The string argument names the field in that failure message. The lookups do not
   * depend on each other.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every field is set, so
    // if a lookup throws, the caller never receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard'");
    // castView checks the found view against the field's type, a Button here. If the layout uses
    // this id for another widget class, binding fails at this step with the same field
    // description.
    target.btSaveCard = (Button) finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
    view = finder.findRequiredView(source, R.id.tv_sea_company, "field 'tvSeaCompany'");
    target.tvSeaCompany = (TextView) finder.castView(view, R.id.tv_sea_company, "field 'tvSeaCompany'");
    view = finder.findRequiredView(source, R.id.tv_sea_name, "field 'tvSeaName'");
    target.tvSeaName = (TextView) finder.castView(view, R.id.tv_sea_name, "field 'tvSeaName'");
    view = finder.findRequiredView(source, R.id.tv_sea_depart, "field 'tvSeaDepart'");
    target.tvSeaDepart = (TextView) finder.castView(view, R.id.tv_sea_depart, "field 'tvSeaDepart'");
    view = finder.findRequiredView(source, R.id.tv_sea_title, "field 'tvSeaTitle'");
    target.tvSeaTitle = (TextView) finder.castView(view, R.id.tv_sea_title, "field 'tvSeaTitle'");
    view = finder.findRequiredView(source, R.id.tv_sea_email, "field 'tvSeaEmail'");
    target.tvSeaEmail = (TextView) finder.castView(view, R.id.tv_sea_email, "field 'tvSeaEmail'");
    view = finder.findRequiredView(source, R.id.tv_sea_phone, "field 'tvSeaPhone'");
    target.tvSeaPhone = (TextView) finder.castView(view, R.id.tv_sea_phone, "field 'tvSeaPhone'");
    view = finder.findRequiredView(source, R.id.tv_sea_wechat_id, "field 'tvSeaWechatId'");
    target.tvSeaWechatId = (TextView) finder.castView(view, R.id.tv_sea_wechat_id, "field 'tvSeaWechatId'");
    view = finder.findRequiredView(source, R.id.tv_sea_qq, "field 'tvSeaQq'");
    target.tvSeaQq = (TextView) finder.castView(view, R.id.tv_sea_qq, "field 'tvSeaQq'");
    view = finder.findRequiredView(source, R.id.tv_sea_addr, "field 'tvSeaAddr'");
    target.tvSeaAddr = (TextView) finder.castView(view, R.id.tv_sea_addr, "field 'tvSeaAddr'");
    // llSeaCard is the container that SeaCardAct later renders into a bitmap when saving.
    view = finder.findRequiredView(source, R.id.ll_sea_card, "field 'llSeaCard'");
    target.llSeaCard = (LinearLayout) finder.castView(view, R.id.ll_sea_card, "field 'llSeaCard'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_depart, "field 'etDepart'");
    target.etDepart = (EditText) finder.castView(view, R.id.et_depart, "field 'etDepart'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = (EditText) finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = (EditText) finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_QQ, "field 'etQQ'");
    target.etQQ = (EditText) finder.castView(view, R.id.et_QQ, "field 'etQQ'");
    view = finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'");
    target.etWechat = (EditText) finder.castView(view, R.id.et_wechat, "field 'etWechat'");
    view = finder.findRequiredView(source, R.id.et_addr, "field 'etAddr'");
    target.etAddr = (EditText) finder.castView(view, R.id.et_addr, "field 'etAddr'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, which sets the reference to null so the unbinder no longer
   * keeps the activity.
   */
  protected static class InnerUnbinder<T extends SeaCardAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same twenty fields that bind set, so the activity no longer holds its views after
     * unbinding. A subclass can override this to clear more fields.
     */
    protected void unbind(T target) {
      target.btSaveCard = null;
      target.tvSeaCompany = null;
      target.tvSeaName = null;
      target.tvSeaDepart = null;
      target.tvSeaTitle = null;
      target.tvSeaEmail = null;
      target.tvSeaPhone = null;
      target.tvSeaWechatId = null;
      target.tvSeaQq = null;
      target.tvSeaAddr = null;
      target.llSeaCard = null;
      target.etName = null;
      target.etDepart = null;
      target.etTitle = null;
      target.etPhone = null;
      target.etCompany = null;
      target.etEmail = null;
      target.etQQ = null;
      target.etWechat = null;
      target.etAddr = null;
    }
  }
}
