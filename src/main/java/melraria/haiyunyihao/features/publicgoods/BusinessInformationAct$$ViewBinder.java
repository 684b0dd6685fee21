/*
 * Connects the view fields of a BusinessInformationAct to views in its layout, and clears them
 * again later. bind looks up each ID with findRequiredView, casts the view to the field's declared
 * type and stores it in the field. It then returns an InnerUnbinder that holds the target, and
 * whose unbind sets the same nine fields back to null. The field ivCollecte is filled from the
 * add_address view.
 */
package melraria.haiyunyihao.features.publicgoods;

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

// Generated code from Butter Knife. Do not modify!
public class BusinessInformationAct$$ViewBinder<T extends BusinessInformationAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. Because createUnbinder is protected, a subclass can
    // return its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast use the same ID and the same description. The description names the
    // field in the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'ivCollecte'");
    target.ivCollecte = finder.castView(view, R.id.add_address, "field 'ivCollecte'");
    view = finder.findRequiredView(source, R.id.tl_5, "field 'tl5'");
    target.tl5 = finder.castView(view, R.id.tl_5, "field 'tl5'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.vvh_business, "field 'vvhBusiness'");
    target.vvhBusiness = finder.castView(view, R.id.vvh_business, "field 'vvhBusiness'");
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.adress, "field 'adress'");
    target.adress = finder.castView(view, R.id.adress, "field 'adress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BusinessInformationAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is nulled after the first call clears the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, so the activity no longer holds references to
     * its views after unbinding.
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
