/*
 * Binds each view field of PortseEditAct to the view with the matching resource id, and returns an
 * unbinder that later sets those same fields back to null. bind looks up every id through the
 * Finder, casts the found view to the field's type and assigns it onto the target. It then hands
 * back an InnerUnbinder holding that target. That unbinder works once: after unbind() it drops the
 * target, and a second call throws. Any field added to bind needs a matching null assignment in
 * InnerUnbinder.unbind(T), or the view stays referenced after unbinding.
 */
package melraria.haiyunyihao.features.mypublic.activity.editact;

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

/*
 * Generated code. Do not modify!
 */
public class PortseEditAct$$ViewBinder<T extends PortseEditAct> implements ViewBinder<T> {
  /**
   * Field lookups run in the fixed order below, and all go through the same local `view` variable.
   * The first id the Finder cannot locate stops the binding, so fields after it are left
   * unassigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only stores the target, so it can be returned once every
    // field has been filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the quoted text names the target field, so a failure message points at
    // 'title' rather than a bare id.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is declared as a plain View, so the found view is assigned directly without a
    // castView step.
    target.view = view;
    view = (View) finder.findRequiredView(source, R.id.tv_gangkou, "field 'tvGangkou'");
    target.tvGangkou = finder.castView(view, R.id.tv_gangkou, "field 'tvGangkou'");
    view = (View) finder.findRequiredView(source, R.id.public_gang, "field 'publicGang'");
    target.publicGang = finder.castView(view, R.id.public_gang, "field 'publicGang'");
    view = (View) finder.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei'");
    target.tvFenlei = finder.castView(view, R.id.tv_fenlei, "field 'tvFenlei'");
    view = (View) finder.findRequiredView(source, R.id.edit_public_fenlei, "field 'editPublicFenlei'");
    target.editPublicFenlei = finder.castView(view, R.id.edit_public_fenlei, "field 'editPublicFenlei'");
    view = (View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = (View) finder.findRequiredView(source, R.id.edit_shop_name, "field 'editShopName'");
    target.editShopName = finder.castView(view, R.id.edit_shop_name, "field 'editShopName'");
    view = (View) finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = (View) finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = (View) finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = (View) finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = (View) finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = (View) finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = (View) finder.findRequiredView(source, R.id.rl_gangkou, "field 'rlGangkou'");
    target.rlGangkou = finder.castView(view, R.id.rl_gangkou, "field 'rlGangkou'");
    view = (View) finder.findRequiredView(source, R.id.rl_fenlei, "field 'rlFenlei'");
    target.rlFenlei = finder.castView(view, R.id.rl_fenlei, "field 'rlFenlei'");
    view = (View) finder.findRequiredView(source, R.id.my_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.my_scrollview, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can return its own InnerUnbinder subclass,
   * with extra fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbinding. It clears every field that bind assigned, so the
   * activity no longer keeps those views referenced.
   */
  protected static class InnerUnbinder<T extends PortseEditAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of silently
      // nulling nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what makes the unbinder single-use and lets the activity be
      // collected.
      target = null;
    }

    /**
     * Protected so a subclass can clear further fields. It must null the same set of fields that
     * bind assigns, here all twenty-three.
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
