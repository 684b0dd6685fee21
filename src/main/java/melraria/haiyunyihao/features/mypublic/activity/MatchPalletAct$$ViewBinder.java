/*
 * Connects five views of the match-pallet screen to fields of a MatchPalletAct: the multi-list,
 * three header text views and the clickable ship layout. Each view is looked up with
 * findRequiredView, which reports the quoted field description if the id is absent. It is then
 * cast to the field's type. The returned unbinder nulls the same five fields when unbind is
 * called, and it can do this only once.
 */
package melraria.haiyunyihao.features.mypublic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class MatchPalletAct$$ViewBinder<T extends MatchPalletAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start, so a failed lookup further down never leaves
    // an unbinder pointing elsewhere.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mv_match_pallet, "field 'mvMatchPallet'");
    target.mvMatchPallet = finder.castView(view, R.id.mv_match_pallet, "field 'mvMatchPallet'");
    view = finder.findRequiredView(source, R.id.tv_publish_portOfLoading, "field 'tvPublishPortOfLoading'");
    target.tvPublishPortOfLoading = finder.castView(view, R.id.tv_publish_portOfLoading, "field 'tvPublishPortOfLoading'");
    view = finder.findRequiredView(source, R.id.tv_publish_weight, "field 'tvPublishWeight'");
    target.tvPublishWeight = finder.castView(view, R.id.tv_publish_weight, "field 'tvPublishWeight'");
    view = finder.findRequiredView(source, R.id.tv_publish_date, "field 'tvPublishDate'");
    target.tvPublishDate = finder.castView(view, R.id.tv_publish_date, "field 'tvPublishDate'");
    view = finder.findRequiredView(source, R.id.ll_ship_dyn, "field 'llShipDyn'");
    target.llShipDyn = finder.castView(view, R.id.ll_ship_dyn, "field 'llShipDyn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MatchPalletAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of silently passing, because target is cleared after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These must be the same fields that bind assigns; a field added to bind has to be nulled here
     * as well.
     */
    protected void unbind(T target) {
      target.mvMatchPallet = null;
      target.tvPublishPortOfLoading = null;
      target.tvPublishWeight = null;
      target.tvPublishDate = null;
      target.llShipDyn = null;
    }
  }
}
