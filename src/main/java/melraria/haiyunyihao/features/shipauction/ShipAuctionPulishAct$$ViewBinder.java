/*
 * Connects ShipAuctionPulishAct's annotated view fields to the views of its layout, and later
 * clears them. bind looks up each of the 25 views by resource ID through the ButterKnife Finder,
 * casts each one to its field's type and assigns it. It then returns an InnerUnbinder that holds
 * the activity. Calling unbind on that object once sets the same 25 fields back to null.
 */
package melraria.haiyunyihao.features.shipauction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

/**
 * 拍卖发布
 */
public class ShipAuctionPulishAct$$ViewBinder<T extends ShipAuctionPulishAct> implements ViewBinder<T> {
  /**
   * Each pair of calls finds a view by ID in source and casts it to the target field's declared
   * type. The quoted field description goes into the exception ButterKnife raises when a required
   * view is absent or has the wrong type. So a layout that lacks one of these IDs fails here,
   * during binding, rather than later with a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.edit_public_time, "field 'editPublicTime'");
    target.editPublicTime = finder.castView(view, R.id.edit_public_time, "field 'editPublicTime'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = finder.castView(view, R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, R.id.edit_news, "field 'editNews'");
    target.editNews = finder.castView(view, R.id.edit_news, "field 'editNews'");
    view = finder.findRequiredView(source, R.id.edit_use_year, "field 'editUseYear'");
    target.editUseYear = finder.castView(view, R.id.edit_use_year, "field 'editUseYear'");
    view = finder.findRequiredView(source, R.id.edit_engine_type, "field 'editEngineType'");
    target.editEngineType = finder.castView(view, R.id.edit_engine_type, "field 'editEngineType'");
    view = finder.findRequiredView(source, R.id.edit_factory, "field 'editFactory'");
    target.editFactory = finder.castView(view, R.id.edit_factory, "field 'editFactory'");
    view = finder.findRequiredView(source, R.id.edit_horse_power, "field 'editHorsePower'");
    target.editHorsePower = finder.castView(view, R.id.edit_horse_power, "field 'editHorsePower'");
    view = finder.findRequiredView(source, R.id.edit_length, "field 'editLength'");
    target.editLength = finder.castView(view, R.id.edit_length, "field 'editLength'");
    view = finder.findRequiredView(source, R.id.edit_molded_breadth, "field 'editMoldedBreadth'");
    target.editMoldedBreadth = finder.castView(view, R.id.edit_molded_breadth, "field 'editMoldedBreadth'");
    view = finder.findRequiredView(source, R.id.edit_molded_depth, "field 'editMoldedDepth'");
    target.editMoldedDepth = finder.castView(view, R.id.edit_molded_depth, "field 'editMoldedDepth'");
    view = finder.findRequiredView(source, R.id.edit_draft, "field 'editDraft'");
    target.editDraft = finder.castView(view, R.id.edit_draft, "field 'editDraft'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'editContact'");
    target.editContact = finder.castView(view, R.id.edit_contact, "field 'editContact'");
    view = finder.findRequiredView(source, R.id.edit_contact_phone, "field 'editContactPhone'");
    target.editContactPhone = finder.castView(view, R.id.edit_contact_phone, "field 'editContactPhone'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    // edit_tv_shipType is bound as a TextView, not an EditText, because the activity sets its text
    // from the ship-type selection result.
    view = finder.findRequiredView(source, R.id.edit_tv_shipType, "field 'editTvShipType'");
    target.editTvShipType = finder.castView(view, R.id.edit_tv_shipType, "field 'editTvShipType'");
    return unbinder;
  }

  /**
   * A subclass of this binder can override this factory to return an InnerUnbinder subclass whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity between bind and unbind. Its target field also records whether
   * unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends ShipAuctionPulishAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-shot check cannot be skipped. A second call throws IllegalStateException
     * because target was set to null after the first call. Dropping the reference also stops this
     * unbinder from keeping the activity reachable.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind. A view field added to bind needs a matching line
     * here, otherwise the activity keeps a reference to that view after unbinding.
     */
    protected void unbind(T target) {
      target.imgGrid = null;
      target.scrollView = null;
      target.rlTime = null;
      target.tvTime = null;
      target.button = null;
      target.editPublicGang = null;
      target.editPublicTime = null;
      target.editShipHeight = null;
      target.editPerson = null;
      target.editPhone = null;
      target.editWecat = null;
      target.editNews = null;
      target.editUseYear = null;
      target.editEngineType = null;
      target.editFactory = null;
      target.editHorsePower = null;
      target.editLength = null;
      target.editMoldedBreadth = null;
      target.editMoldedDepth = null;
      target.editDraft = null;
      target.editContact = null;
      target.editContactPhone = null;
      target.editRemark = null;
      target.rlShipType = null;
      target.editTvShipType = null;
    }
  }
}
