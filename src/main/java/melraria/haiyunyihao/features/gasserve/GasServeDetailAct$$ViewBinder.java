/*
 * Connects each view field of a GasServeDetailAct to the view with the matching id in its layout,
 * and lets the caller drop those references later. bind looks up twenty ids through the Finder,
 * casts each view to the field's declared type, stores it on the target, and returns an
 * InnerUnbinder holding that same target. Calling unbind on that object sets all twenty fields
 * back to null and then forgets the target. The pair must therefore be used in the order bind,
 * then at most one unbind.
 */
package melraria.haiyunyihao.features.gasserve;

import android.view.View;
import android.widget.ImageButton;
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

@SuppressWarnings("Convert2Diamond")
public class GasServeDetailAct$$ViewBinder<T extends GasServeDetailAct> implements ViewBinder<T> {
  /**
   * Subclasses can override this to return their own InnerUnbinder, for example one that also
   * clears fields they add; bind always obtains its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops binding with
   * an error naming the field from the quoted description, instead of leaving that field null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines first finds the view, then castView converts it to the field's declared
    // type; a view of the wrong class fails at this step with the same field description.
    view = finder.findRequiredView(source, R.id.ibtn, "field 'ibtn'");
    target.ibtn = finder.castView(view, R.id.ibtn, "field 'ibtn'");
    view = finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing'");
    target.tvXiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // topLine is declared as a plain View, so the found view is stored without a cast.
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
    target.ivSee = finder.castView(view, R.id.iv_see, "field 'ivSee'");
    view = finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
    target.tvSeeNum = finder.castView(view, R.id.tv_see_num, "field 'tvSeeNum'");
    view = finder.findRequiredView(source, R.id.tv_ton, "field 'tvTon'");
    target.tvTon = finder.castView(view, R.id.tv_ton, "field 'tvTon'");
    view = finder.findRequiredView(source, R.id.tv_ship_num, "field 'tvShipNum'");
    target.tvShipNum = finder.castView(view, R.id.tv_ship_num, "field 'tvShipNum'");
    view = finder.findRequiredView(source, R.id.tv_ship_age, "field 'tvShipAge'");
    target.tvShipAge = finder.castView(view, R.id.tv_ship_age, "field 'tvShipAge'");
    view = finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
    target.tvShipType = finder.castView(view, R.id.tv_ship_type, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_phone, "field 'btnPhone'");
    target.btnPhone = finder.castView(view, R.id.btn_phone, "field 'btnPhone'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    view = finder.findRequiredView(source, R.id.tv_shipname, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_shipname, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    return unbinder;
  }

  /**
   * Keeps the bound target so the bindings can be cleared exactly once; a null target marks them
   * as already released.
   */
  protected static class InnerUnbinder<T extends GasServeDetailAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of silently doing nothing, so a double release shows up at
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are nulled means this unbinder no longer keeps the
      // activity reachable, even if the unbinder itself is still held.
      target = null;
    }

    /**
     * Overridable hook that nulls the same twenty fields that bind set; a subclass that adds
     * bindings should call this and then clear its own fields.
     */
    protected void unbind(T target) {
      target.ibtn = null;
      target.tvXiangqing = null;
      target.ivCollect = null;
      target.ll = null;
      target.topLine = null;
      target.ivSee = null;
      target.tvSeeNum = null;
      target.tvTon = null;
      target.tvShipNum = null;
      target.tvShipAge = null;
      target.tvShipType = null;
      target.imgGrid = null;
      target.rl = null;
      target.scrollView = null;
      target.btnPhone = null;
      target.tvPhoneNum = null;
      target.floatingActionButton = null;
      target.tvShipName = null;
      target.tvContact = null;
      target.tvRemark = null;
    }
  }
}
