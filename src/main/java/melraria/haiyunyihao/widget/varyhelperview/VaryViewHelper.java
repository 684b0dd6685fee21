package melraria.haiyunyihao.widget.varyhelperview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a state layout in the place of the content view inside its parent, with the content's
 * layout parameters, and puts the content back on restore.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View view;
    private View currentView;
    private ViewGroup parentView;
    private int viewIndex;

    public VaryViewHelper(View view) {
        this.view = view;
        this.currentView = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null, false);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public void showLayout(View layout) {
        if (currentView == layout) {
            return;
        }
        // The parent is looked up on first use, when the content is surely in its place.
        if (parentView == null) {
            parentView = (ViewGroup) view.getParent();
            viewIndex = parentView.indexOfChild(view);
        }
        parentView.removeViewAt(viewIndex);
        parentView.addView(layout, viewIndex, view.getLayoutParams());
        currentView = layout;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }
}
