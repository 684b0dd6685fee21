/*
 * Binds every annotated view field of a ScanDocAct to the view that has the matching id, and
 * returns an Unbinder that later clears those same fields. bind looks up each id in source through
 * the Finder, casts the view to the field's declared type and assigns it straight into the target,
 * so the activity's fields are usable only after bind returns. The returned InnerUnbinder keeps
 * the target until its unbind runs once, which nulls each field so the activity no longer holds
 * its views.
 */
package melraria.haiyunyihao.features.docfiles;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

/**
 * T lets a subclass of ScanDocAct be bound by the same code, since every field written here is
 * declared on ScanDocAct.
 */
public class ScanDocAct$$ViewBinder<T extends ScanDocAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the same target, so it can be returned
    // as soon as the 24 fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each pair of lines finds the view, then casts and
    // stores it, and the quoted description names the field in any error the Finder reports.
    View view;
    view = finder.findRequiredView(source, R.id.iv_doc, "field 'ivDoc'");
    target.ivDoc = finder.castView(view, R.id.iv_doc, "field 'ivDoc'");
    view = finder.findRequiredView(source, R.id.iv_original, "field 'ivOriginal'");
    target.ivOriginal = finder.castView(view, R.id.iv_original, "field 'ivOriginal'");
    view = finder.findRequiredView(source, R.id.iv_Brightness, "field 'ivBrightness'");
    target.ivBrightness = finder.castView(view, R.id.iv_Brightness, "field 'ivBrightness'");
    view = finder.findRequiredView(source, R.id.iv_sharpen, "field 'ivSharpen'");
    target.ivSharpen = finder.castView(view, R.id.iv_sharpen, "field 'ivSharpen'");
    view = finder.findRequiredView(source, R.id.iv_haze, "field 'ivHaze'");
    target.ivHaze = finder.castView(view, R.id.iv_haze, "field 'ivHaze'");
    view = finder.findRequiredView(source, R.id.iv_gray, "field 'ivGray'");
    target.ivGray = finder.castView(view, R.id.iv_gray, "field 'ivGray'");
    view = finder.findRequiredView(source, R.id.ll_filter_image, "field 'llFilterImage'");
    target.llFilterImage = finder.castView(view, R.id.ll_filter_image, "field 'llFilterImage'");
    view = finder.findRequiredView(source, R.id.sb_brigtness, "field 'sbBrigtness'");
    target.sbBrigtness = finder.castView(view, R.id.sb_brigtness, "field 'sbBrigtness'");
    view = finder.findRequiredView(source, R.id.sb_saturation, "field 'sbSaturation'");
    target.sbSaturation = finder.castView(view, R.id.sb_saturation, "field 'sbSaturation'");
    view = finder.findRequiredView(source, R.id.sb_constrast, "field 'sbConstrast'");
    target.sbConstrast = finder.castView(view, R.id.sb_constrast, "field 'sbConstrast'");
    view = finder.findRequiredView(source, R.id.sb_sharpen, "field 'sbSharpen'");
    target.sbSharpen = finder.castView(view, R.id.sb_sharpen, "field 'sbSharpen'");
    view = finder.findRequiredView(source, R.id.sb_whitebalance, "field 'sbWhitebalance'");
    target.sbWhitebalance = finder.castView(view, R.id.sb_whitebalance, "field 'sbWhitebalance'");
    view = finder.findRequiredView(source, R.id.rg_handle_image, "field 'rgHandleImage'");
    target.rgHandleImage = finder.castView(view, R.id.rg_handle_image, "field 'rgHandleImage'");
    view = finder.findRequiredView(source, R.id.ll_adjust_color, "field 'llAdjustColor'");
    target.llAdjustColor = finder.castView(view, R.id.ll_adjust_color, "field 'llAdjustColor'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view = finder.findRequiredView(source, R.id.rb_whitebalance, "field 'rbWhitebalance'");
    target.rbWhitebalance = finder.castView(view, R.id.rb_whitebalance, "field 'rbWhitebalance'");
    view = finder.findRequiredView(source, R.id.rb_brigtness, "field 'rbBrigtness'");
    target.rbBrigtness = finder.castView(view, R.id.rb_brigtness, "field 'rbBrigtness'");
    view = finder.findRequiredView(source, R.id.rb_constrast, "field 'rbConstrast'");
    target.rbConstrast = finder.castView(view, R.id.rb_constrast, "field 'rbConstrast'");
    view = finder.findRequiredView(source, R.id.rb_sharpen, "field 'rbSharpen'");
    target.rbSharpen = finder.castView(view, R.id.rb_sharpen, "field 'rbSharpen'");
    view = finder.findRequiredView(source, R.id.rb_saturation, "field 'rbSaturation'");
    target.rbSaturation = finder.castView(view, R.id.rb_saturation, "field 'rbSaturation'");
    view = finder.findRequiredView(source, R.id.rg_select_mode, "field 'rgSelectMode'");
    target.rgSelectMode = finder.castView(view, R.id.rg_select_mode, "field 'rgSelectMode'");
    // The id ib_back is stored in the field named ivBack. A rename on either side has to keep this
    // pairing and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ib_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rb_filter, "field 'rbFilter'");
    target.rbFilter = finder.castView(view, R.id.rb_filter, "field 'rbFilter'");
    view = finder.findRequiredView(source, R.id.rb_beauty, "field 'rbBeauty'");
    target.rbBeauty = finder.castView(view, R.id.rb_beauty, "field 'rbBeauty'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder subclass, for example
   * one whose unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ScanDocAct> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Clearing it is what makes a second unbind
     * call fail.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same 24 fields that bind assigns. A field assigned in bind but left out here
     * would keep its view referenced from the activity after unbinding.
     */
    protected void unbind(T target) {
      target.ivDoc = null;
      target.ivOriginal = null;
      target.ivBrightness = null;
      target.ivSharpen = null;
      target.ivHaze = null;
      target.ivGray = null;
      target.llFilterImage = null;
      target.sbBrigtness = null;
      target.sbSaturation = null;
      target.sbConstrast = null;
      target.sbSharpen = null;
      target.sbWhitebalance = null;
      target.rgHandleImage = null;
      target.llAdjustColor = null;
      target.btSave = null;
      target.rbWhitebalance = null;
      target.rbBrigtness = null;
      target.rbConstrast = null;
      target.rbSharpen = null;
      target.rbSaturation = null;
      target.rgSelectMode = null;
      target.ivBack = null;
      target.rbFilter = null;
      target.rbBeauty = null;
    }
  }
}
