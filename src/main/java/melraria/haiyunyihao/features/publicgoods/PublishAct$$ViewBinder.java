/*
 * Binds the views of the publish screen to the fields of a PublishAct, and later clears them
 * again. bind looks up each view by its resource id through the ButterKnife Finder, casts it to
 * the field's type and assigns it directly into the target. It then returns an InnerUnbinder that
 * holds that target. Calling unbind on that object nulls the same fields in the same order and
 * drops the target, so it can be used once per bind. Because the fields are written directly from
 * this class, PublishAct keeps them non-private and in this same package.
 */
package melraria.haiyunyihao.features.publicgoods;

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
 * The type parameter is bounded by PublishAct, so a subclass of the activity can be bound with
 * this binder; every assignment targets fields declared on PublishAct.
 */
public class PublishAct$$ViewBinder<T extends PublishAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, so it already holds the target, even though it is
    // only returned after all views are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused: each lookup overwrites it before the matching cast reads it.
    View view;
    // Each field takes two steps. findRequiredView searches source for the id and fails, citing
    // the quoted field description, if the view is absent. castView then converts the found view
    // to the field's declared type, again naming the field if the type does not match. A failure
    // partway leaves the fields already assigned in place, because nothing is rolled back.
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
    view = finder.findRequiredView(source, R.id.et_loadding_port_goods, "field 'etLoaddingPortGoods'");
    target.etLoaddingPortGoods = finder.castView(view, R.id.et_loadding_port_goods, "field 'etLoaddingPortGoods'");
    view = finder.findRequiredView(source, R.id.ll_load_port, "field 'llLoadPort'");
    target.llLoadPort = finder.castView(view, R.id.ll_load_port, "field 'llLoadPort'");
    view = finder.findRequiredView(source, R.id.tv_unload_goods, "field 'tvUnloadGoods'");
    target.tvUnloadGoods = finder.castView(view, R.id.tv_unload_goods, "field 'tvUnloadGoods'");
    view = finder.findRequiredView(source, R.id.et_unload_goods, "field 'etUnloadGoods'");
    target.etUnloadGoods = finder.castView(view, R.id.et_unload_goods, "field 'etUnloadGoods'");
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
    // svNet holds a view only after this bind has run, and PublishAct reads it in initEvent when
    // calling initViewController.
    view = finder.findRequiredView(source, R.id.sv_net, "field 'svNet'");
    target.svNet = finder.castView(view, R.id.sv_net, "field 'svNet'");
    // tvToggle is the last lookup, so a missing or wrongly typed tv_toggle view fails only after
    // all 37 earlier fields are already set.
    view = finder.findRequiredView(source, R.id.tv_toggle, "field 'tvToggle'");
    target.tvToggle = finder.castView(view, R.id.tv_toggle, "field 'tvToggle'");
    // The returned unbinder is the only handle that can clear these fields later.
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can return its own InnerUnbinder subtype; bind
   * calls it exactly once per bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind is called. Subclasses can extend the field clearing by
   * overriding unbind(T), while the public unbind stays final.
   */
  protected static class InnerUnbinder<T extends PublishAct> implements Unbinder {
    /**
     * Non-null between bind and the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, rather than nulling the fields of an activity
      // it no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing, so this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Sets to null each field that bind assigned, so the activity stops referencing its views; the
     * order mirrors bind.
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
      target.etLoaddingPortGoods = null;
      target.llLoadPort = null;
      target.tvUnloadGoods = null;
      target.etUnloadGoods = null;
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
    }
  }
}
