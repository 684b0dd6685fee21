/*
 * Connects each view field of a PanEditAct to the view with the matching resource id, and later
 * clears those same fields. bind looks up each required view through the Finder, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * the target. Calling unbind on that object sets every field assigned in bind back to null and
 * drops the target, so a second unbind call throws. The 38 fields assigned in bind and the 38
 * cleared in unbind are the same set, so a field added to one list must be added to the other.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

/**
 * The type bound T extends PanEditAct lets this binder write that class's package-visible fields
 * directly. The Finder argument decides how views are searched for inside source.
 */
public class PanEditAct$$ViewBinder<T extends PanEditAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every lookup succeeds.
    // If a lookup fails partway, the fields assigned before it stay set on the target and no
    // unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single scratch variable is reused for every lookup; each result is cast and stored right
    // away, so only the field keeps the view.
    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field in that error. castView then converts the view to the field's declared type,
    // so a type mismatch in the layout fails here at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_loadding_date, "field 'tvLoaddingDate'");
    target.tvLoaddingDate = finder.castView(view, R.id.tv_loadding_date, "field 'tvLoaddingDate'");
    // etLoaddingDate is declared as a TextView in PanEditAct, so this cast targets TextView even
    // though the neighbouring et fields are EditTexts.
    view = finder.findRequiredView(source, R.id.et_loadding_date, "field 'etLoaddingDate'");
    target.etLoaddingDate = finder.castView(view, R.id.et_loadding_date, "field 'etLoaddingDate'");
    view = finder.findRequiredView(source, R.id.ll_load_data, "field 'llLoadData'");
    target.llLoadData = finder.castView(view, R.id.ll_load_data, "field 'llLoadData'");
    view = finder.findRequiredView(source, R.id.tv_float_date, "field 'tvFloatDate'");
    target.tvFloatDate = finder.castView(view, R.id.tv_float_date, "field 'tvFloatDate'");
    view = finder.findRequiredView(source, R.id.tv_sz_date, "field 'tvSzDate'");
    target.tvSzDate = finder.castView(view, R.id.tv_sz_date, "field 'tvSzDate'");
    view = finder.findRequiredView(source, R.id.lll, "field 'lll'");
    target.lll = finder.castView(view, R.id.lll, "field 'lll'");
    view = finder.findRequiredView(source, R.id.tv_loading_ton, "field 'tvLoadingTon'");
    target.tvLoadingTon = finder.castView(view, R.id.tv_loading_ton, "field 'tvLoadingTon'");
    view = finder.findRequiredView(source, R.id.et_loading_ton, "field 'etLoadingTon'");
    target.etLoadingTon = finder.castView(view, R.id.et_loading_ton, "field 'etLoadingTon'");
    view = finder.findRequiredView(source, R.id.tv_loading_float_date, "field 'tvLoadingFloatDate'");
    target.tvLoadingFloatDate = finder.castView(view, R.id.tv_loading_float_date, "field 'tvLoadingFloatDate'");
    // The field named etLoadingDate is bound to R.id.et_loading_date. PanEditAct uses it for the
    // tonnage float value, not for a date.
    view = finder.findRequiredView(source, R.id.et_loading_date, "field 'etLoadingDate'");
    target.etLoadingDate = finder.castView(view, R.id.et_loading_date, "field 'etLoadingDate'");
    view = finder.findRequiredView(source, R.id.llll, "field 'llll'");
    target.llll = finder.castView(view, R.id.llll, "field 'llll'");
    view = finder.findRequiredView(source, R.id.tx_air_line, "field 'txAirLine'");
    target.txAirLine = finder.castView(view, R.id.tx_air_line, "field 'txAirLine'");
    view = finder.findRequiredView(source, R.id.et_air_line, "field 'etAirLine'");
    target.etAirLine = finder.castView(view, R.id.et_air_line, "field 'etAirLine'");
    view = finder.findRequiredView(source, R.id.ll_route, "field 'llRoute'");
    target.llRoute = finder.castView(view, R.id.ll_route, "field 'llRoute'");
    view = finder.findRequiredView(source, R.id.rl_route, "field 'rlRoute'");
    target.rlRoute = finder.castView(view, R.id.rl_route, "field 'rlRoute'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_loadding_port_goods, "field 'tvLoaddingPortGoods'");
    target.tvLoaddingPortGoods = finder.castView(view, R.id.tv_loadding_port_goods, "field 'tvLoaddingPortGoods'");
    view = finder.findRequiredView(source, R.id.ll_load_port, "field 'llLoadPort'");
    target.llLoadPort = finder.castView(view, R.id.ll_load_port, "field 'llLoadPort'");
    view = finder.findRequiredView(source, R.id.tv_unload_goods, "field 'tvUnloadGoods'");
    target.tvUnloadGoods = finder.castView(view, R.id.tv_unload_goods, "field 'tvUnloadGoods'");
    view = finder.findRequiredView(source, R.id.ll_unload_port, "field 'llUnloadPort'");
    target.llUnloadPort = finder.castView(view, R.id.ll_unload_port, "field 'llUnloadPort'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
    target.etContactPhone = finder.castView(view, R.id.et_contact_phone, "field 'etContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_weixinhao, "field 'tvWeixinhao'");
    target.tvWeixinhao = finder.castView(view, R.id.tv_weixinhao, "field 'tvWeixinhao'");
    view = finder.findRequiredView(source, R.id.et_weixinhao, "field 'etWeixinhao'");
    target.etWeixinhao = finder.castView(view, R.id.et_weixinhao, "field 'etWeixinhao'");
    view = finder.findRequiredView(source, R.id.tv_notes, "field 'tvNotes'");
    target.tvNotes = finder.castView(view, R.id.tv_notes, "field 'tvNotes'");
    view = finder.findRequiredView(source, R.id.et_notes, "field 'etNotes'");
    target.etNotes = finder.castView(view, R.id.et_notes, "field 'etNotes'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    // svNet is the ScrollView that PanEditAct passes to initViewController.
    view = finder.findRequiredView(source, R.id.sv_net, "field 'svNet'");
    target.svNet = finder.castView(view, R.id.sv_net, "field 'svNet'");
    view = finder.findRequiredView(source, R.id.tv_toggle, "field 'tvToggle'");
    target.tvToggle = finder.castView(view, R.id.tv_toggle, "field 'tvToggle'");
    // The lookups are independent of one another, so their order does not change which view lands
    // in which field. Order only matters for which fields are already set when a later lookup
    // fails.
    view = finder.findRequiredView(source, R.id.et_unload_goods, "field 'etUnloadGoods'");
    target.etUnloadGoods = finder.castView(view, R.id.et_unload_goods, "field 'etUnloadGoods'");
    view = finder.findRequiredView(source, R.id.et_loadding_port_goods, "field 'etLoaddingPortGoods'");
    target.etLoaddingPortGoods = finder.castView(view, R.id.et_loadding_port_goods, "field 'etLoaddingPortGoods'");
    // The returned object is the only handle the caller has for clearing these fields later.
    return unbinder;
  }

  /**
   * This is an overridable factory. A subclass binder can return its own InnerUnbinder subclass
   * whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple implementation of {@link Unbinder} that just sets the fields in the target class
   * {@code null}.
   */
  protected static class InnerUnbinder<T extends PanEditAct> implements Unbinder {
    /**
     * The target reference is nulled after the first unbind, so this field also records whether
     * the bindings have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the guard and the null-out below always run; subclasses change
     * behaviour by overriding unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, so the unbinder no longer
      // keeps the activity reachable.
      target = null;
    }

    /**
     * Clears the same fields bind assigned, in the same order. Only the references on the target
     * are cleared; the views themselves are left unchanged.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.tvGoodsName = null;
      target.etGoodsName = null;
      target.tvLoaddingDate = null;
      target.etLoaddingDate = null;
      target.llLoadData = null;
      target.tvFloatDate = null;
      target.tvSzDate = null;
      target.lll = null;
      target.tvLoadingTon = null;
      target.etLoadingTon = null;
      target.tvLoadingFloatDate = null;
      target.etLoadingDate = null;
      target.llll = null;
      target.txAirLine = null;
      target.etAirLine = null;
      target.llRoute = null;
      target.rlRoute = null;
      target.tvPrice = null;
      target.etPrice = null;
      target.tvLoaddingPortGoods = null;
      target.llLoadPort = null;
      target.tvUnloadGoods = null;
      target.llUnloadPort = null;
      target.tvContact = null;
      target.etContact = null;
      target.tvContactPhone = null;
      target.etContactPhone = null;
      target.tvWeixinhao = null;
      target.etWeixinhao = null;
      target.tvNotes = null;
      target.etNotes = null;
      target.tvPublish = null;
      target.svNet = null;
      target.tvToggle = null;
      target.etUnloadGoods = null;
      target.etLoaddingPortGoods = null;
    }
  }
}
