/*
 * Binds ShipMovementAct's list, title-row and title-text fields by id. Each lookup is required and
 * cast to the field's declared type. The returned unbinder nulls all three fields once, and a
 * second unbind throws.
 */
package melraria.haiyunyihao.features.mypublic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ShipMovementAct$$ViewBinder<T extends ShipMovementAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_ship_movement, "field 'rvShipMovement'");
    target.rvShipMovement = finder.castView(view, R.id.rv_ship_movement, "field 'rvShipMovement'");
    view = finder.findRequiredView(source, R.id.rl_pallet_title, "field 'rlPalletTitle'");
    target.rlPalletTitle = finder.castView(view, R.id.rl_pallet_title, "field 'rlPalletTitle'");
    // The field named title is bound to R.id.title_tv; the field name and the id name differ.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShipMovementAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field assigned in bind is cleared here, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.rvShipMovement = null;
      target.rlPalletTitle = null;
      target.title = null;
    }
  }
}
