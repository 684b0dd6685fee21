/*
 * Connects each view-typed field of a PublishShipAct to the view that has the matching layout id,
 * and later disconnects those fields. bind looks each id up in the source through the Finder and
 * casts the result to the field's declared type. It then returns an InnerUnbinder built around the
 * same target. That unbinder keeps the target until unbind sets every bound field back to null and
 * drops its reference, so it can be used only once.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.view.AutoHeightListView;
import melraria.haiyunyihao.widget.ContainsEmojiEditText;

/**
 * Generic over T, so the same code binds a subclass of PublishShipAct. It writes the target's
 * fields directly, so they must be visible from this package.
 */
public class PublishShipAct$$ViewBinder<T extends PublishShipAct> implements ViewBinder<T> {
  /**
   * The unbinder is created first but returned only at the end, so if a lookup fails part way
   * through, the caller never receives an unbinder. Each findRequiredView and castView call takes
   * the field's description only to build the error message. That error is raised when the id is
   * missing from source, or when the view found there is not of the field's type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch reference reused for every lookup; after each step it holds only the view found
    // last.
    View view;
    view = finder.findRequiredView(source, R.id.rl_empty_port, "field 'rlEmptyPort'");
    target.rlEmptyPort = finder.castView(view, R.id.rl_empty_port, "field 'rlEmptyPort'");
    view = finder.findRequiredView(source, R.id.rl_empty_date, "field 'rlEmptyDate'");
    target.rlEmptyDate = finder.castView(view, R.id.rl_empty_date, "field 'rlEmptyDate'");
    view = finder.findRequiredView(source, R.id.rl_empty_route, "field 'rlEmptyRoute'");
    target.rlEmptyRoute = finder.castView(view, R.id.rl_empty_route, "field 'rlEmptyRoute'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The target field is declared as a plain View, so the found view is assigned as is and needs
    // no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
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
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_wecat, "field 'tvWecat'");
    target.tvWecat = finder.castView(view, R.id.tv_wecat, "field 'tvWecat'");
    view = finder.findRequiredView(source, R.id.edit_wecat, "field 'editWecat'");
    target.editWecat = finder.castView(view, R.id.edit_wecat, "field 'editWecat'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
    target.editCompany = finder.castView(view, R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.edit_news, "field 'editNews'");
    target.editNews = finder.castView(view, R.id.edit_news, "field 'editNews'");
    // Cast to AutoHeightListView, the type the activity declares for its list.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_add_ship, "field 'tvAddShip'");
    target.tvAddShip = finder.castView(view, R.id.tv_add_ship, "field 'tvAddShip'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.et_search_ship_name, "field 'etSearchShipName'");
    target.etSearchShipName = finder.castView(view, R.id.et_search_ship_name, "field 'etSearchShipName'");
    view = finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'");
    target.rlNet = finder.castView(view, R.id.rl_net, "field 'rlNet'");
    view = finder.findRequiredView(source, R.id.tv_show_all, "field 'tvShowAll'");
    target.tvShowAll = finder.castView(view, R.id.tv_show_all, "field 'tvShowAll'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    // The field is a ContainsEmojiEditText, so this cast fails if the layout puts a plain EditText
    // at this id.
    view = finder.findRequiredView(source, R.id.edit_ship_name, "field 'editShipName'");
    target.editShipName = finder.castView(view, R.id.edit_ship_name, "field 'editShipName'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass of this binder can return its own InnerUnbinder subclass that
   * clears extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * target is the only state here; it refers to the bound activity until the first unbind and is
   * null afterwards.
   */
  protected static class InnerUnbinder<T extends PublishShipAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be bypassed: a second call finds target null and
     * throws. The unbind(T) hook runs before the reference is dropped, so it still receives the
     * activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same set of fields that bind assigned, so the activity stops holding those views.
     * A field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.rlEmptyPort = null;
      target.rlEmptyDate = null;
      target.rlEmptyRoute = null;
      target.title = null;
      target.toolbar = null;
      target.view = null;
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
      target.tvPhone = null;
      target.editPhone = null;
      target.tvWecat = null;
      target.editWecat = null;
      target.tvCompany = null;
      target.editCompany = null;
      target.tvNews = null;
      target.editNews = null;
      target.listView = null;
      target.tvAddShip = null;
      target.button = null;
      target.etSearchShipName = null;
      target.rlNet = null;
      target.tvShowAll = null;
      target.tvShipName = null;
      target.editShipName = null;
    }
  }
}
