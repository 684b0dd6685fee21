/*
 * Binds each view field of PersonInfoAct to its view and later clears them again. bind looks up
 * every listed id through the Finder as a required view, casts it to the field's type and stores
 * it on the target, then returns an InnerUnbinder that holds that same target. Calling unbind on
 * that object nulls the same fields, so the activity no longer holds its views. Binding has to
 * finish before any of these fields is read, and unbinding works only once.
 */
package melraria.haiyunyihao.features.personifno;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

/**
 * Each field bound here must exist as an id in the layout that source holds, and the field must
 * not be private, because bind writes to it directly on the target.
 */
public class PersonInfoAct$$ViewBinder<T extends PersonInfoAct> implements ViewBinder<T> {
  /**
   * Each pair of lines is a lookup followed by a cast. findRequiredView fails with an exception
   * naming the field (the third argument) when the id is missing from source, and castView fails
   * when the view is not of the field's declared type. The unbinder is created first, so if a
   * lookup fails partway through, the fields already assigned stay set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tou, "field 'tou'");
    target.tou = finder.castView(view, R.id.tou, "field 'tou'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.rl_choose_tou, "field 'rlChooseTou'");
    target.rlChooseTou = finder.castView(view, R.id.rl_choose_tou, "field 'rlChooseTou'");
    view = finder.findRequiredView(source, R.id.tv_nichengs, "field 'tvNichengs'");
    target.tvNichengs = finder.castView(view, R.id.tv_nichengs, "field 'tvNichengs'");
    view = finder.findRequiredView(source, R.id.iv_nicheng, "field 'ivNicheng'");
    target.ivNicheng = finder.castView(view, R.id.iv_nicheng, "field 'ivNicheng'");
    view = finder.findRequiredView(source, R.id.tv_conpanys, "field 'tvConpanys'");
    target.tvConpanys = finder.castView(view, R.id.tv_conpanys, "field 'tvConpanys'");
    view = finder.findRequiredView(source, R.id.tv_conpany, "field 'tvConpany'");
    target.tvConpany = finder.castView(view, R.id.tv_conpany, "field 'tvConpany'");
    view = finder.findRequiredView(source, R.id.tv_phones, "field 'tvPhones'");
    target.tvPhones = finder.castView(view, R.id.tv_phones, "field 'tvPhones'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_adresses, "field 'tvAdresses'");
    target.tvAdresses = finder.castView(view, R.id.tv_adresses, "field 'tvAdresses'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.rl_choose_adress, "field 'rlChooseAdress'");
    target.rlChooseAdress = finder.castView(view, R.id.rl_choose_adress, "field 'rlChooseAdress'");
    view = finder.findRequiredView(source, R.id.tv_streets, "field 'tvStreets'");
    target.tvStreets = finder.castView(view, R.id.tv_streets, "field 'tvStreets'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
    view = finder.findRequiredView(source, R.id.rl_choose_nick, "field 'rlChooseNick'");
    target.rlChooseNick = finder.castView(view, R.id.rl_choose_nick, "field 'rlChooseNick'");
    view = finder.findRequiredView(source, R.id.rl_choose_company, "field 'rlChooseCompany'");
    target.rlChooseCompany = finder.castView(view, R.id.rl_choose_company, "field 'rlChooseCompany'");
    view = finder.findRequiredView(source, R.id.rl_choose_phone, "field 'rlChoosePhone'");
    target.rlChoosePhone = finder.castView(view, R.id.rl_choose_phone, "field 'rlChoosePhone'");
    view = finder.findRequiredView(source, R.id.rl_choose_street, "field 'rlChooseStreet'");
    target.rlChooseStreet = finder.castView(view, R.id.rl_choose_street, "field 'rlChooseStreet'");
    view = finder.findRequiredView(source, R.id.tv_role_content, "field 'tvRoleContent'");
    target.tvRoleContent = finder.castView(view, R.id.tv_role_content, "field 'tvRoleContent'");
    view = finder.findRequiredView(source, R.id.rl_choose_role, "field 'rlChooseRole'");
    target.rlChooseRole = finder.castView(view, R.id.rl_choose_role, "field 'rlChooseRole'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass whose
   * unbind(T) also clears any extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound activity only until unbind is called. The target field doubles
   * as the already-cleared flag.
   */
  protected static class InnerUnbinder<T extends PersonInfoAct> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check and the reset after clearing make a second call throw "Bindings already
     * cleared." instead of touching the activity again. The method is final so subclasses cannot
     * skip this guard.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns. A field added to bind but not listed here
     * keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.titleTv = null;
      target.toolbar = null;
      target.tou = null;
      target.ivPicture = null;
      target.rlChooseTou = null;
      target.tvNichengs = null;
      target.ivNicheng = null;
      target.tvConpanys = null;
      target.tvConpany = null;
      target.tvPhones = null;
      target.tvPhone = null;
      target.tvAdresses = null;
      target.tvAdress = null;
      target.rlChooseAdress = null;
      target.tvStreets = null;
      target.tvStreet = null;
      target.rlChooseNick = null;
      target.rlChooseCompany = null;
      target.rlChoosePhone = null;
      target.rlChooseStreet = null;
      target.tvRoleContent = null;
      target.rlChooseRole = null;
    }
  }
}
