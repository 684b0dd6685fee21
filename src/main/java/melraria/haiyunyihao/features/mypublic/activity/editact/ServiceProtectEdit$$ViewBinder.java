/*
 * Binds the views of a ServiceProtectEdit screen to that screen's fields and later releases them.
 * bind looks up each required view by resource id in the source, casts it to the field's declared
 * type and stores it on the target. It then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object sets every field bind filled back to null and drops the target, so
 * unbind has to follow bind and can run only once.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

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
 * T is bounded by ServiceProtectEdit, so one binder serves that class and any subclass that
 * inherits these fields.
 */
public class ServiceProtectEdit$$ViewBinder<T extends melraria.haiyunyihao.features.mypublic.activity.editact.ServiceProtectEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first but only returned after every lookup below succeeds; if any
    // lookup throws, the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted field
    // description goes into the error so the missing binding can be traced. Every later pair of
    // lines follows the same find-then-cast pattern.
    view = finder.findRequiredView(source, R.id.mr_product, "field 'mrProduct'");
    // castView casts the found view to the declared type of mrProduct; if the layout uses a
    // different widget type under this id, the cast fails and reports the same id and description.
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
    view = finder.findRequiredView(source, R.id.v9, "field 'v9'");
    // v9 is declared as a plain View, so the found view is stored without a cast; v6 further down
    // is handled the same way.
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
    view = finder.findRequiredView(source, R.id.public_gang, "field 'publicGang'");
    target.publicGang = finder.castView(view, R.id.public_gang, "field 'publicGang'");
    view = finder.findRequiredView(source, R.id.rl_gangkou, "field 'rlGangkou'");
    target.rlGangkou = finder.castView(view, R.id.rl_gangkou, "field 'rlGangkou'");
    view = finder.findRequiredView(source, R.id.sv_net, "field 'svNet'");
    target.svNet = finder.castView(view, R.id.sv_net, "field 'svNet'");
    return unbinder;
  }

  /**
   * A protected hook, so a binder for a subclass can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.mypublic.activity.editact.ServiceProtectEdit> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so a double unbind is reported instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared means the unbinder no longer keeps the
      // screen reachable, and it arms the check above.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order. A field added to bind needs a
     * matching line here, or its view stays referenced after unbind.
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
      target.publicGang = null;
      target.rlGangkou = null;
      target.svNet = null;
    }
  }
}
