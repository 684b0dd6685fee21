package melraria.haiyunyihao.features.mypublic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import melraria.haiyunyihao.R;

import java.util.List;

/**
 * The category names of PublicPop, one row each; the picked row is drawn in the title colour.
 */
public class PublicPalletAdp extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private int mSelect;

    public PublicPalletAdp(Context context, List<String> list, int select) {
        mContext = context;
        mList = list;
        mSelect = select;
    }

    public void updataSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_public_pallet, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_pallet_name);
        name.setText(mList.get(position));
        name.setTextColor(mContext.getResources().getColor(position == mSelect ? R.color.colorPrimary : R.color.text_black));
        return convertView;
    }
}
