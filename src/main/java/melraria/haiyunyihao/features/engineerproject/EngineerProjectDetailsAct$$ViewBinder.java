/*
 * Looks up each view of an EngineerProjectDetailsAct layout by resource id and stores it in the
 * matching field of the target, then returns an unbinder that later sets those same seventeen
 * fields to null. bind() asks for createUnbinder() first and then resolves every view through the
 * Finder in turn, so a subclass can supply its own InnerUnbinder. The unbinder keeps the target
 * only until unbind() runs once, and a second call fails with an IllegalStateException.
 */
package melraria.haiyunyihao.features.engineerproject;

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

public class EngineerProjectDetailsAct$$ViewBinder<T extends EngineerProjectDetailsAct> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id makes findRequiredView throw, and castView fails if the
   * view does not match the field's type. Binding therefore stops at the first mismatch, and the
   * fields after it stay unset. The quoted field names appear only in those failure messages.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gv_shop_phone, "field 'gvShopPhone'");
    target.gvShopPhone = finder.castView(view, R.id.gv_shop_phone, "field 'gvShopPhone'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The collect icon sits under the id add_address rather than an id named after the field.
    // Changing that layout id means changing this pair of lines and the matching @BindView in the
    // activity together.
    view = finder.findRequiredView(source, R.id.add_address, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.add_address, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    view = finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
    target.ivSee = finder.castView(view, R.id.iv_see, "field 'ivSee'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
    target.tvSeeNum = finder.castView(view, R.id.tv_see_num, "field 'tvSeeNum'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_need_ship, "field 'tvNeedShip'");
    target.tvNeedShip = finder.castView(view, R.id.tv_need_ship, "field 'tvNeedShip'");
    view = finder.findRequiredView(source, R.id.tv_project_unit, "field 'tvProjectUnit'");
    target.tvProjectUnit = finder.castView(view, R.id.tv_project_unit, "field 'tvProjectUnit'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EngineerProjectDetailsAct> implements Unbinder {
    /**
     * Set to null after the first unbind(), which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because this method is final, the double-unbind guard cannot be skipped, so any extra
     * clearing work belongs in unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list every field that bind() assigns; a field bound there but not cleared here
     * keeps its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.gvShopPhone = null;
      target.toolbar = null;
      target.tvPhoneNum = null;
      target.button = null;
      target.ivCollect = null;
      target.floatingActionButton = null;
      target.ivSee = null;
      target.rl = null;
      target.tvSeeNum = null;
      target.title = null;
      target.tvProjectName = null;
      target.tvNeedShip = null;
      target.tvProjectUnit = null;
      target.tvContactPhone = null;
      target.tvContact = null;
      target.tvRemark = null;
      target.scrollView = null;
    }
  }
}
