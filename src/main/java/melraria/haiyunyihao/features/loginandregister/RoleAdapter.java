package melraria.haiyunyihao.features.loginandregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;

import java.util.List;

/**
 * 角色选择列表: 每行显示角色名，选中的行打勾。
 */
public class RoleAdapter extends BaseAdapter {
    private final Context context;
    private final List<CheckBean> list;

    public RoleAdapter(Context context, List<CheckBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_role, parent, false);
        }
        CheckBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_role)).setText(bean.getName());
        ((ImageView) convertView.findViewById(R.id.iv_check))
                .setImageResource(bean.isCheck() ? R.mipmap.check : R.mipmap.check_gray);
        return convertView;
    }
}
