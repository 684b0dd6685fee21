/*
 * Binds the four view fields of an EngineerProjectFrg to views looked up by id in a source, and
 * returns an unbinder that clears them again. bind finds each required view, casts it to its
 * field's type and assigns it. createUnbinder supplies the InnerUnbinder, which holds the target
 * until unbind runs once and then nulls every field that bind set.
 */
package melraria.haiyunyihao.features.engineerproject.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class EngineerProjectFrg$$ViewBinder<T extends EngineerProjectFrg> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        EngineerProjectFrg$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The field name is passed as the description ButterKnife reports if the id is missing,
        // and castView converts the View to the type of the field it is assigned to.
        view = finder.findRequiredView(source, R.id.lv_engineer_project, "field 'lvEngineerProject'");
        target.lvEngineerProject = finder.castView(view, R.id.lv_engineer_project, "field 'lvEngineerProject'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
        target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
        return unbinder;
    }

    /**
     * Protected, so a subclass of this binder can return its own InnerUnbinder subclass that also
     * clears extra fields.
     */
    protected EngineerProjectFrg$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new EngineerProjectFrg$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EngineerProjectFrg> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is nulled after clearing, so a second unbind
            // throws instead of touching the fragment again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the four fields bind assigned, so a field added to bind must also be
         * cleared here.
         */
        protected void unbind(T target) {
            target.lvEngineerProject = null;
            target.llSearch = null;
            target.refresh = null;
            target.llFilter = null;
        }
    }
}
