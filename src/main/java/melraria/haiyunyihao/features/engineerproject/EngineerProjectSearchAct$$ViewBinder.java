/*
 * Binds the five view fields of the project search screen: each view is looked up by id from a
 * source through a Finder, cast to the field's type, and stored on the target. The returned
 * unbinder keeps the target until its single unbind call, which nulls those same fields.
 */
package melraria.haiyunyihao.features.engineerproject;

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

public class EngineerProjectSearchAct$$ViewBinder<T extends EngineerProjectSearchAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the target, so the fields set below
        // can be cleared later through it.
        EngineerProjectSearchAct$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // The required lookup fails rather than return null when the id is absent from the source;
        // the quoted text names the field in the error, and castView reports a view of the wrong
        // type the same way.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = (View) finder.findRequiredView(source, R.id.listview, "field \'listview\'");
        target.listview = (ListView) finder.castView(view, R.id.listview, "field \'listview\'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field \'ivDelete\'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field \'ivDelete\'");
        view = (View) finder.findRequiredView(source, R.id.et_search_word, "field \'etSearchWord\'");
        target.etSearchWord = (EditText) finder.castView(view, R.id.et_search_word, "field \'etSearchWord\'");
        view = (View) finder.findRequiredView(source, R.id.refresh, "field \'refresh\'");
        target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field \'refresh\'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass can return its own unbinder that clears extra fields.
     */
    protected EngineerProjectSearchAct$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new EngineerProjectSearchAct$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EngineerProjectSearchAct> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding works only once: the target is nulled after the first call, so a second call
         * finds null and throws.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the five fields that bind set, so the activity no longer holds those
         * views.
         */
        protected void unbind(T target) {
            target.toolbar = null;
            target.listview = null;
            target.ivDelete = null;
            target.etSearchWord = null;
            target.refresh = null;
        }
    }
}
