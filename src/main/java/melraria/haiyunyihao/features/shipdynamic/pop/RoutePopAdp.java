/*
 * Shows route strings one per row in tv_route and reuses recycled rows. updata hands a new list to
 * BaseListAdapter's setItems.
 */
package melraria.haiyunyihao.features.shipdynamic.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseListAdapter;

import java.util.List;

/**
 * Route names of RoutePop, one row each.
 */
public class RoutePopAdp extends BaseListAdapter<String> {

    public RoutePopAdp(Context context, List<String> list) {
        super(context, list);
    }

    public void updata(List<String> list) {
        setItems(list);
    }

    @Override
    public View initView(int position, String route, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but attach set to false gives the row the list's layout
            // params. The list then attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route_pop, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_route)).setText(route);
        return convertView;
    }
}
