/*
 * Connects the views of the card template screen to fields of an ElectronicCard and sends clicks
 * on eight card views to its one onViewClicked handler. bind looks up each required view by id in
 * source and casts it into the matching target field. For clickable views it also stores the raw
 * view on the unbinder and attaches a debouncing listener that forwards the click. The returned
 * InnerUnbinder works once: its unbind detaches those listeners and nulls the fields, and a second
 * call throws.
 */
package melraria.haiyunyihao.features.docfiles;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class ElectronicCard$$ViewBinder<T extends ElectronicCard> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView raises an error when the id is absent from source, and the description
        // string names the field and method the view was needed for in that error.
        view = finder.findRequiredView(source, R.id.rl_gold_card, "field 'rlGoldCard' and method 'onViewClicked'");
        target.rlGoldCard = finder.castView(view, R.id.rl_gold_card, "field 'rlGoldCard'");
        // Keeping the raw view lets unbind remove the listener later without going through the
        // target field, which unbind sets to null.
        unbinder.rlGoldCardView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread before it forwards to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_black_gold_card, "field 'llBlackGoldCard' and method 'onViewClicked'");
        target.llBlackGoldCard = finder.castView(view, R.id.ll_black_gold_card, "field 'llBlackGoldCard'");
        unbinder.llBlackGoldCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_red_card, "field 'llRedCard' and method 'onViewClicked'");
        target.llRedCard = finder.castView(view, R.id.ll_red_card, "field 'llRedCard'");
        unbinder.llRedCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_narmal_card, "field 'llNarmalCard' and method 'onViewClicked'");
        target.llNarmalCard = finder.castView(view, R.id.ll_narmal_card, "field 'llNarmalCard'");
        unbinder.llNarmalCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title, addAddress and toolbar are bound as fields only; with no listener to remove, the
        // unbinder keeps no view for them.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
        target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ll_ice_boat_card, "field 'llIceBoatCard' and method 'onViewClicked'");
        target.llIceBoatCard = finder.castView(view, R.id.ll_ice_boat_card, "field 'llIceBoatCard'");
        unbinder.llIceBoatCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_wheel_card, "field 'llWheelCard' and method 'onViewClicked'");
        target.llWheelCard = finder.castView(view, R.id.ll_wheel_card, "field 'llWheelCard'");
        unbinder.llWheelCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sea_card, "field 'llSeaCard' and method 'onViewClicked'");
        target.llSeaCard = finder.castView(view, R.id.ll_sea_card, "field 'llSeaCard'");
        unbinder.llSeaCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The orange card has a click method but no field in ElectronicCard, so no cast is made
        // and only the unbinder holds the view.
        view = finder.findRequiredView(source, R.id.ll_orange_card, "method 'onViewClicked'");
        unbinder.llOrangeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory so a subclass of this binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbinding, plus each view that received a click listener.
     */
    protected static class InnerUnbinder<T extends ElectronicCard> implements Unbinder {
        private T target;
        View rlGoldCardView;
        View llBlackGoldCardView;
        View llRedCardView;
        View llNarmalCardView;
        View llIceBoatCardView;
        View llWheelCardView;
        View llSeaCardView;
        View llOrangeCardView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails with
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removing each listener drops the anonymous listener's reference to the target, and then
         * the matching field is cleared.
         */
        protected void unbind(T target) {
            rlGoldCardView.setOnClickListener(null);
            target.rlGoldCard = null;
            llBlackGoldCardView.setOnClickListener(null);
            target.llBlackGoldCard = null;
            llRedCardView.setOnClickListener(null);
            target.llRedCard = null;
            llNarmalCardView.setOnClickListener(null);
            target.llNarmalCard = null;
            target.title = null;
            target.addAddress = null;
            target.toolbar = null;
            llIceBoatCardView.setOnClickListener(null);
            target.llIceBoatCard = null;
            llWheelCardView.setOnClickListener(null);
            target.llWheelCard = null;
            llSeaCardView.setOnClickListener(null);
            target.llSeaCard = null;
            // The orange card has no target field, so clearing its listener is the only step for
            // it.
            llOrangeCardView.setOnClickListener(null);
        }
    }
}
