/*
 * Connects the activity's view fields to the views found by resource id, and later clears them
 * again. bind looks up each of the five required views in the given source, casts it into the
 * matching target field and returns an unbinder that holds the target. Calling unbind on that
 * unbinder nulls the same five fields, and it may be called only once.
 */
package melraria.haiyunyihao.features.shipauction;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ShipAuctionSearchAct$$ViewBinder<T extends ShipAuctionSearchAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source, and the description string names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.et_search_word, "field 'etSearchWord'");
    target.etSearchWord = finder.castView(view, R.id.et_search_word, "field 'etSearchWord'");
    view = finder.findRequiredView(source, R.id.lv_ship_auction, "field 'lvShipAuction'");
    target.lvShipAuction = finder.castView(view, R.id.lv_ship_auction, "field 'lvShipAuction'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    return unbinder;
  }

  /**
   * This is a separate protected step so that a subclass can return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShipAuctionSearchAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first call, so a second unbind fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.ivDelete = null;
      target.etSearchWord = null;
      target.lvShipAuction = null;
      target.refresh = null;
    }
  }
}
