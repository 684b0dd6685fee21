/*
 * Connects OrangeCardAct's view fields to the views in a layout source, and later disconnects
 * them. bind looks up twenty views by resource id through the Finder, casts each one to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * that target. Calling unbind on the returned object sets the same twenty fields back to null, and
 * it can be called only once per bind.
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

public class OrangeCardAct$$ViewBinder<T extends OrangeCardAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through an overridable hook, so a subclass binder
    // can return its own InnerUnbinder subclass. It is returned only if every lookup below
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view by id in source and then casts it to the field's type. The quoted
    // text names the field, so a missing id or a wrong view type is reported against that field.
    // The single local variable view is reused for every lookup.
    view = finder.findRequiredView(source, R.id.tv_orange_company, "field 'tvOrangeCompany'");
    target.tvOrangeCompany = (TextView) finder.castView(view, R.id.tv_orange_company, "field 'tvOrangeCompany'");
    view = finder.findRequiredView(source, R.id.tv_orange_name, "field 'tvOrangeName'");
    target.tvOrangeName = (TextView) finder.castView(view, R.id.tv_orange_name, "field 'tvOrangeName'");
    view = finder.findRequiredView(source, R.id.tv_orange_depart, "field 'tvOrangeDepart'");
    target.tvOrangeDepart = (TextView) finder.castView(view, R.id.tv_orange_depart, "field 'tvOrangeDepart'");
    view = finder.findRequiredView(source, R.id.tv_orange_title, "field 'tvOrangeTitle'");
    target.tvOrangeTitle = (TextView) finder.castView(view, R.id.tv_orange_title, "field 'tvOrangeTitle'");
    view = finder.findRequiredView(source, R.id.tv_orange_email, "field 'tvOrangeEmail'");
    target.tvOrangeEmail = (TextView) finder.castView(view, R.id.tv_orange_email, "field 'tvOrangeEmail'");
    view = finder.findRequiredView(source, R.id.tv_orange_phone, "field 'tvOrangePhone'");
    target.tvOrangePhone = (TextView) finder.castView(view, R.id.tv_orange_phone, "field 'tvOrangePhone'");
    view = finder.findRequiredView(source, R.id.tv_orange_wechat_id, "field 'tvOrangeWechatId'");
    target.tvOrangeWechatId = (TextView) finder.castView(view, R.id.tv_orange_wechat_id, "field 'tvOrangeWechatId'");
    view = finder.findRequiredView(source, R.id.tv_orange_qq, "field 'tvOrangeQq'");
    target.tvOrangeQq = (TextView) finder.castView(view, R.id.tv_orange_qq, "field 'tvOrangeQq'");
    view = finder.findRequiredView(source, R.id.tv_orange_addr, "field 'tvOrangeAddr'");
    target.tvOrangeAddr = (TextView) finder.castView(view, R.id.tv_orange_addr, "field 'tvOrangeAddr'");
    // The card container is bound as a LinearLayout, and the activity renders it to a bitmap when
    // saving.
    view = finder.findRequiredView(source, R.id.ll_orange_card, "field 'llOrangeCard'");
    target.llOrangeCard = (LinearLayout) finder.castView(view, R.id.ll_orange_card, "field 'llOrangeCard'");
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
    view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard'");
    target.btSaveCard = (Button) finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends OrangeCardAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call, or any call after the target is cleared, throws instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled drops this unbinder's hold on the
      // activity and arms the check above.
      target = null;
    }

    /**
     * Resets exactly the fields that bind assigned, so after unbinding none of the activity's view
     * fields points at a view. Subclasses can override this to clear more.
     */
    protected void unbind(T target) {
      target.tvOrangeCompany = null;
      target.tvOrangeName = null;
      target.tvOrangeDepart = null;
      target.tvOrangeTitle = null;
      target.tvOrangeEmail = null;
      target.tvOrangePhone = null;
      target.tvOrangeWechatId = null;
      target.tvOrangeQq = null;
      target.tvOrangeAddr = null;
      target.llOrangeCard = null;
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
