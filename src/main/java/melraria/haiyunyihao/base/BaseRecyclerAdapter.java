package melraria.haiyunyihao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: rows are inflated from getListLayoutId(), wrapped by createViewHolder and filled by
 * showData. The adapter keeps its own copy of the items.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    private final List<T> mItemDataList = new ArrayList<>();
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        /**
         * id is the clicked view's id, index the row's position.
         */
        void onItemClicked(int id, int index);
    }

    public abstract int getListLayoutId();

    public abstract BaseRecyclerViewHolder createViewHolder(View view);

    public abstract void showData(BaseRecyclerViewHolder holder, int position, List<T> list);

    public Context getContext() {
        return mContext;
    }

    public void setOnItemOnListener(OnItemClickedListener listener) {
        this.mOnItemClickedListener = listener;
    }

    public void resetItems(List<T> items) {
        mItemDataList.clear();
        mItemDataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        mItemDataList.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mItemDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getListLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        // Set before showData, so a row that handles its own clicks there replaces this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onItemClicked(v.getId(), position);
                }
            }
        });
        showData(holder, position, mItemDataList);
    }

    @Override
    public int getItemCount() {
        return mItemDataList.size();
    }
}
