/*
 * Combines a SwipeRefreshLayout with a RecyclerView built in code, whose adapter is always the
 * wrapping HeaderAndFooterRecyclerViewAdapter. The caller supplies rows with setAdapter and
 * receives events through the listener. A downward scroll that reaches the wrapper's last position
 * sets mLoadingMore, shows the footer and calls onLoadMore once. No further load starts until
 * stopLoadingMore clears the flag and removes the footer. Loading more is also skipped while a
 * refresh runs or after setLoadMoreable(false).
 */
package melraria.haiyunyihao.widget.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melraria.haiyunyihao.R;

/**
 * A list with pull-to-refresh and load-more: pulling down calls onRefresh, scrolling down to the
 * last row calls onLoadMore and shows a loading footer until stopLoadingMore. Rows are laid out
 * as a vertical list unless setGridLayout is called.
 */
public class MultiRecycleView extends SwipeRefreshLayout {

    public interface OnMutilRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView mRecyclerView;
    /**
     * One wrapper lives as long as the view; setAdapter only swaps the inner adapter inside it.
     */
    private final HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter();
    private final View mFooterView;
    private OnMutilRecyclerViewListener mListener;
    private boolean mLoadMoreable = true;
    private boolean mLoadingMore;

    public MultiRecycleView(Context context) {
        this(context, null);
    }

    public MultiRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated against mRecyclerView for its layout params but not attached; the wrapper shows
        // it as the footer.
        mFooterView = LayoutInflater.from(context).inflate(R.layout.footer_loading, mRecyclerView, false);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls that move the content down (dy > 0) check for the end, so scrolling
                // back up never starts a load.
                if (dy > 0) {
                    loadMoreAtEnd();
                }
            }
        });
    }

    private void loadMoreAtEnd() {
        // These guards keep at most one load running and keep loads out of refreshes.
        if (mListener == null || !mLoadMoreable || mLoadingMore || isRefreshing()) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // The cast holds for both layouts set here, since GridLayoutManager extends
        // LinearLayoutManager.
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // Compares against the wrapper's count, which includes headers: 1 header and 20 rows give
        // a last index of 20.
        if (last == mAdapter.getItemCount() - 1) {
            mLoadingMore = true;
            mAdapter.setFooterView(mFooterView);
            mListener.onLoadMore();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter.setAdapter(adapter);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setOnMutilRecyclerViewListener(OnMutilRecyclerViewListener listener) {
        this.mListener = listener;
    }

    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Rows in spanCount columns; headers and the footer take a whole line.
     */
    public void setGridLayout(int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup(mAdapter, spanCount));
        mRecyclerView.setLayoutManager(manager);
    }

    public void addHeaderView(View header) {
        mAdapter.addHeaderView(header);
    }

    /**
     * Applies the app's colours to the refresh spinner.
     */
    public void setValue() {
        setColorSchemeResources(R.color.main_yellow, R.color.yellow);
    }

    public void setRefreshEnable(boolean enable) {
        // Disabling turns off the pull-down gesture only; load-more keeps working.
        setEnabled(enable);
    }

    public void setLoadMoreable(boolean loadMoreable) {
        this.mLoadMoreable = loadMoreable;
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void stopLoadingMore() {
        mLoadingMore = false;
        // Removing the footer lowers the wrapper's count by one, so the next scroll to the new
        // last row can start another load.
        mAdapter.setFooterView(null);
    }
}
