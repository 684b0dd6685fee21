/*
 * Wires the views of a ShipOwnerEyeAct layout into its fields and clears them again. bind looks up
 * each of eight views by id in the given source, casts it to the field's type and stores it on the
 * target. It then returns an InnerUnbinder holding that target. Calling unbind on it nulls the
 * same eight fields, and it works only once per bind.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ShipOwnerEyeAct$$ViewBinder<T extends ShipOwnerEyeAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every view is found.
    // findRequiredView throws with the quoted field text when an id is absent, so a failed lookup
    // leaves earlier fields set and returns no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_ship, "field 'tvShip'");
    target.tvShip = finder.castView(view, R.id.tv_ship, "field 'tvShip'");
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto'");
    target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.tv_technical_support, "field 'tvTechnicalSupport'");
    target.tvTechnicalSupport = finder.castView(view, R.id.tv_technical_support, "field 'tvTechnicalSupport'");
    view = finder.findRequiredView(source, R.id.activity_ship_owner_eye, "field 'activityShipOwnerEye'");
    target.activityShipOwnerEye = finder.castView(view, R.id.activity_ship_owner_eye, "field 'activityShipOwnerEye'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipOwnerEyeAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag. It is nulled after the fields are cleared, so a
      // second unbind throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind sets; a field added to bind but not here would keep its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.title = null;
      target.addAddress = null;
      target.toolbar = null;
      target.tvShip = null;
      target.tvTakePhoto = null;
      target.tvVideo = null;
      target.tvTechnicalSupport = null;
      target.activityShipOwnerEye = null;
    }
  }
}
