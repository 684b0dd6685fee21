/*
 * Connects the list view and swipe refresh layout of SystemMessage to its layout and clears them
 * again. bind finds each required view by id, casts it to the field's type and stores it in the
 * target, then returns an unbinder that holds the target. Calling unbind on that unbinder sets
 * both fields back to null. Because the unbinder then drops its target, a second unbind throws
 * IllegalStateException.
 */
package melraria.haiyunyihao.features.fragment.main.systemmessage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import melraria.haiyunyihao.R;

public class SystemMessage$$ViewBinder<T extends SystemMessage> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvSystemMessage = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_system_message, "field 'lvSystemMessage'"), R.id.lv_system_message, "field 'lvSystemMessage'");
    target.refresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemMessage> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvSystemMessage = null;
      target.refresh = null;
    }
  }
}
