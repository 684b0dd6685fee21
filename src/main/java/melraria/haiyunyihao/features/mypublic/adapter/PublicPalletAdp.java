/*
 * Lists String categories one per row. The row whose position equals mSelect is drawn in
 * colorPrimary and every other row in text_black. The selection is set at construction and moved
 * with updataSelect, which redraws the list.
 */
package melraria.haiyunyihao.features.mypublic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseListAdapter;

import java.util.List;

/**
 * The category names of PublicPop, one row each; the picked row is drawn in the title colour.
 */
public class PublicPalletAdp extends BaseListAdapter<String> {
    private int mSelect;

    public PublicPalletAdp(Context context, List<String> list, int select) {
        super(context, list);
        mSelect = select;
    }

    /**
     * Passing -1, or any position past the end, highlights no row, because no position can match
     * it.
     */
    public void updataSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    @Override
    public View initView(int position, String category, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_public_pallet, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_pallet_name);
        name.setText(category);
        // The colour is set on every bind, so a recycled row that was highlighted before gets the
        // normal colour back.
        name.setTextColor(context.getResources().getColor(position == mSelect ? R.color.colorPrimary : R.color.text_black));
        return convertView;
    }
}
