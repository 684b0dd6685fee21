/*
 * Binds expert-comment entries into rows of the item_hangqing layout. Each row shows a picture
 * loaded by Picasso from the entry's background URL, the entry's title and its release time. The
 * base adapter supplies the item list, the context and row creation; this class supplies the
 * layout id, the holder and how each row is filled.
 */
package melraria.haiyunyihao.features.shiphangqing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ExpertCommentModel;

import java.util.List;

public class HangqingAdapter extends BaseRecyclerAdapter<ExpertCommentModel.DataBean> {
    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<ExpertCommentModel.DataBean> mItemDataList) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Picasso.with(mContext).load(mItemDataList.get(position).getBackgroundURL())
                .into(viewHolder.img);
        // Uses the mypublic_tu image both while loading and when the URL fails to load, so a
        // recycled row shows that image instead of its old picture until the new one arrives.
        Picasso.with(mContext).load(mItemDataList.get(position).getBackgroundURL())
                .error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(viewHolder.img);
        viewHolder.tvContact.setText(mItemDataList.get(position).getTitle());
        viewHolder.tvTime.setText(mItemDataList.get(position).getReleaseTime());
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_hangqing;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        /**
         * Field initializers run after super(itemView), so findView can already search the row
         * view here; each id must exist in item_hangqing.
         */
        ImageView img = findView(R.id.img);
        TextView tvContact = findView(R.id.tv_contact);
        TextView tvTime = findView(R.id.tv_time);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
