package melraria.haiyunyihao.base;

import android.view.View;

import butterknife.ButterKnife;

public class BaseListViewHolder {
    /**
     * ButterKnife binds this holder's fields against the root view.
     */
    public BaseListViewHolder(View root) {
        ButterKnife.bind(this, root);
    }
}
