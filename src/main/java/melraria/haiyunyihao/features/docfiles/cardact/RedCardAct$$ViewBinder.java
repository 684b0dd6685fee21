/*
 * Binds the red card screen's views and its save-button click for the ButterKnife runtime, and
 * releases them again. bind looks up each required view in source by resource id, casts it and
 * stores it in the matching field of the target activity. It then wires the save button to
 * onViewClicked through a debouncing listener. The InnerUnbinder it returns keeps the target and
 * the save button view, so one later unbind call can null every field and drop the click listener.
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

/**
 * Bound to T rather than to RedCardAct itself, so subclasses of the activity can share these
 * bindings.
 */
public class RedCardAct$$ViewBinder<T extends melraria.haiyunyihao.features.docfiles.cardact.RedCardAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when an id is absent from the inflated
    // layout, and castView fails when the view is not of the field's type, so a layout change
    // shows up at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_red_card_company, "field 'tvRedCardCompany'");
    target.tvRedCardCompany = finder.castView(view, R.id.tv_red_card_company, "field 'tvRedCardCompany'");
    view = finder.findRequiredView(source, R.id.tv_red_name, "field 'tvRedName'");
    target.tvRedName = finder.castView(view, R.id.tv_red_name, "field 'tvRedName'");
    view = finder.findRequiredView(source, R.id.tv_red_job_title, "field 'tvRedJobTitle'");
    target.tvRedJobTitle = finder.castView(view, R.id.tv_red_job_title, "field 'tvRedJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_red_card_phone, "field 'tvRedCardphone'");
    target.tvRedCardphone = finder.castView(view, R.id.tv_red_card_phone, "field 'tvRedCardphone'");
    view = finder.findRequiredView(source, R.id.tv_red_wechat_id, "field 'tvRedWechatId'");
    target.tvRedWechatId = finder.castView(view, R.id.tv_red_wechat_id, "field 'tvRedWechatId'");
    view = finder.findRequiredView(source, R.id.tv_red_qq, "field 'tvRedQq'");
    target.tvRedQq = finder.castView(view, R.id.tv_red_qq, "field 'tvRedQq'");
    view = finder.findRequiredView(source, R.id.tv_red_card_addr, "field 'tvRedCardAddr'");
    target.tvRedCardAddr = finder.castView(view, R.id.tv_red_card_addr, "field 'tvRedCardAddr'");
    view = finder.findRequiredView(source, R.id.ll_red_card, "field 'llRedCard'");
    target.llRedCard = finder.castView(view, R.id.ll_red_card, "field 'llRedCard'");
    view = finder.findRequiredView(source, R.id.et_red_company, "field 'etRedCompany'");
    target.etRedCompany = finder.castView(view, R.id.et_red_company, "field 'etRedCompany'");
    view = finder.findRequiredView(source, R.id.et_red_name, "field 'etRedName'");
    target.etRedName = finder.castView(view, R.id.et_red_name, "field 'etRedName'");
    view = finder.findRequiredView(source, R.id.et_red_title, "field 'etRedTitle'");
    target.etRedTitle = finder.castView(view, R.id.et_red_title, "field 'etRedTitle'");
    view = finder.findRequiredView(source, R.id.et_red_phone, "field 'etRedPhone'");
    target.etRedPhone = finder.castView(view, R.id.et_red_phone, "field 'etRedPhone'");
    view = finder.findRequiredView(source, R.id.et_red_wechat, "field 'etRedWechat'");
    target.etRedWechat = finder.castView(view, R.id.et_red_wechat, "field 'etRedWechat'");
    view = finder.findRequiredView(source, R.id.et_red_QQ, "field 'etRedQQ'");
    target.etRedQQ = finder.castView(view, R.id.et_red_QQ, "field 'etRedQQ'");
    view = finder.findRequiredView(source, R.id.et_red_addr, "field 'etRedAddr'");
    target.etRedAddr = finder.castView(view, R.id.et_red_addr, "field 'etRedAddr'");
    // The button view is kept in the unbinder because unbind needs that same view to clear its
    // listener.
    view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard' and method 'onViewClicked'");
    target.btSaveCard = finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
    unbinder.btSaveCardView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.docfiles.cardact.RedCardAct> implements Unbinder {
    private T target;

    /**
     * Held separately from target.btSaveCard, so the listener can still be removed even though the
     * target's field is nulled in the same step.
     */
    View btSaveCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is nulled after the first, and from then on the unbinder
     * no longer holds the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvRedCardCompany = null;
      target.tvRedName = null;
      target.tvRedJobTitle = null;
      target.tvRedCardphone = null;
      target.tvRedWechatId = null;
      target.tvRedQq = null;
      target.tvRedCardAddr = null;
      target.llRedCard = null;
      target.etRedCompany = null;
      target.etRedName = null;
      target.etRedTitle = null;
      target.etRedPhone = null;
      target.etRedWechat = null;
      target.etRedQQ = null;
      target.etRedAddr = null;

      // Clearing the listener drops the anonymous listener, which holds a reference to the target.
      btSaveCardView.setOnClickListener(null);
      target.btSaveCard = null;
    }
  }
}
