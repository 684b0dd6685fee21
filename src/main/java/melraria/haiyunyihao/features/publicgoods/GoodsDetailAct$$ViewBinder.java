/*
 * Binds each of the sixteen view fields of a GoodsDetailAct to the view with the matching resource
 * id in the given source, and clears those fields again on unbind. bind first makes an
 * InnerUnbinder that holds the target, then looks up and casts one view per field, and returns
 * that unbinder. The unbinder works once: its first unbind call nulls every field and drops the
 * target, and any later call throws.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class GoodsDetailAct$$ViewBinder<T extends GoodsDetailAct> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Made before any lookup so the returned unbinder holds the same target whose fields are
    // filled below; a subclass can supply its own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists in source, so every id listed here
    // must be in the layout; the quoted text names the field in that failure. The field right is
    // bound to the add_address id.
    view = finder.findRequiredView(source, R.id.add_address, "field 'right'");
    // castView converts the found view to the field's declared type, so the view with this id must
    // really be that type.
    target.right = finder.castView(view, R.id.add_address, "field 'right'");
    view = finder.findRequiredView(source, R.id.tv_lianxifangshi, "field 'tvLianxifangshi'");
    target.tvLianxifangshi = finder.castView(view, R.id.tv_lianxifangshi, "field 'tvLianxifangshi'");
    // This id is cast to a LinearLayout, not a TextView, because the tvCall field is declared as a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.tv_time_edit, "field 'tvTimeEdit'");
    target.tvTimeEdit = finder.castView(view, R.id.tv_time_edit, "field 'tvTimeEdit'");
    view = finder.findRequiredView(source, R.id.tv_right_number, "field 'tvRightNumber'");
    target.tvRightNumber = finder.castView(view, R.id.tv_right_number, "field 'tvRightNumber'");
    view = finder.findRequiredView(source, R.id.tv_price_number, "field 'tvPriceNumber'");
    target.tvPriceNumber = finder.castView(view, R.id.tv_price_number, "field 'tvPriceNumber'");
    view = finder.findRequiredView(source, R.id.tv_zhuanghuogang, "field 'tvZhuanghuogang'");
    target.tvZhuanghuogang = finder.castView(view, R.id.tv_zhuanghuogang, "field 'tvZhuanghuogang'");
    view = finder.findRequiredView(source, R.id.tv_xiehuogang, "field 'tvXiehuogang'");
    target.tvXiehuogang = finder.castView(view, R.id.tv_xiehuogang, "field 'tvXiehuogang'");
    view = finder.findRequiredView(source, R.id.tv_hangxian, "field 'tvHangxian'");
    target.tvHangxian = finder.castView(view, R.id.tv_hangxian, "field 'tvHangxian'");
    view = finder.findRequiredView(source, R.id.tv_huomin, "field 'tvHuomin'");
    target.tvHuomin = finder.castView(view, R.id.tv_huomin, "field 'tvHuomin'");
    view = finder.findRequiredView(source, R.id.tv_zhuangzairiqi, "field 'tvZhuangzairiqi'");
    target.tvZhuangzairiqi = finder.castView(view, R.id.tv_zhuangzairiqi, "field 'tvZhuangzairiqi'");
    view = finder.findRequiredView(source, R.id.tv_zhuangzaidunwei, "field 'tvZhuangzaidunwei'");
    target.tvZhuangzaidunwei = finder.castView(view, R.id.tv_zhuangzaidunwei, "field 'tvZhuangzaidunwei'");
    view = finder.findRequiredView(source, R.id.tv_lianxiren, "field 'tvLianxiren'");
    target.tvLianxiren = finder.castView(view, R.id.tv_lianxiren, "field 'tvLianxiren'");
    view = finder.findRequiredView(source, R.id.tv_weixinhao, "field 'tvWeixinhao'");
    target.tvWeixinhao = finder.castView(view, R.id.tv_weixinhao, "field 'tvWeixinhao'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
    target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
    view = finder.findRequiredView(source, R.id.ll_net, "field 'llNet'");
    target.llNet = finder.castView(view, R.id.ll_net, "field 'llNet'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GoodsDetailAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind twice reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets to null exactly the fields that bind assigned, in the same order; it does not touch the
     * held target reference, which the final unbind clears afterwards.
     */
    protected void unbind(T target) {
      target.right = null;
      target.tvLianxifangshi = null;
      target.tvCall = null;
      target.tvTimeEdit = null;
      target.tvRightNumber = null;
      target.tvPriceNumber = null;
      target.tvZhuanghuogang = null;
      target.tvXiehuogang = null;
      target.tvHangxian = null;
      target.tvHuomin = null;
      target.tvZhuangzairiqi = null;
      target.tvZhuangzaidunwei = null;
      target.tvLianxiren = null;
      target.tvWeixinhao = null;
      target.tvBeizhu = null;
      target.llNet = null;
    }
  }
}
