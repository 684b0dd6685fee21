/*
 * Binds the ten views of ExchangeIntergralAct from its layout and clears them again. bind looks up
 * each required id in the source through the Finder, casts the view to the field's type and stores
 * it on the target. It then returns an InnerUnbinder holding the same target, and calling unbind
 * on it nulls those fields. The lookups and the nulling list the same ten fields, so a newly bound
 * field has to be added in both places.
 */
package melraria.haiyunyihao.features.intergral;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ExchangeIntergralAct$$ViewBinder<T extends ExchangeIntergralAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the target field and goes into the exception the Finder throws
    // when the id is missing or the view has another type, so a layout lacking any one of these
    // ids fails the whole bind.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.btn_integral, "field 'button'");
    target.button = finder.castView(view, R.id.btn_integral, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_shop_name, "field 'editShopName'");
    target.editShopName = finder.castView(view, R.id.edit_shop_name, "field 'editShopName'");
    view = finder.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei'");
    target.tvFenlei = finder.castView(view, R.id.tv_fenlei, "field 'tvFenlei'");
    view = finder.findRequiredView(source, R.id.tv_fenlei_need, "field 'tvFenleiNeed'");
    target.tvFenleiNeed = finder.castView(view, R.id.tv_fenlei_need, "field 'tvFenleiNeed'");
    view = finder.findRequiredView(source, R.id.tv_integral_total, "field 'tvIntegralTotal'");
    target.tvIntegralTotal = finder.castView(view, R.id.tv_integral_total, "field 'tvIntegralTotal'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder, for example one whose
   * unbind(T) also clears the subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExchangeIntergralAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot guard can't be bypassed: the first call clears the fields and drops
     * the target reference, and any later call throws IllegalStateException instead of touching an
     * unbound activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rlAddress = null;
      target.tvAddress = null;
      target.tvAdd = null;
      target.button = null;
      target.editShopName = null;
      target.tvFenlei = null;
      target.tvFenleiNeed = null;
      target.tvIntegralTotal = null;
      target.etPhone = null;
      target.etDetailAddress = null;
    }
  }
}
