/*
 * Connects the view fields of the ship-auction details activity to views found in a source through
 * ButterKnife's Finder, and clears them again. bind looks up 28 ids as required views, casts each
 * view to its field's declared type and stores it on the target. It then returns an InnerUnbinder
 * that holds the target. Calling unbind on that object nulls the same 28 fields and drops the
 * target reference, so a second call throws IllegalStateException. Any view added or removed must
 * change the field lists in both bind and unbind.
 */
package melraria.haiyunyihao.features.shipauction;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

/**
 * T is bounded by ShipAuctiondetailsAct so bind can write the activity's package-private view
 * fields directly, since both classes sit in the same package.
 */
public class ShipAuctiondetailsAct$$ViewBinder<T extends ShipAuctiondetailsAct> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup. Each findRequiredView call fails with an exception
   * if the id is absent from source, and the quoted field name is what that error reports.
   * castView reports a view of the wrong type with the same description, so one missing or
   * mistyped view stops the whole bind.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShipAuctiondetailsAct$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gv_shop_phone, "field 'gvShopPhone'");
    target.gvShopPhone = (AutoGridView) finder.castView(view, R.id.gv_shop_phone, "field 'gvShopPhone'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (LinearLayout) finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = (TextView) finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    // The id add_address fills the field ivCollect; the activity's onClick matches
    // R.id.add_address to handle clicks on this image.
    view = finder.findRequiredView(source, R.id.add_address, "field 'ivCollect'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.add_address, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
    target.ivSee = (ImageView) finder.castView(view, R.id.iv_see, "field 'ivSee'");
    view = finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
    target.tvSeeNum = (TextView) finder.castView(view, R.id.tv_see_num, "field 'tvSeeNum'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_publish_price, "field 'tvPublishPrice'");
    target.tvPublishPrice = (TextView) finder.castView(view, R.id.tv_publish_price, "field 'tvPublishPrice'");
    view = finder.findRequiredView(source, R.id.tv_shipName, "field 'tvShipName'");
    target.tvShipName = (TextView) finder.castView(view, R.id.tv_shipName, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.manufacturer, "field 'manufacturer'");
    target.manufacturer = (TextView) finder.castView(view, R.id.manufacturer, "field 'manufacturer'");
    view = finder.findRequiredView(source, R.id.tv_tonnge, "field 'tvTonnge'");
    target.tvTonnge = (TextView) finder.castView(view, R.id.tv_tonnge, "field 'tvTonnge'");
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = (TextView) finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.tv_molde, "field 'tvMolde'");
    target.tvMolde = (TextView) finder.castView(view, R.id.tv_molde, "field 'tvMolde'");
    view = finder.findRequiredView(source, R.id.tv_horse_power, "field 'tvHorsePower'");
    target.tvHorsePower = (TextView) finder.castView(view, R.id.tv_horse_power, "field 'tvHorsePower'");
    view = finder.findRequiredView(source, R.id.tv_ship_long, "field 'tvShipLong'");
    target.tvShipLong = (TextView) finder.castView(view, R.id.tv_ship_long, "field 'tvShipLong'");
    view = finder.findRequiredView(source, R.id.tv_ship_width, "field 'tvShipWidth'");
    target.tvShipWidth = (TextView) finder.castView(view, R.id.tv_ship_width, "field 'tvShipWidth'");
    view = finder.findRequiredView(source, R.id.tv_ship_deep, "field 'tvShipDeep'");
    target.tvShipDeep = (TextView) finder.castView(view, R.id.tv_ship_deep, "field 'tvShipDeep'");
    view = finder.findRequiredView(source, R.id.tv_ship_draft, "field 'tvShipDraft'");
    target.tvShipDraft = (TextView) finder.castView(view, R.id.tv_ship_draft, "field 'tvShipDraft'");
    view = finder.findRequiredView(source, R.id.tv_acution_company, "field 'tvAcutionCompany'");
    target.tvAcutionCompany = (TextView) finder.castView(view, R.id.tv_acution_company, "field 'tvAcutionCompany'");
    view = finder.findRequiredView(source, R.id.tv_acution_time, "field 'tvAcutionTime'");
    target.tvAcutionTime = (TextView) finder.castView(view, R.id.tv_acution_time, "field 'tvAcutionTime'");
    view = finder.findRequiredView(source, R.id.tv_acution_web, "field 'tvAcutionWeb'");
    target.tvAcutionWeb = (TextView) finder.castView(view, R.id.tv_acution_web, "field 'tvAcutionWeb'");
    view = finder.findRequiredView(source, R.id.tv_acution_address, "field 'tvAcutionAddress'");
    target.tvAcutionAddress = (TextView) finder.castView(view, R.id.tv_acution_address, "field 'tvAcutionAddress'");
    view = finder.findRequiredView(source, R.id.auction_suggest, "field 'auctionSuggest'");
    target.auctionSuggest = (TextView) finder.castView(view, R.id.auction_suggest, "field 'auctionSuggest'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // The id keeps its mixed case, tv_ship_Life, while the field is named tvShipLift; both must
    // match their declarations exactly.
    view = finder.findRequiredView(source, R.id.tv_ship_Life, "field 'tvShipLift'");
    target.tvShipLift = (TextView) finder.castView(view, R.id.tv_ship_Life, "field 'tvShipLift'");
    // The caller must keep this unbinder to release the view references later; nothing else in
    // this class holds it.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The class is static, so an unbinder keeps only the activity and not the binder that created
   * it.
   */
  protected static class InnerUnbinder<T extends ShipAuctiondetailsAct> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; unbind() sets it after clearing the
     * fields.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so that its order holds: check, clear the fields, then forget the
     * target. This makes any second call throw instead of clearing the fields twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The method nulls exactly the fields that bind assigned, in the same order. After it runs,
     * any code in the activity that reads these fields gets null.
     */
    protected void unbind(T target) {
      target.gvShopPhone = null;
      target.toolbar = null;
      target.button = null;
      target.tvPhoneNum = null;
      target.ivCollect = null;
      target.title = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.rl = null;
      target.tvPublishPrice = null;
      target.tvShipName = null;
      target.manufacturer = null;
      target.tvTonnge = null;
      target.tvShipType = null;
      target.tvMolde = null;
      target.tvHorsePower = null;
      target.tvShipLong = null;
      target.tvShipWidth = null;
      target.tvShipDeep = null;
      target.tvShipDraft = null;
      target.tvAcutionCompany = null;
      target.tvAcutionTime = null;
      target.tvAcutionWeb = null;
      target.tvAcutionAddress = null;
      target.auctionSuggest = null;
      target.tvContact = null;
      target.tvRemark = null;
      target.tvShipLift = null;
    }
  }
}
