/*
 * Binds a BlackGoldAct to its layout. bind looks up each required view in the source by resource
 * id, casts it to the field's type and stores it on the target. It also routes clicks on the save
 * button to onViewClicked. The returned InnerUnbinder reverses this once by nulling every field
 * and removing the button's listener.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class BlackGoldAct$$ViewBinder<T extends BlackGoldAct> implements ViewBinder<T> {
  /**
   * Fills the target's fields in declaration order, one lookup and one cast per field. The quoted
   * description is only used in the error message when a view is absent or has the wrong type. Any
   * failure stops binding part way, leaving later fields unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView rejects a missing id, so the layout must contain every view listed here,
    // including all eight preview TextViews.
    view = finder.findRequiredView(source, R.id.tv_black_name, "field 'tvBlackName'");
    target.tvBlackName = finder.castView(view, R.id.tv_black_name, "field 'tvBlackName'");
    view = finder.findRequiredView(source, R.id.tv_black_job_title, "field 'tvBlackJobTitle'");
    target.tvBlackJobTitle = finder.castView(view, R.id.tv_black_job_title, "field 'tvBlackJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_black_phone, "field 'tvBlackPhone'");
    target.tvBlackPhone = finder.castView(view, R.id.tv_black_phone, "field 'tvBlackPhone'");
    view = finder.findRequiredView(source, R.id.tv_black_card_company, "field 'tvBlackCardCompany'");
    target.tvBlackCardCompany = finder.castView(view, R.id.tv_black_card_company, "field 'tvBlackCardCompany'");
    view = finder.findRequiredView(source, R.id.tv_card_addr, "field 'tvCardAddr'");
    target.tvCardAddr = finder.castView(view, R.id.tv_card_addr, "field 'tvCardAddr'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_wechat_id, "field 'tvWechatId'");
    target.tvWechatId = finder.castView(view, R.id.tv_wechat_id, "field 'tvWechatId'");
    view = finder.findRequiredView(source, R.id.tv_card_email, "field 'tvCardEmail'");
    target.tvCardEmail = finder.castView(view, R.id.tv_card_email, "field 'tvCardEmail'");
    // This container holds the preview TextViews, and the save handler later renders it to a
    // bitmap.
    view = finder.findRequiredView(source, R.id.ll_black_gold_card, "field 'llBlackGoldCard'");
    target.llBlackGoldCard = finder.castView(view, R.id.ll_black_gold_card, "field 'llBlackGoldCard'");
    view = finder.findRequiredView(source, R.id.et_black_name, "field 'etBlackName'");
    target.etBlackName = finder.castView(view, R.id.et_black_name, "field 'etBlackName'");
    view = finder.findRequiredView(source, R.id.et_black_title, "field 'etBlackTitle'");
    target.etBlackTitle = finder.castView(view, R.id.et_black_title, "field 'etBlackTitle'");
    view = finder.findRequiredView(source, R.id.et_black_phone, "field 'etBlackPhone'");
    target.etBlackPhone = finder.castView(view, R.id.et_black_phone, "field 'etBlackPhone'");
    view = finder.findRequiredView(source, R.id.et_black_company, "field 'etBlackCompany'");
    target.etBlackCompany = finder.castView(view, R.id.et_black_company, "field 'etBlackCompany'");
    view = finder.findRequiredView(source, R.id.et_black_addr, "field 'etBlackAddr'");
    target.etBlackAddr = finder.castView(view, R.id.et_black_addr, "field 'etBlackAddr'");
    view = finder.findRequiredView(source, R.id.et_black_QQ, "field 'etBlackQQ'");
    target.etBlackQQ = finder.castView(view, R.id.et_black_QQ, "field 'etBlackQQ'");
    view = finder.findRequiredView(source, R.id.et_black_wechat, "field 'etBlackWechat'");
    target.etBlackWechat = finder.castView(view, R.id.et_black_wechat, "field 'etBlackWechat'");
    view = finder.findRequiredView(source, R.id.et_black_email, "field 'etBlackEmail'");
    target.etBlackEmail = finder.castView(view, R.id.et_black_email, "field 'etBlackEmail'");
    // One lookup serves both the button field and its click binding, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard' and method 'onViewClicked'");
    target.btSaveCard = finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
    // The button view is kept on the unbinder as well as on the target, so unbind can still reach
    // it to detach the listener.
    unbinder.btSaveCardView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive close together, so a quick
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends BlackGoldAct> implements Unbinder {
    private T target;

    /**
     * Same view instance as target.btSaveCard, kept separately for listener removal.
     */
    View btSaveCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails fast here instead of touching fields that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbinding, so the unbinder no longer refers to the activity and any later
      // call hits the check above.
      target = null;
    }

    /**
     * Nulls every field that bind set. The listener is detached through the stored view rather
     * than through target.btSaveCard.
     */
    protected void unbind(T target) {
      target.tvBlackName = null;
      target.tvBlackJobTitle = null;
      target.tvBlackPhone = null;
      target.tvBlackCardCompany = null;
      target.tvCardAddr = null;
      target.tvQq = null;
      target.tvWechatId = null;
      target.tvCardEmail = null;
      target.llBlackGoldCard = null;
      target.etBlackName = null;
      target.etBlackTitle = null;
      target.etBlackPhone = null;
      target.etBlackCompany = null;
      target.etBlackAddr = null;
      target.etBlackQQ = null;
      target.etBlackWechat = null;
      target.etBlackEmail = null;
      btSaveCardView.setOnClickListener(null);
      target.btSaveCard = null;
    }
  }
}
