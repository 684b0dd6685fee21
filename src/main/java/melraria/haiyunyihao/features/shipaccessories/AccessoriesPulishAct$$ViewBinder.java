/*
 * Binds each view field of the publish activity to the view with the matching resource id in the
 * given source, and returns an unbinder that later nulls those same fields. bind looks up every id
 * with findRequiredView and casts the result to the field's declared type, except for the three
 * plain View fields, which are stored uncast. It then hands the target to an InnerUnbinder
 * obtained through createUnbinder. That unbinder works once: unbind clears every field and then
 * drops its reference, so a second call throws. The ids and fields listed in bind and in unbind
 * must stay in step with the activity's annotated fields.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.MyListView;

public class AccessoriesPulishAct$$ViewBinder<T extends AccessoriesPulishAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is absent, findRequiredView
    // fails the whole bind, and the quoted description names the field in the resulting error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mr_product, "field 'mrProduct'");
    target.mrProduct = finder.castView(view, R.id.mr_product, "field 'mrProduct'");
    view = finder.findRequiredView(source, R.id.ll_add_product, "field 'llAddProduct'");
    target.llAddProduct = finder.castView(view, R.id.ll_add_product, "field 'llAddProduct'");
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
    view = finder.findRequiredView(source, R.id.tv_ship_height, "field 'tvShipHeight'");
    target.tvShipHeight = finder.castView(view, R.id.tv_ship_height, "field 'tvShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.tv_hangxian, "field 'tvHangxian'");
    target.tvHangxian = finder.castView(view, R.id.tv_hangxian, "field 'tvHangxian'");
    view = finder.findRequiredView(source, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    target.editPublicHangxian = finder.castView(view, R.id.edit_public_hangxian, "field 'editPublicHangxian'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    view = finder.findRequiredView(source, R.id.v5, "field 'v5'");
    // v5, v9 and v6 are declared as plain View, so the found view is assigned directly without
    // castView.
    target.v5 = view;
    view = finder.findRequiredView(source, R.id.et_product, "field 'etProduct'");
    target.etProduct = finder.castView(view, R.id.et_product, "field 'etProduct'");
    view = finder.findRequiredView(source, R.id.text8, "field 'text8'");
    target.text8 = finder.castView(view, R.id.text8, "field 'text8'");
    view = finder.findRequiredView(source, R.id.v9, "field 'v9'");
    target.v9 = view;
    view = finder.findRequiredView(source, R.id.grid_img_add, "field 'gridImgAdd'");
    target.gridImgAdd = finder.castView(view, R.id.grid_img_add, "field 'gridImgAdd'");
    view = finder.findRequiredView(source, R.id.grid_img_del, "field 'gridImgDel'");
    target.gridImgDel = finder.castView(view, R.id.grid_img_del, "field 'gridImgDel'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.et_covers, "field 'etCovers'");
    target.etCovers = finder.castView(view, R.id.et_covers, "field 'etCovers'");
    view = finder.findRequiredView(source, R.id.text13, "field 'text13'");
    target.text13 = finder.castView(view, R.id.text13, "field 'text13'");
    view = finder.findRequiredView(source, R.id.v6, "field 'v6'");
    target.v6 = view;
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService'");
    target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = finder.findRequiredView(source, R.id.edit_ship_type, "field 'etshipType'");
    target.etshipType = finder.castView(view, R.id.edit_ship_type, "field 'etshipType'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can supply its own InnerUnbinder subtype. By default it simply
   * wraps the target that bind has just filled.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccessoriesPulishAct> implements Unbinder {
    /**
     * Non-null only between bind and the first unbind, so this field doubles as the "already
     * unbound" flag checked in unbind().
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding. After the first successful call target is null, so any
      // later call throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled means the unbinder no longer holds the
      // activity once unbinding is done.
      target = null;
    }

    /**
     * Nulls the same fields, in the same order, that bind assigned. A subclass overriding this
     * must still clear these fields if it adds its own.
     */
    protected void unbind(T target) {
      target.mrProduct = null;
      target.llAddProduct = null;
      target.title = null;
      target.toolbar = null;
      target.tvKonggang = null;
      target.editPublicGang = null;
      target.tvKonggangTime = null;
      target.editPublicTime = null;
      target.tvShipHeight = null;
      target.editShipHeight = null;
      target.tvHangxian = null;
      target.editPublicHangxian = null;
      target.tvPerson = null;
      target.editPerson = null;
      target.text7 = null;
      target.v5 = null;
      target.etProduct = null;
      target.text8 = null;
      target.v9 = null;
      target.gridImgAdd = null;
      target.gridImgDel = null;
      target.root = null;
      target.etCovers = null;
      target.text13 = null;
      target.v6 = null;
      target.etComment = null;
      target.rlService = null;
      target.tvPublish = null;
      target.rlType = null;
      target.etshipType = null;
    }
  }
}
