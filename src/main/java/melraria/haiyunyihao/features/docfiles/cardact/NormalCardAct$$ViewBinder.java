/*
 * Connects the views of a NormalCardAct layout to that activity's fields, and later detaches them.
 * bind looks up each view by id through the Finder, casts it to the field's type and stores it on
 * the target. The save button also gets a debouncing click listener that calls
 * target.onViewClicked. The returned InnerUnbinder keeps the target and the button view, so that
 * its unbind can null every field and remove the listener; unbind can succeed only once.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class NormalCardAct$$ViewBinder<T extends melraria.haiyunyihao.features.docfiles.cardact.NormalCardAct> implements ViewBinder<T> {
    /**
     * findRequiredView throws if source has no view with the id, so every field is non-null once
     * bind returns. Each description string names the field, and for the button also the click
     * method, so a failure message points at the member that could not be bound.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_normal_card_company, "field 'tvNormalCardCompany'");
        target.tvNormalCardCompany = finder.castView(view, R.id.tv_normal_card_company, "field 'tvNormalCardCompany'");
        view = finder.findRequiredView(source, R.id.tv_normal_name, "field 'tvNormalName'");
        target.tvNormalName = finder.castView(view, R.id.tv_normal_name, "field 'tvNormalName'");
        view = finder.findRequiredView(source, R.id.tv_red_job_title, "field 'tvRedJobTitle'");
        target.tvRedJobTitle = finder.castView(view, R.id.tv_red_job_title, "field 'tvRedJobTitle'");
        view = finder.findRequiredView(source, R.id.tv_normal_fix_phone, "field 'tvNormalFixPhone'");
        target.tvNormalFixPhone = finder.castView(view, R.id.tv_normal_fix_phone, "field 'tvNormalFixPhone'");
        view = finder.findRequiredView(source, R.id.tv_normal_phone, "field 'tvNormalPhone'");
        target.tvNormalPhone = finder.castView(view, R.id.tv_normal_phone, "field 'tvNormalPhone'");
        view = finder.findRequiredView(source, R.id.tv_normal_email, "field 'tvNormalEmail'");
        target.tvNormalEmail = finder.castView(view, R.id.tv_normal_email, "field 'tvNormalEmail'");
        view = finder.findRequiredView(source, R.id.tv_normal_wechat, "field 'tvNormalWechat'");
        target.tvNormalWechat = finder.castView(view, R.id.tv_normal_wechat, "field 'tvNormalWechat'");
        view = finder.findRequiredView(source, R.id.tv_normal_addr, "field 'tvNormalAddr'");
        target.tvNormalAddr = finder.castView(view, R.id.tv_normal_addr, "field 'tvNormalAddr'");
        view = finder.findRequiredView(source, R.id.ll_narmal_card, "field 'llNarmalCard'");
        target.llNarmalCard = finder.castView(view, R.id.ll_narmal_card, "field 'llNarmalCard'");
        view = finder.findRequiredView(source, R.id.et_normal_company, "field 'etNormalCompany'");
        target.etNormalCompany = finder.castView(view, R.id.et_normal_company, "field 'etNormalCompany'");
        view = finder.findRequiredView(source, R.id.et_normal_name, "field 'etNormalName'");
        target.etNormalName = finder.castView(view, R.id.et_normal_name, "field 'etNormalName'");
        view = finder.findRequiredView(source, R.id.et_normal_title, "field 'etNormalTitle'");
        target.etNormalTitle = finder.castView(view, R.id.et_normal_title, "field 'etNormalTitle'");
        view = finder.findRequiredView(source, R.id.et_normal_zone_code, "field 'etNormalZoneCode'");
        target.etNormalZoneCode = finder.castView(view, R.id.et_normal_zone_code, "field 'etNormalZoneCode'");
        view = finder.findRequiredView(source, R.id.et_normal_fix_phone, "field 'etNormalFixPhone'");
        target.etNormalFixPhone = finder.castView(view, R.id.et_normal_fix_phone, "field 'etNormalFixPhone'");
        view = finder.findRequiredView(source, R.id.et_normal_phone, "field 'etNormalPhone'");
        target.etNormalPhone = finder.castView(view, R.id.et_normal_phone, "field 'etNormalPhone'");
        view = finder.findRequiredView(source, R.id.et_normal_email, "field 'etNormalEmail'");
        target.etNormalEmail = finder.castView(view, R.id.et_normal_email, "field 'etNormalEmail'");
        view = finder.findRequiredView(source, R.id.et_normal_wechat, "field 'etNormalWechat'");
        target.etNormalWechat = finder.castView(view, R.id.et_normal_wechat, "field 'etNormalWechat'");
        view = finder.findRequiredView(source, R.id.et_normal_addr, "field 'etNormalAddr'");
        target.etNormalAddr = finder.castView(view, R.id.et_normal_addr, "field 'etNormalAddr'");
        // The button's description names both the field and onViewClicked because this single
        // lookup serves both bindings.
        view = finder.findRequiredView(source, R.id.bt_save_card, "field 'btSaveCard' and method 'onViewClicked'");
        target.btSaveCard = finder.castView(view, R.id.bt_save_card, "field 'btSaveCard'");
        // The view is stored on the unbinder as well as on the target, because unbind nulls
        // target.btSaveCard and still needs the view to clear its listener.
        unbinder.btSaveCardView = view;
        // The debouncing listener ignores further clicks until it has re-enabled itself on the
        // main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_normal_zone_code, "field 'tvNormalZoneCode'");
        target.tvNormalZoneCode = finder.castView(view, R.id.tv_normal_zone_code, "field 'tvNormalZoneCode'");
        return unbinder;
    }

    /**
     * A subclass of this binder can override this to return an InnerUnbinder subtype whose
     * unbind(T) also clears fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends melraria.haiyunyihao.features.docfiles.cardact.NormalCardAct> implements Unbinder {
        /**
         * Cleared after the first unbind, which is how a second call is detected.
         */
        private T target;

        /**
         * Package-private so bind can assign it directly; it holds the same view as
         * target.btSaveCard.
         */
        View btSaveCardView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the once-only check and the reset of target always run; subclasses extend
         * unbind(T) instead.
         */
        @Override public final void unbind() {
            // A second call finds target already null and throws IllegalStateException instead of
            // touching the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls each field that bind set, so the activity no longer holds views after unbinding.
         * The listener is removed through btSaveCardView, because target.btSaveCard is nulled
         * right after.
         */
        protected void unbind(T target) {
            target.tvNormalCardCompany = null;
            target.tvNormalName = null;
            target.tvRedJobTitle = null;
            target.tvNormalFixPhone = null;
            target.tvNormalPhone = null;
            target.tvNormalEmail = null;
            target.tvNormalWechat = null;
            target.tvNormalAddr = null;
            target.llNarmalCard = null;
            target.etNormalCompany = null;
            target.etNormalName = null;
            target.etNormalTitle = null;
            target.etNormalZoneCode = null;
            target.etNormalFixPhone = null;
            target.etNormalPhone = null;
            target.etNormalEmail = null;
            target.etNormalWechat = null;
            target.etNormalAddr = null;
            btSaveCardView.setOnClickListener(null);
            target.btSaveCard = null;
            target.tvNormalZoneCode = null;
        }
    }
}
