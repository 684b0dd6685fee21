/*
 * Connects the views of a ShipDataAct layout to the activity's fields and disconnects them again.
 * bind looks up each required id in the source through the Finder, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder holding that target. Calling
 * unbind on that object sets every one of those fields back to null and drops the target, so it
 * works only once.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.clans.fab.FloatingActionButton;

import melraria.haiyunyihao.R;

/**
 * T is bounded by ShipDataAct, so the same binder fills these fields on any subclass of the
 * activity exactly as on the base class.
 */
public class ShipDataAct$$ViewBinder<T extends ShipDataAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all of them succeed. A
    // missing id or a view of the wrong type makes the Finder throw and aborts bind, and the
    // quoted string names the field in that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup, and each pair of lines below overwrites it
    // before casting.
    View view;
    view = finder.findRequiredView(source, R.id.tv_public, "field 'tvPublic'");
    target.tvPublic = (TextView) finder.castView(view, R.id.tv_public, "field 'tvPublic'");
    view = finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
    target.ivSee = (ImageView) finder.castView(view, R.id.iv_see, "field 'ivSee'");
    view = finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
    target.tvSeeNum = (TextView) finder.castView(view, R.id.tv_see_num, "field 'tvSeeNum'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall'");
    target.btnCall = (LinearLayout) finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = (TextView) finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = (TextView) finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The view field is declared as a plain View, so the found view is stored without a cast.
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = (TextView) finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_empty_loading_port, "field 'tvEmptyLoadingPort'");
    target.tvEmptyLoadingPort = (TextView) finder.castView(view, R.id.tv_empty_loading_port, "field 'tvEmptyLoadingPort'");
    view = finder.findRequiredView(source, R.id.tv_route, "field 'tvRoute'");
    target.tvRoute = (TextView) finder.castView(view, R.id.tv_route, "field 'tvRoute'");
    view = finder.findRequiredView(source, R.id.tv_empty_loading_date, "field 'tvEmptyLoadingDate'");
    target.tvEmptyLoadingDate = (TextView) finder.castView(view, R.id.tv_empty_loading_date, "field 'tvEmptyLoadingDate'");
    view = finder.findRequiredView(source, R.id.tv_tonnge, "field 'tvTonnge'");
    target.tvTonnge = (TextView) finder.castView(view, R.id.tv_tonnge, "field 'tvTonnge'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = (TextView) finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_weixinhao, "field 'tvWeixinhao'");
    target.tvWeixinhao = (TextView) finder.castView(view, R.id.tv_weixinhao, "field 'tvWeixinhao'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass, for example one
   * whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the single target whose fields bind filled in, until unbind releases it.
   */
  protected static class InnerUnbinder<T extends ShipDataAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each result of bind can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled releases the activity and makes the
      // check above fail on any later call.
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned. A field added to bind must also be added here, or
     * it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.tvPublic = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.rl = null;
      target.btnCall = null;
      target.tvPhoneNum = null;
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.view = null;
      target.tvPublishTime = null;
      target.tvEmptyLoadingPort = null;
      target.tvRoute = null;
      target.tvEmptyLoadingDate = null;
      target.tvTonnge = null;
      target.tvCompany = null;
      target.tvContact = null;
      target.tvShipName = null;
      target.tvRemark = null;
      target.tvWeixinhao = null;
      target.fab = null;
    }
  }
}
