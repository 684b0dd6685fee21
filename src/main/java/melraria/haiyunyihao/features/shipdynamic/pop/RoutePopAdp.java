package melraria.haiyunyihao.features.shipdynamic.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import melraria.haiyunyihao.R;

import java.util.List;

/**
 * Route names of RoutePop, one row each.
 */
public class RoutePopAdp extends BaseAdapter {
    private final Context mContext;
    private List<String> mList;

    public RoutePopAdp(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void updata(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_route_pop, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_route)).setText(mList.get(position));
        return convertView;
    }
}
