/*
 * Binds the eight view fields of a MatchShipAct from a view source by resource id and returns an
 * unbinder that later clears them. bind looks up each id, casts the view to the field's declared
 * type and assigns it. createUnbinder is a protected hook, so a subclass can supply its own
 * InnerUnbinder. The unbinder keeps the target until unbind is called once; a second call throws.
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

public class MatchShipAct$$ViewBinder<T extends MatchShipAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target, so the caller gets it back after all
    // fields are assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup is required: if the source has no view with this id, binding fails, and the
    // quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.rv_match_ship, "field 'rvMatchShip'");
    target.rvMatchShip = finder.castView(view, R.id.rv_match_ship, "field 'rvMatchShip'");
    view = finder.findRequiredView(source, R.id.tv_publish_portOfLoading, "field 'tvPublishPortOfLoading'");
    target.tvPublishPortOfLoading = finder.castView(view, R.id.tv_publish_portOfLoading, "field 'tvPublishPortOfLoading'");
    view = finder.findRequiredView(source, R.id.tv_publish_weight, "field 'tvPublishWeight'");
    target.tvPublishWeight = finder.castView(view, R.id.tv_publish_weight, "field 'tvPublishWeight'");
    view = finder.findRequiredView(source, R.id.tv_publish_date, "field 'tvPublishDate'");
    target.tvPublishDate = finder.castView(view, R.id.tv_publish_date, "field 'tvPublishDate'");
    view = finder.findRequiredView(source, R.id.tv_publish_portOfDischange, "field 'tvPublishPortOfDischange'");
    target.tvPublishPortOfDischange = finder.castView(view, R.id.tv_publish_portOfDischange, "field 'tvPublishPortOfDischange'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_publish_price, "field 'tvPublishPrice'");
    target.tvPublishPrice = finder.castView(view, R.id.tv_publish_price, "field 'tvPublishPrice'");
    view = finder.findRequiredView(source, R.id.ll_pallet, "field 'llPallet'");
    target.llPallet = finder.castView(view, R.id.ll_pallet, "field 'llPallet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MatchShipAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target below marks this unbinder as spent, so calling unbind twice throws here
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the activity keeps no references to its views after
     * unbinding; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.rvMatchShip = null;
      target.tvPublishPortOfLoading = null;
      target.tvPublishWeight = null;
      target.tvPublishDate = null;
      target.tvPublishPortOfDischange = null;
      target.tvGoodsName = null;
      target.tvPublishPrice = null;
      target.llPallet = null;
    }
  }
}
