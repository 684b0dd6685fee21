/*
 * Binds each widget of the gas-serve publishing screen onto the matching package-visible field of
 * the activity, and later clears those fields. bind looks up fifteen views by resource id through
 * the ButterKnife Finder, casts each one to its field's type and stores it on the target. It then
 * returns an InnerUnbinder that holds the same target. The first unbind call nulls all fifteen
 * fields. Any later call throws, because the unbinder has already dropped its target.
 */
package melraria.haiyunyihao.features.gasserve;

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

public class GasServePublishAct$$ViewBinder<T extends melraria.haiyunyihao.features.gasserve.GasServePublishAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every required view
    // has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One local is reused for all fifteen lookups. The quoted description names the field in the
    // error the Finder reports when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = (AutoGridView) finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (AutoHeightListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_add_ship, "field 'tvAddShip'");
    target.tvAddShip = (TextView) finder.castView(view, R.id.tv_add_ship, "field 'tvAddShip'");
    view = finder.findRequiredView(source, R.id.edit_ship_height, "field 'editShipHeight'");
    target.editShipHeight = (EditText) finder.castView(view, R.id.edit_ship_height, "field 'editShipHeight'");
    view = finder.findRequiredView(source, R.id.edit_person, "field 'editPerson'");
    target.editPerson = (EditText) finder.castView(view, R.id.edit_person, "field 'editPerson'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = (EditText) finder.castView(view, R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
    target.editCompany = (EditText) finder.castView(view, R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, R.id.edit_news, "field 'editNews'");
    target.editNews = (EditText) finder.castView(view, R.id.edit_news, "field 'editNews'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl_ship_type, "field 'rlShipType'");
    target.rlShipType = (RelativeLayout) finder.castView(view, R.id.rl_ship_type, "field 'rlShipType'");
    view = finder.findRequiredView(source, R.id.edit_public_gang, "field 'editPublicGang'");
    // This view is bound as a TextView, matching the declared field type, even though its id and
    // name read like an input field.
    target.editPublicGang = (TextView) finder.castView(view, R.id.edit_public_gang, "field 'editPublicGang'");
    return unbinder;
  }

  /**
   * Kept protected and separate so that a subclass can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.gasserve.GasServePublishAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The held target doubles as a "still bound" flag: null means the fields were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, so a second unbind fails fast
      // instead of clearing nothing.
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, so the activity no longer points at its
     * views.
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
      target.rlShipType = null;
      target.editPublicGang = null;
    }
  }
}
