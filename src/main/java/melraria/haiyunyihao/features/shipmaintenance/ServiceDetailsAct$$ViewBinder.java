/*
 * Connects ServiceDetailsAct's view fields to the views of its layout and later releases them,
 * using Butter Knife's ViewBinder contract. bind takes each id in turn, asks the Finder for the
 * required view inside source, casts it to the field's declared type and stores it on the target.
 * It returns an InnerUnbinder holding the target, whose unbind nulls the same set of fields and
 * can run only once.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.clans.fab.FloatingActionButton;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

public class ServiceDetailsAct$$ViewBinder<T extends ServiceDetailsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned last, after every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout has no view
    // with this id, so a renamed or removed id breaks bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the type of the target field, and a type mismatch also
    // fails with the quoted field in its message.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gv_shop_phone, "field 'gvShopPhone'");
    target.gvShopPhone = finder.castView(view, R.id.gv_shop_phone, "field 'gvShopPhone'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    // The field ivCollect is bound to the id add_address; the id and the field name differ, and
    // both must match the @BindView in the activity.
    view = finder.findRequiredView(source, R.id.add_address, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.add_address, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
    target.ivSee = finder.castView(view, R.id.iv_see, "field 'ivSee'");
    view = finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
    target.tvSeeNum = finder.castView(view, R.id.tv_see_num, "field 'tvSeeNum'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_maintainType, "field 'tvMaintainType'");
    target.tvMaintainType = finder.castView(view, R.id.tv_maintainType, "field 'tvMaintainType'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_port, "field 'tvPort'");
    target.tvPort = finder.castView(view, R.id.tv_port, "field 'tvPort'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceDetailsAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity from this unbinder and arms the guard above.
      this.target = null;
    }

    /**
     * Every field that bind assigns is nulled here, so a new binding needs a matching line in both
     * methods.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.gvShopPhone = null;
      target.button = null;
      target.tvPhoneNum = null;
      target.ivCollect = null;
      target.floatingActionButton = null;
      target.tvAddress = null;
      target.title = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.rl = null;
      target.tvName = null;
      target.tvMaintainType = null;
      target.tvRemark = null;
      target.tvContact = null;
      target.scrollView = null;
      target.tvPort = null;
    }
  }
}
