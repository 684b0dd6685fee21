/*
 * Connects the activity's annotated view fields to views in its layout and later releases them.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. It then returns an InnerUnbinder holding that target, and calling unbind on that
 * unbinder nulls the same nine fields once.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.widget.commontablayout.CommonTabLayout;

public class MyBusinessInfoAct$$ViewBinder<T extends MyBusinessInfoAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all nine views are
    // found; a missing id makes findRequiredView throw, and bind then ends without returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView((Object) source, R.id.toolbar, "field \'toolbar\'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
    // The add_address view is stored in ivCollecte; the quoted text names the field and appears in
    // the lookup's error message.
    view = finder.findRequiredView((Object) source, R.id.add_address, "field \'ivCollecte\'");
    target.ivCollecte = finder.castView(view, R.id.add_address, "field \'ivCollecte\'");
    view = finder.findRequiredView((Object) source, R.id.tl_5, "field \'tl5\'");
    target.tl5 = finder.castView(view, R.id.tl_5, "field \'tl5\'");
    view = finder.findRequiredView((Object) source, R.id.title, "field \'title\'");
    target.title = finder.castView(view, R.id.title, "field \'title\'");
    view = finder.findRequiredView((Object) source, R.id.vvh_business, "field \'vvhBusiness\'");
    target.vvhBusiness = finder.castView(view, R.id.vvh_business, "field \'vvhBusiness\'");
    view = finder.findRequiredView((Object) source, R.id.tv_nickName, "field \'tvNickName\'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field \'tvNickName\'");
    view = finder.findRequiredView((Object) source, R.id.tv_company, "field \'tvCompany\'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field \'tvCompany\'");
    view = finder.findRequiredView((Object) source, R.id.tv_contact, "field \'tvContact\'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field \'tvContact\'");
    view = finder.findRequiredView((Object) source, R.id.adress, "field \'adress\'");
    target.adress = finder.castView(view, R.id.adress, "field \'adress\'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyBusinessInfoAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind set, so the activity no longer holds those views;
     * unbind() reaches this only once per unbinder.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.ivCollecte = null;
      target.tl5 = null;
      target.title = null;
      target.vvhBusiness = null;
      target.tvNickName = null;
      target.tvCompany = null;
      target.tvContact = null;
      target.adress = null;
    }
  }
}
