/*
 * Looks up each view that WantedEditAct declares with @BindView in a source through ButterKnife's
 * Finder, casts it to the field's type, and stores it on the target. It then returns an Unbinder
 * that clears the same fields. Every listed id must be present: findRequiredView throws, naming
 * the quoted field, when a view is missing, and castView does the same when the view has the wrong
 * type. The returned InnerUnbinder keeps the target until unbind runs once; a second call throws.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

/**
 * The type bound T extends WantedEditAct lets a subclass of the activity reuse these bindings. The
 * protected createUnbinder lets a subclass binder return its own InnerUnbinder subclass.
 */
public class WantedEditAct$$ViewBinder<T extends WantedEditAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target when it is
    // returned after all 23 fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable serves every lookup. Each pair of lines finds the view by id, then
    // casts it, and the quoted text names the field so a failure points at it.
    View view;
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = (TextView) finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = (RelativeLayout) finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    view = finder.findRequiredView(source, R.id.tv_tonnage, "field 'tvTonnage'");
    target.tvTonnage = (TextView) finder.castView(view, R.id.tv_tonnage, "field 'tvTonnage'");
    view = finder.findRequiredView(source, R.id.et_tonnage_start, "field 'etTonnageStart'");
    target.etTonnageStart = (EditText) finder.castView(view, R.id.et_tonnage_start, "field 'etTonnageStart'");
    view = finder.findRequiredView(source, R.id.et_tonnage_end, "field 'etTonnageEnd'");
    target.etTonnageEnd = (EditText) finder.castView(view, R.id.et_tonnage_end, "field 'etTonnageEnd'");
    view = finder.findRequiredView(source, R.id.tv_ship_age, "field 'tvShipAge'");
    target.tvShipAge = (TextView) finder.castView(view, R.id.tv_ship_age, "field 'tvShipAge'");
    view = finder.findRequiredView(source, R.id.edit_ship_age, "field 'editShipAge'");
    target.editShipAge = (EditText) finder.castView(view, R.id.edit_ship_age, "field 'editShipAge'");
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = (TextView) finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = (EditText) finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, R.id.tv_ship_much, "field 'tvShipMuch'");
    target.tvShipMuch = (TextView) finder.castView(view, R.id.tv_ship_much, "field 'tvShipMuch'");
    view = finder.findRequiredView(source, R.id.et_price_start, "field 'etPriceStart'");
    target.etPriceStart = (EditText) finder.castView(view, R.id.et_price_start, "field 'etPriceStart'");
    view = finder.findRequiredView(source, R.id.et_price_end, "field 'etPriceEnd'");
    target.etPriceEnd = (EditText) finder.castView(view, R.id.et_price_end, "field 'etPriceEnd'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = (EditText) finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    // The button and rlNet are used right after binding by WantedEditAct.initEvent, which adds a
    // click listener and sets up the loading and error container.
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = (RelativeLayout) finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = (TextView) finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * This hook exists so a subclass can supply an unbinder that clears extra fields; bind always
   * goes through it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * It holds the one target it clears, and the target is released after the first unbind.
   */
  protected static class InnerUnbinder<T extends WantedEditAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind one-shot: the first call clears target, so a repeat call
      // throws instead of working on a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if something still holds this
      // Unbinder.
      target = null;
    }

    /**
     * This method nulls the same 23 fields that bind assigns, in the same order. A field added to
     * bind must also be cleared here, or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.editPublicGang = null;
      target.rlShipType = null;
      target.tvTonnage = null;
      target.etTonnageStart = null;
      target.etTonnageEnd = null;
      target.tvShipAge = null;
      target.editShipAge = null;
      target.tvShipType = null;
      target.editShipType = null;
      target.tvShipMuch = null;
      target.etPriceStart = null;
      target.etPriceEnd = null;
      target.tvName = null;
      target.editName = null;
      target.tvPhone = null;
      target.editPhone = null;
      target.tvRemark = null;
      target.editRemark = null;
      target.button = null;
      target.rlNet = null;
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
    }
  }
}
