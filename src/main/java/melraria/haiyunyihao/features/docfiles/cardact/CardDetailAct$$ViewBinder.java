/*
 * Looks up each of the six views that CardDetailAct holds, by resource id in the given source,
 * casts each to its field's type and stores it on the activity. It then returns an unbinder that
 * later sets those same fields back to null. bind must run before the activity touches the fields.
 * The unbinder clears them once and throws on any later call.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.library.PhotoView;

import melraria.haiyunyihao.R;

public class CardDetailAct$$ViewBinder<T extends CardDetailAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so the same instance can
        // later clear exactly the fields set below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description is passed so that Finder's error for a missing or wrongly
        // typed view can name the field involved.
        view = (View) finder.findRequiredView(source, R.id.tv_shared_image, "field 'tvSharedImage'");
        target.tvSharedImage = (TextView) finder.castView(view, R.id.tv_shared_image, "field 'tvSharedImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_save_image, "field 'tvSaveImage'");
        target.tvSaveImage = (TextView) finder.castView(view, R.id.tv_save_image, "field 'tvSaveImage'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
        target.addAddress = (TextView) finder.castView(view, R.id.add_address, "field 'addAddress'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.iv_doc_detail, "field 'ivDocDetail'");
        target.ivDocDetail = (PhotoView) finder.castView(view, R.id.iv_doc_detail, "field 'ivDocDetail'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CardDetailAct> implements Unbinder {
        /**
         * A non-null target means the bindings are still live; unbind sets it to null to mark them
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and fails here instead of clearing fields
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must null the same six fields that bind assigns, so no view reference outlives the
         * unbinding.
         */
        protected void unbind(T target) {
            target.tvSharedImage = null;
            target.tvSaveImage = null;
            target.title = null;
            target.addAddress = null;
            target.toolbar = null;
            target.ivDocDetail = null;
        }
    }
}
