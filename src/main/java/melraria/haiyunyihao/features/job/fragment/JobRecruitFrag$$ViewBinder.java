/*
 * Binds the recruitment fragment's search row, filter row and list view through ButterKnife's
 * Finder, and returns an unbinder that later clears those three fields. bind looks up each id as a
 * required view and casts it to the field's declared type. The returned InnerUnbinder keeps the
 * target only until its single unbind call.
 */
package melraria.haiyunyihao.features.job.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class JobRecruitFrag$$ViewBinder<T extends JobRecruitFrag> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails on an absent id instead of leaving the field null, and the quoted
        // text names the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = (View) finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
        target.llFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'llFilter'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (MultiRecycleView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        return unbinder;
    }


    /**
     * Protected so that a subclass binder can return its own unbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends JobRecruitFrag> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws here instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the same three fields that bind set, so the fragment holds no views after
         * unbinding.
         */
        protected void unbind(T target) {
            target.llSearch = null;
            target.llFilter = null;
            target.recyclerView = null;
        }
    }
}
