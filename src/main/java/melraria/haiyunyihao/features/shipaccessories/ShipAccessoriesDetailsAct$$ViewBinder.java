/*
 * Connects each of the seventeen view fields of ShipAccessoriesDetailsAct to its view and returns
 * an Unbinder that later clears them. bind looks up every id through the Finder, casts the view to
 * the field's type and assigns it to the target. It then returns the InnerUnbinder from
 * createUnbinder, which holds the target. Calling unbind on that object nulls the same seventeen
 * fields once, and a second call fails because the held target has already been dropped.
 */
package melraria.haiyunyihao.features.shipaccessories;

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

public class ShipAccessoriesDetailsAct$$ViewBinder<T extends melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesDetailsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first but returned only after all seventeen lookups, so a lookup that
    // throws hands no unbinder to the caller, while fields assigned before it stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls has the same shape. findRequiredView fails with the quoted field
    // description when the id is not found under source, and castView converts the view to the
    // declared field type, naming the same field if that fails.
    view = finder.findRequiredView(source, R.id.gv_shop_phone, "field 'gvShopPhone'");
    target.gvShopPhone = finder.castView(view, R.id.gv_shop_phone, "field 'gvShopPhone'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    // The field ivCollect is bound to R.id.add_address, and the activity's onClick reacts to that
    // same id for the follow toggle.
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
    view = finder.findRequiredView(source, R.id.tv_mian_product, "field 'tvMianProduct'");
    target.tvMianProduct = finder.castView(view, R.id.tv_mian_product, "field 'tvMianProduct'");
    view = finder.findRequiredView(source, R.id.tv_main_server, "field 'tvMainServer'");
    target.tvMainServer = finder.castView(view, R.id.tv_main_server, "field 'tvMainServer'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    return unbinder;
  }

  /**
   * Protected and separate from bind so that a subclass can return its own InnerUnbinder that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesDetailsAct> implements Unbinder {
    /**
     * Not final: it is set to null after the first unbind, and that null is how a repeated call is
     * detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.gvShopPhone = null;
      target.toolbar = null;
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
      target.tvMianProduct = null;
      target.tvMainServer = null;
      target.tvContact = null;
      target.tvRemark = null;
      target.scrollView = null;
    }
  }
}
