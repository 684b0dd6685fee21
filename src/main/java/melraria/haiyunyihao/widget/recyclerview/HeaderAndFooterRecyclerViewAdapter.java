/*
 * Maps adapter positions onto three ranges: headers at 0..h-1, then the inner adapter's rows
 * shifted by h, then the footer at the last position when one is set. View types tell the ranges
 * apart: each header gets its own type from its index, the footer a fixed type, and the rest come
 * from the inner adapter. This lets onCreateViewHolder hand back the header or footer view itself.
 * Any change reported by the inner adapter, and any header or footer change, triggers a full
 * notifyDataSetChanged.
 */
package melraria.haiyunyihao.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows header views before its rows and an optional footer view after
 * them. Changes of the wrapped adapter are passed on.
 */
@SuppressWarnings("unchecked")
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types sit at the bottom of the int range; header types run upward from TYPE_HEADER, one per
     * header.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    private RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mFooterView;

    /**
     * Every inner change, even a ranged one, becomes a full refresh, since inner positions are
     * shifted here by the header count.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        // The new adapter is registered at once, so it must not be null.
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    /**
     * null removes the footer.
     */
    public void setFooterView(View footer) {
        // Passing the same footer again does nothing, so repeated calls do not refresh the list.
        if (mFooterView != footer) {
            mFooterView = footer;
            notifyDataSetChanged();
        }
    }

    public boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        // With a footer the last position is the footer: 2 headers, 5 rows and a footer give a
        // count of 8, with the footer at 7.
        return mFooterView != null && position == getItemCount() - 1;
    }

    private int innerCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + innerCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // E.g. header 1 gets type MIN_VALUE + 2, and onCreateViewHolder maps that back to
            // index 1 by subtracting TYPE_HEADER.
            return TYPE_HEADER + position;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // Inner rows are shifted by the header count: position 3 with two headers is inner row 1.
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Wraps the single footer view in an empty holder.
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and the footer are ready-made views and need no binding.
        if (!isHeader(position) && !isFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }
}
