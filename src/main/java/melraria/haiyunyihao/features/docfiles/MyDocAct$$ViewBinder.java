/*
 * Binds the list, title, add_address text and toolbar views of a MyDocAct to its fields, looking
 * each up by id in source and casting it to the field's type. Because nothing gets a listener, the
 * unbinder keeps only the target and, on unbind, sets those four fields back to null. A repeated
 * unbind throws IllegalStateException, since the target is cleared after the first call.
 */
package melraria.haiyunyihao.features.docfiles;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

public class MyDocAct$$ViewBinder<T extends MyDocAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this description string when the id is missing, so each of
        // the four views must exist in source.
        view = finder.findRequiredView(source, R.id.mv_doc_list, "field 'mvDocList'");
        target.mvDocList = finder.castView(view, R.id.mv_doc_list, "field 'mvDocList'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
        target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MyDocAct> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The check on target turns any second unbind into an IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears each bound field so the activity stops holding its views once unbinding runs.
         */
        protected void unbind(T target) {
            target.mvDocList = null;
            target.title = null;
            target.addAddress = null;
            target.toolbar = null;
        }
    }
}
