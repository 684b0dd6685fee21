/*
 * Shows CheckBean items as list rows. Each row has the bean's name and a check icon that is check
 * or check_gray depending on isCheck. The selection lives in the beans, so a caller changes it
 * with setCheck and the rows show it when they are drawn again.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseListAdapter;

import java.util.List;

/**
 * 角色选择列表: 每行显示角色名，选中的行打勾。
 */
public class RoleAdapter extends BaseListAdapter<CheckBean> {

    public RoleAdapter(Context context, List<CheckBean> list) {
        super(context, list);
    }

    @Override
    public View initView(int position, CheckBean bean, View convertView, ViewGroup parent) {
        // Rows are recycled. Because the text and the icon are both set on every call, a reused
        // row never keeps the state of the item it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_role, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_role)).setText(bean.getName());
        ((ImageView) convertView.findViewById(R.id.iv_check))
                .setImageResource(bean.isCheck() ? R.mipmap.check : R.mipmap.check_gray);
        return convertView;
    }
}
