/*
 * Base RecyclerView holder that binds ButterKnife fields against the item view and keeps that view
 * for findView, whose result type follows the caller's target.
 */
package melraria.haiyunyihao.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private View root;

    public BaseRecyclerViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        root = itemView;
    }

    public <T extends View> T findView(int id) {
        return root.findViewById(id);
    }
}
