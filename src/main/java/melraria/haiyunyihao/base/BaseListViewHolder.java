package melraria.haiyunyihao.base;

import android.view.View;

import butterknife.ButterKnife;

public class BaseListViewHolder {
    /**
     * ButterKnife gets the root view itself as the binding target.
     */
    public BaseListViewHolder(View root) {
        ButterKnife.bind(root);
    }
}
