/*
 * Binds each view field of a GasServeEditAct to the view with the matching resource id, and later
 * clears those fields again. bind creates an InnerUnbinder for the target, then looks up each view
 * in source through the Finder, casts it to the field's declared type and assigns it. It returns
 * that unbinder, which holds the target until unbind nulls the same nineteen fields. Call order
 * matters: bind first, then unbind exactly once, because a second unbind throws.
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
import melraria.haiyunyihao.view.AutoHeightListView;
import melraria.haiyunyihao.widget.AutoGridView;

public class GasServeEditAct$$ViewBinder<T extends GasServeEditAct> implements ViewBinder<T> {
  /**
   * Every field goes through the same two steps: findRequiredView fetches the view by id, and
   * castView converts it to the field's type. The quoted field name is used in the error if a
   * lookup fails. Because the lookups run one after another, fields bound before a failing id are
   * already assigned when the exception leaves this method.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and it keeps its own reference to target for the
    // later unbind.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_add_ship, "field 'tvAddShip'");
    target.tvAddShip = finder.castView(view, R.id.tv_add_ship, "field 'tvAddShip'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = finder.castView(view, R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
    target.editCompany = finder.castView(view, R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, R.id.edit_news, "field 'editNews'");
    target.editNews = finder.castView(view, R.id.edit_news, "field 'editNews'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    target.editPublicGang = finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    view = finder.findRequiredView(source, R.id.tv_wecat, "field 'tvWecat'");
    target.tvWecat = finder.castView(view, R.id.tv_wecat, "field 'tvWecat'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, for example one
   * that also clears extra fields in its unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity between bind and unbind, and drops it once the fields are cleared.
   */
  protected static class InnerUnbinder<T extends GasServeEditAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check is the only guard against double use: after the first call target is null, so
     * a second call throws IllegalStateException instead of clearing the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference means this unbinder no longer holds the activity after unbinding.
      target = null;
    }

    /**
     * Must list exactly the fields that bind assigns. A field that bind sets but that is left out
     * here stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.title = null;
      target.toolbar = null;
      target.imgGrid = null;
      target.listView = null;
      target.scrollView = null;
      target.tvAddShip = null;
      target.editShipHeight = null;
      target.editPerson = null;
      target.editPhone = null;
      target.editWecat = null;
      target.editCompany = null;
      target.editNews = null;
      target.button = null;
      target.editPublicGang = null;
      target.tvWecat = null;
      target.tvCompany = null;
      target.tvNews = null;
      target.rlNet = null;
      target.rlShipType = null;
    }
  }
}
