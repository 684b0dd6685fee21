/*
 * Connects each annotated view field of a PostPublishAct to its view in the layout, and later
 * clears those fields again. bind looks up every id through the Finder in source, casts the view
 * to the field's type and stores it on the target. It then returns an InnerUnbinder that holds
 * that target, and calling unbind on it nulls the same fields in one pass. The list of fields set
 * in bind and the list cleared in unbind must stay in step, so a field added to one needs adding
 * to the other.
 */
package melraria.haiyunyihao.features.portserve;

import android.support.v7.widget.Toolbar;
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

public class PostPublishAct$$ViewBinder<T extends PostPublishAct> implements ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes binding fail at
   * that field instead of leaving it null. The string argument names the field in that failure.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all fields are set. A
    // failed lookup therefore leaves the target partly bound, with no unbinder handed back.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The plain View field needs no cast, so the found view is stored as it is.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_gangkou, "field 'tvGangkou'");
    target.tvGangkou = finder.castView(view, R.id.tv_gangkou, "field 'tvGangkou'");
    view = finder.findRequiredView(source, R.id.public_gang, "field 'publicGang'");
    target.publicGang = finder.castView(view, R.id.public_gang, "field 'publicGang'");
    view = finder.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei'");
    target.tvFenlei = finder.castView(view, R.id.tv_fenlei, "field 'tvFenlei'");
    view = finder.findRequiredView(source, R.id.edit_public_fenlei, "field 'editPublicFenlei'");
    target.editPublicFenlei = finder.castView(view, R.id.edit_public_fenlei, "field 'editPublicFenlei'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.edit_shop_name, "field 'editShopName'");
    target.editShopName = finder.castView(view, R.id.edit_shop_name, "field 'editShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rl_gangkou, "field 'rlGangkou'");
    target.rlGangkou = finder.castView(view, R.id.rl_gangkou, "field 'rlGangkou'");
    view = finder.findRequiredView(source, R.id.rl_fenlei, "field 'rlFenlei'");
    target.rlFenlei = finder.castView(view, R.id.rl_fenlei, "field 'rlFenlei'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.my_scrollview, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity until unbind, and the target reference also serves as the "still
   * bound" flag.
   */
  protected static class InnerUnbinder<T extends PostPublishAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means the unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Nulls every field that bind set, so the views can no longer be reached through the activity
     * after unbind.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.view = null;
      target.tvGangkou = null;
      target.publicGang = null;
      target.tvFenlei = null;
      target.editPublicFenlei = null;
      target.tvShopName = null;
      target.editShopName = null;
      target.tvShopAddress = null;
      target.editAddress = null;
      target.tvName = null;
      target.editName = null;
      target.tvPhone = null;
      target.editPhone = null;
      target.imgGrid = null;
      target.tvRemark = null;
      target.editRemark = null;
      target.button = null;
      target.rl = null;
      target.rlGangkou = null;
      target.rlFenlei = null;
      target.mScrollView = null;
    }
  }
}
