/*
 * Binds the nineteen views that GoldCardAct uses into the activity's fields, and returns an
 * Unbinder that later clears them. For each id, bind asks the Finder for a required view in the
 * source and casts it to the field's type. Butter Knife's findRequiredView throws when the view is
 * missing, and the quoted field description names the culprit. createUnbinder supplies the
 * Unbinder. InnerUnbinder keeps the target until unbind nulls every field and drops its own
 * reference.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class GoldCardAct$$ViewBinder<T extends GoldCardAct> implements ViewBinder<T> {
  /**
   * The unbinder is created first but returned only after all nineteen lookups succeed. Any
   * missing id stops binding with an exception, so no Unbinder reaches the caller and some fields
   * may already be set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each view is found and then cast, and the cast checks
    // the view against the type declared on the target field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
    target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
    view = finder.findRequiredView(source, R.id.ll_name_info, "field 'llNameInfo'");
    target.llNameInfo = finder.castView(view, R.id.ll_name_info, "field 'llNameInfo'");
    view = finder.findRequiredView(source, R.id.tv_card_phone, "field 'tvCardPhone'");
    target.tvCardPhone = finder.castView(view, R.id.tv_card_phone, "field 'tvCardPhone'");
    view = finder.findRequiredView(source, R.id.tv_card_company, "field 'tvCardCompany'");
    target.tvCardCompany = finder.castView(view, R.id.tv_card_company, "field 'tvCardCompany'");
    view = finder.findRequiredView(source, R.id.tv_card_email, "field 'tvCardEmail'");
    target.tvCardEmail = finder.castView(view, R.id.tv_card_email, "field 'tvCardEmail'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_wechat_id, "field 'tvWechatId'");
    target.tvWechatId = finder.castView(view, R.id.tv_wechat_id, "field 'tvWechatId'");
    view = finder.findRequiredView(source, R.id.tv_card_addr, "field 'tvCardAddr'");
    target.tvCardAddr = finder.castView(view, R.id.tv_card_addr, "field 'tvCardAddr'");
    // rlGoldCard is the container that GoldCardAct later renders into a bitmap, so it must wrap
    // all the preview TextViews bound above.
    view = finder.findRequiredView(source, R.id.rl_gold_card, "field 'rlGoldCard'");
    target.rlGoldCard = finder.castView(view, R.id.rl_gold_card, "field 'rlGoldCard'");
    view = finder.findRequiredView(source, R.id.et_gold_name, "field 'etGoldName'");
    target.etGoldName = finder.castView(view, R.id.et_gold_name, "field 'etGoldName'");
    view = finder.findRequiredView(source, R.id.et_gold_title, "field 'etGoldTitle'");
    target.etGoldTitle = finder.castView(view, R.id.et_gold_title, "field 'etGoldTitle'");
    view = finder.findRequiredView(source, R.id.et_gold_phone, "field 'etGoldPhone'");
    target.etGoldPhone = finder.castView(view, R.id.et_gold_phone, "field 'etGoldPhone'");
    view = finder.findRequiredView(source, R.id.et_gold_company, "field 'etGoldCompany'");
    target.etGoldCompany = finder.castView(view, R.id.et_gold_company, "field 'etGoldCompany'");
    view = finder.findRequiredView(source, R.id.et_gold_email, "field 'etGoldEmail'");
    target.etGoldEmail = finder.castView(view, R.id.et_gold_email, "field 'etGoldEmail'");
    view = finder.findRequiredView(source, R.id.et_gold_QQ, "field 'etGoldQQ'");
    target.etGoldQQ = finder.castView(view, R.id.et_gold_QQ, "field 'etGoldQQ'");
    view = finder.findRequiredView(source, R.id.et_gold_wechat, "field 'etGoldWechat'");
    target.etGoldWechat = finder.castView(view, R.id.et_gold_wechat, "field 'etGoldWechat'");
    view = finder.findRequiredView(source, R.id.et_gold_addr, "field 'etGoldAddr'");
    target.etGoldAddr = finder.castView(view, R.id.et_gold_addr, "field 'etGoldAddr'");
    // The save button is bound last. GoldCardAct attaches its click listener in initEvent.
    view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard'");
    target.btSaveCard = finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass of this binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target so its view fields can be cleared once. The reference is dropped
   * afterwards, so the activity is no longer reachable through it.
   */
  protected static class InnerUnbinder<T extends GoldCardAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so the guard and the reset can't be skipped. A second call finds target
     * null and throws IllegalStateException instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity no longer holds its
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.tvCardName = null;
      target.tvJobTitle = null;
      target.llNameInfo = null;
      target.tvCardPhone = null;
      target.tvCardCompany = null;
      target.tvCardEmail = null;
      target.tvQq = null;
      target.tvWechatId = null;
      target.tvCardAddr = null;
      target.rlGoldCard = null;
      target.etGoldName = null;
      target.etGoldTitle = null;
      target.etGoldPhone = null;
      target.etGoldCompany = null;
      target.etGoldEmail = null;
      target.etGoldQQ = null;
      target.etGoldWechat = null;
      target.etGoldAddr = null;
      target.btSaveCard = null;
    }
  }
}
