/*
 * Binds the ship details screen's annotated view fields to their views in the layout and clears
 * them again later. bind looks up each id in the source through the Finder, casts the view to the
 * field's declared type and stores it on the target activity. It then returns an InnerUnbinder
 * holding that target. Calling unbind on it nulls the same 23 fields and then drops the target, so
 * the bindings can be released only once.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.clans.fab.FloatingActionButton;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.AutoGridView;

/**
 * Works for EngineerShipDetailsAct or any subclass, because it writes only the fields that class
 * declares.
 */
public class EngineerShipDetailsAct$$ViewBinder<T extends EngineerShipDetailsAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first through the overridable factory, so a subclass binder can
        // supply its own unbinder before any field is filled.
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not of the expected type. The quoted text names the field in either message, so
        // a layout that lacks one of these ids fails at bind time rather than later.
        View view = (View) finder.findRequiredView(source, R.id.gv_shop_phone, "field 'gvShopPhone'");
        target.gvShopPhone = (AutoGridView) finder.castView(view, R.id.gv_shop_phone, "field 'gvShopPhone'");
        View view2 = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view2, R.id.toolbar, "field 'toolbar'");
        View view3 = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = (LinearLayout) finder.castView(view3, R.id.ll_detail, "field 'llDetail'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
        target.tvShipName = (TextView) finder.castView(view4, R.id.tv_ship_name, "field 'tvShipName'");
        View view5 = (View) finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvPhoneNum = (TextView) finder.castView(view5, R.id.tv_phone_num, "field 'tvPhoneNum'");
        View view6 = (View) finder.findRequiredView(source, R.id.button, "field 'button'");
        target.button = (LinearLayout) finder.castView(view6, R.id.button, "field 'button'");
        // The id add_address fills the field ivCollect, and the description names the field rather
        // than the id.
        View view7 = (View) finder.findRequiredView(source, R.id.add_address, "field 'ivCollect'");
        target.ivCollect = (ImageView) finder.castView(view7, R.id.add_address, "field 'ivCollect'");
        View view8 = (View) finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton'");
        target.floatingActionButton = (FloatingActionButton) finder.castView(view8, R.id.fab, "field 'floatingActionButton'");
        View view9 = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view9, R.id.title, "field 'title'");
        View view10 = (View) finder.findRequiredView(source, R.id.iv_see, "field 'ivSee'");
        target.ivSee = (ImageView) finder.castView(view10, R.id.iv_see, "field 'ivSee'");
        View view11 = (View) finder.findRequiredView(source, R.id.tv_see_num, "field 'tvSeeNum'");
        target.tvSeeNum = (TextView) finder.castView(view11, R.id.tv_see_num, "field 'tvSeeNum'");
        View view12 = (View) finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) finder.castView(view12, R.id.rl, "field 'rl'");
        View view13 = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view13, R.id.scrollView, "field 'scrollView'");
        View view14 = (View) finder.findRequiredView(source, R.id.tv_ship_type, "field 'tvShipType'");
        target.tvShipType = (TextView) finder.castView(view14, R.id.tv_ship_type, "field 'tvShipType'");
        View view15 = (View) finder.findRequiredView(source, R.id.tv_ship_tonnage, "field 'tvShipTonnage'");
        target.tvShipTonnage = (TextView) finder.castView(view15, R.id.tv_ship_tonnage, "field 'tvShipTonnage'");
        View view16 = (View) finder.findRequiredView(source, R.id.tv_used_year, "field 'tvUsedYear'");
        target.tvUsedYear = (TextView) finder.castView(view16, R.id.tv_used_year, "field 'tvUsedYear'");
        View view17 = (View) finder.findRequiredView(source, R.id.tv_mold, "field 'tvMold'");
        target.tvMold = (TextView) finder.castView(view17, R.id.tv_mold, "field 'tvMold'");
        View view18 = (View) finder.findRequiredView(source, R.id.tv_all_long, "field 'tvAllLong'");
        target.tvAllLong = (TextView) finder.castView(view18, R.id.tv_all_long, "field 'tvAllLong'");
        View view19 = (View) finder.findRequiredView(source, R.id.tv_ship_width, "field 'tvShipWidth'");
        target.tvShipWidth = (TextView) finder.castView(view19, R.id.tv_ship_width, "field 'tvShipWidth'");
        View view20 = (View) finder.findRequiredView(source, R.id.tv_ship_deep, "field 'tvShipDeep'");
        target.tvShipDeep = (TextView) finder.castView(view20, R.id.tv_ship_deep, "field 'tvShipDeep'");
        View view21 = (View) finder.findRequiredView(source, R.id.tv_draft, "field 'tvDraft'");
        target.tvDraft = (TextView) finder.castView(view21, R.id.tv_draft, "field 'tvDraft'");
        View view22 = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
        target.tvContact = (TextView) finder.castView(view22, R.id.tv_contact, "field 'tvContact'");
        View view23 = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view23, R.id.tv_remark, "field 'tvRemark'");
        // Every field has been assigned by this point; a failed lookup above would have thrown
        // before any unbinder reached the caller.
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind, so the views can later be released from it.
     */
    protected static class InnerUnbinder<T extends EngineerShipDetailsAct> implements Unbinder {
        /**
         * Null after a successful unbind; that null state is what marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call lands here, because the first one set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before the reference is dropped, because the overridable
            // unbind(T) needs the target.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Sets each of the 23 fields bind assigned back to null; a subclass overriding this should
         * call super so none are left holding views.
         */
        protected void unbind(T target) {
            target.gvShopPhone = null;
            target.toolbar = null;
            target.llDetail = null;
            target.tvShipName = null;
            target.tvPhoneNum = null;
            target.button = null;
            target.ivCollect = null;
            target.floatingActionButton = null;
            target.title = null;
            target.ivSee = null;
            target.tvSeeNum = null;
            target.rl = null;
            target.scrollView = null;
            target.tvShipType = null;
            target.tvShipTonnage = null;
            target.tvUsedYear = null;
            target.tvMold = null;
            target.tvAllLong = null;
            target.tvShipWidth = null;
            target.tvShipDeep = null;
            target.tvDraft = null;
            target.tvContact = null;
            target.tvRemark = null;
        }
    }
}
