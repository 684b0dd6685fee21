/*
 * Binds the views of a QiuRentEdit activity to its annotated fields and clears them again later.
 * bind looks up each layout id in the source, casts the view to the field's type and stores it on
 * the target, then returns an unbinder that holds the same target. Calling unbind on that unbinder
 * sets every bound field back to null and forgets the target, so a second call fails. The ids and
 * fields here have to match the @BindView fields declared in QiuRentEdit.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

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
 * The type parameter lets subclasses of QiuRentEdit reuse the same bindings, since every field is
 * reached through a reference of type T.
 */
public class QiuRentEdit$$ViewBinder<T extends QiuRentEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so it can later null out
    // exactly the fields that are filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // inflated layout, so a layout without any of these ids cannot bind at all; castView then
    // casts the view to the field's declared type, such as TextView or EditText.
    view = finder.findRequiredView(source, R.id.tv_tonnage, "field 'tvTonnage'");
    target.tvTonnage = finder.castView(view, R.id.tv_tonnage, "field 'tvTonnage'");
    view = finder.findRequiredView(source, R.id.et_tonnage_start, "field 'etTonnageStart'");
    target.etTonnageStart = finder.castView(view, R.id.et_tonnage_start, "field 'etTonnageStart'");
    view = finder.findRequiredView(source, R.id.et_tonnage_end, "field 'etTonnageEnd'");
    target.etTonnageEnd = finder.castView(view, R.id.et_tonnage_end, "field 'etTonnageEnd'");
    view = finder.findRequiredView(source, R.id.tv_ship_age, "field 'tvShipAge'");
    target.tvShipAge = finder.castView(view, R.id.tv_ship_age, "field 'tvShipAge'");
    view = finder.findRequiredView(source, R.id.edit_ship_age, "field 'editShipAge'");
    target.editShipAge = finder.castView(view, R.id.edit_ship_age, "field 'editShipAge'");
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'editShipType'");
    target.editShipType = finder.castView(view, R.id.edit_ship_type, "field 'editShipType'");
    view = finder.findRequiredView(source, R.id.tv_ship_much, "field 'tvShipMuch'");
    target.tvShipMuch = finder.castView(view, R.id.tv_ship_much, "field 'tvShipMuch'");
    view = finder.findRequiredView(source, R.id.et_price_start, "field 'etPriceStart'");
    target.etPriceStart = finder.castView(view, R.id.et_price_start, "field 'etPriceStart'");
    view = finder.findRequiredView(source, R.id.et_price_end, "field 'etPriceEnd'");
    target.etPriceEnd = finder.castView(view, R.id.et_price_end, "field 'etPriceEnd'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    // By this point all twenty fields have been assigned, in the same order in which unbind clears
    // them.
    return unbinder;
  }

  /**
   * A protected factory method, so a subclass binder can return its own InnerUnbinder subclass
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the reference to the bound activity until unbind runs, and a null target is what marks
   * the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends QiuRentEdit> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means this unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Clears the same twenty fields that bind assigns, so the activity holds no view references
     * afterwards; subclasses can override this to clear more.
     */
    protected void unbind(T target) {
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
      target.editPublicGang = null;
      target.rlShipType = null;
    }
  }
}
