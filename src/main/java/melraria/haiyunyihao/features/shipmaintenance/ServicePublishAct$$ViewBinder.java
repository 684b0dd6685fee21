/*
 * Wires the views of the service-publishing screen into its activity and releases them later. bind
 * looks up each required view by resource id in the given source, casts it to the field's declared
 * type and stores it on the target. The returned unbinder keeps that target and later sets each of
 * those fields back to null. bind must run before any of these fields are read, and unbind may run
 * only once per bind.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.MyListView;

/**
 * ButterKnife ViewBinder for ServicePublishAct; the bound type T lets the same binder serve any
 * subclass while writing the package-visible fields directly.
 */
public class ServicePublishAct$$ViewBinder<T extends ServicePublishAct> implements ViewBinder<T> {
  /**
   * Fills the bound fields in a fixed order and returns an unbinder for the same target;
   * description strings such as "field 'mrProduct'" appear only in the error raised when a view is
   * missing or has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is filled and keeps the same target object that the
    // lines below write into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so a
    // layout lacking any of these ids stops binding at that view; castView then converts the found
    // view to the field's type, for example MyListView here.
    view = finder.findRequiredView(source, R.id.mr_product, "field 'mrProduct'");
    target.mrProduct = finder.castView(view, R.id.mr_product, "field 'mrProduct'");
    view = finder.findRequiredView(source, R.id.ll_add_product, "field 'llAddProduct'");
    target.llAddProduct = finder.castView(view, R.id.ll_add_product, "field 'llAddProduct'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.grid_img_del, "field 'gridImgDel'");
    target.gridImgDel = finder.castView(view, R.id.grid_img_del, "field 'gridImgDel'");
    view = finder.findRequiredView(source, R.id.grid_img_add, "field 'gridImgAdd'");
    target.gridImgAdd = finder.castView(view, R.id.grid_img_add, "field 'gridImgAdd'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_konggang, "field 'tvKonggang'");
    target.tvKonggang = finder.castView(view, R.id.tv_konggang, "field 'tvKonggang'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.tv_konggang_time, "field 'tvKonggangTime'");
    target.tvKonggangTime = finder.castView(view, R.id.tv_konggang_time, "field 'tvKonggangTime'");
    view = finder.findRequiredView(source, R.id.edit_public_time, "field 'editPublicTime'");
    target.editPublicTime = finder.castView(view, R.id.edit_public_time, "field 'editPublicTime'");
    view = finder.findRequiredView(source, R.id.tv_hangxian, "field 'tvHangxian'");
    target.tvHangxian = finder.castView(view, R.id.tv_hangxian, "field 'tvHangxian'");
    view = finder.findRequiredView(source, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    target.editPublicHangxian = finder.castView(view, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    view = finder.findRequiredView(source, R.id.tv_ship_height, "field 'tvShipHeight'");
    target.tvShipHeight = finder.castView(view, R.id.tv_ship_height, "field 'tvShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
    // v9 and v6 are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v9, "field 'v9'");
    target.v9 = view;
    view = finder.findRequiredView(source, R.id.et_covers, "field 'etCovers'");
    target.etCovers = finder.castView(view, R.id.et_covers, "field 'etCovers'");
    view = finder.findRequiredView(source, R.id.text13, "field 'text13'");
    target.text13 = finder.castView(view, R.id.text13, "field 'text13'");
    view = finder.findRequiredView(source, R.id.v6, "field 'v6'");
    target.v6 = view;
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.rl_main_service, "field 'rlMainService'");
    target.rlMainService = finder.castView(view, R.id.rl_main_service, "field 'rlMainService'");
    view = finder.findRequiredView(source, R.id.rl_gangkou, "field 'rlGangkou'");
    target.rlGangkou = finder.castView(view, R.id.rl_gangkou, "field 'rlGangkou'");
    view = finder.findRequiredView(source, R.id.sv_net, "field 'svNet'");
    target.svNet = finder.castView(view, R.id.sv_net, "field 'svNet'");
    view = finder.findRequiredView(source, R.id.tv_gangkou, "field 'tvGangkou'");
    target.tvGangkou = finder.castView(view, R.id.tv_gangkou, "field 'tvGangkou'");
    view = finder.findRequiredView(source, R.id.public_gang, "field 'publicGang'");
    target.publicGang = finder.castView(view, R.id.public_gang, "field 'publicGang'");
    // The caller keeps this unbinder and calls unbind on it when the views are no longer needed.
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields, while bind stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbinding, then drops it so the unbinder no longer refers to
   * the activity or its views.
   */
  protected static class InnerUnbinder<T extends ServicePublishAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; subclasses change what gets cleared by
     * overriding unbind(T) instead.
     */
    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so if unbind(T) throws, the target is still held
      // and the state check has not yet been used up.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the activity stops
     * holding its views; any field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.mrProduct = null;
      target.llAddProduct = null;
      target.root = null;
      target.gridImgDel = null;
      target.gridImgAdd = null;
      target.tvPublish = null;
      target.title = null;
      target.toolbar = null;
      target.tvKonggang = null;
      target.editPublicGang = null;
      target.tvKonggangTime = null;
      target.editPublicTime = null;
      target.tvHangxian = null;
      target.editPublicHangxian = null;
      target.tvShipHeight = null;
      target.editShipHeight = null;
      target.tvPerson = null;
      target.editPerson = null;
      target.text8 = null;
      target.v9 = null;
      target.etCovers = null;
      target.text13 = null;
      target.v6 = null;
      target.etComment = null;
      target.rlMainService = null;
      target.rlGangkou = null;
      target.svNet = null;
      target.tvGangkou = null;
      target.publicGang = null;
    }
  }
}
