/*
 * Rows come from BaseListAdapter's list, and each cell gets the entity's getGroupName text, looked
 * up with findViewById on every call because no view holder is kept.
 */
package melraria.haiyunyihao.features.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseListAdapter;
import melraria.haiyunyihao.model.GroupChat;

import java.util.List;

/**
 * 首页聊天室网格：每格显示一个群名
 */
public class ChatAdapter extends BaseListAdapter<GroupChat.DataEntity> {

    public ChatAdapter(Context context, List<GroupChat.DataEntity> list) {
        super(context, list);
    }

    @Override
    public View initView(int position, GroupChat.DataEntity group, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its text is replaced; item_chat is inflated only when
        // the grid has no cell to give.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(group.getGroupName());
        return convertView;
    }
}
