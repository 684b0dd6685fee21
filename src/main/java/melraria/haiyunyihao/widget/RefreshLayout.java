/*
 * Adds load-more paging to the pull-to-refresh layout, with a list footer that shows a loading,
 * error or no-more state. setChildView must run first: it inflates the three footers, makes this
 * layout the list's scroll listener and, for a ListView, attaches the loading footer. Each scroll
 * event checks that the last row is visible and no load is running. If a listener is set,
 * setLoading(true) then ends any refresh and calls onLoad. The caller must call setLoading(false)
 * before another load can start.
 */
package melraria.haiyunyihao.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import melraria.haiyunyihao.R;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	public static final int LOADING = 1;
	public static final int ERROR = 2;
	public static final int EMPTY = 3;
	/**
	 * Mirrors the footer state, but setLoadState changes only this number, not the footer shown.
	 */
	private int mLoadState = LOADING;
	private boolean isLoading = false;

	private Context mContext;
	/**
	 * ListView,GridView等
	 */
	private AbsListView mListView;
	private ListView mList;
	/**
	 * 底部的各种状态View
	 */
	private View mLoadView;
	private View mErrorView;
	private View mEmptyView;
	private View mStateView;

	/**
	 * 上拉的临界值
	 */
	private float firstTouchY, lastTouchY;
	private final int mTouchSlop;

	public int getLoadState() {
		return mLoadState;
	}

	public void setLoadState(int state) {
		mLoadState = state;
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The pixel distance a touch must travel to count as a drag; only isPullingUp reads it.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mContext = context;
	}

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public void setChildView(AbsListView listView) {
		mLoadView = LayoutInflater.from(mContext).inflate(R.layout.footer_loading, null, false);
		mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_state_no_more, null, false);
		mErrorView = LayoutInflater.from(mContext).inflate(R.layout.view_state_error, null, false);
		mListView = listView;
		mListView.setOnScrollListener(this);
		if (listView instanceof ListView) {
			mList = (ListView) listView;
			mList.addFooterView(mLoadView, null, false);
		}
		// Records which footer is attached so each state setter knows which one to remove. With a
		// list that is not a ListView no footer is added, but the state is still tracked.
		mStateView = mLoadView;
		mLoadState = LOADING;
	}

	private boolean canLoadMore() {
		return isBottom() && !isLoading;
	}

	/**
	 * For a ListView with a footer the adapter count includes the footer, so with 10 items plus a
	 * footer the bottom is reached when position 10 is visible.
	 */
	private boolean isBottom() {
		return mListView != null
				&& mListView.getCount() > 0
				&& mListView.getLastVisiblePosition() == mListView.getAdapter()
						.getCount() - 1;
	}

	private boolean isPullingUp() {
		return (firstTouchY - lastTouchY) >= mTouchSlop;
	}

	private void loadData() {
		if (mOnLoadListener != null) {
			setLoading(true);
		}
	}

	public void setLoading(boolean loading) {
		if (mListView != null) {
			isLoading = loading;
			if (loading) {
				if (isRefreshing()) {
					setRefreshing(false);
				}
				// Jumps to the last row, which is the footer when one is attached, so the loading
				// footer comes into view.
				mListView.setSelection(mListView.getAdapter().getCount() - 1);
				mOnLoadListener.onLoad();
			} else {
				firstTouchY = 0;
				lastTouchY = 0;
			}
		}
	}

	public void setLoad() {
		// Does nothing if the loading footer is already the current one, so repeated calls never
		// attach it twice.
		if (mStateView != mLoadView) {
			if (mList != null) {
				mList.removeFooterView(mStateView);
				mList.addFooterView(mLoadView, null, false);
			}
			mLoadState = LOADING;
			mStateView = mLoadView;
		}
	}

	public void setError() {
		if (mStateView != mErrorView) {
			if (mList != null) {
				mList.removeFooterView(mStateView);
				mList.addFooterView(mErrorView, null, false);
			}
			mStateView = mErrorView;
			mLoadState = ERROR;
		}
	}

	public void setEmpty() {
		if (mStateView != mEmptyView) {
			if (mList != null) {
				mList.removeFooterView(mStateView);
				mList.addFooterView(mEmptyView, null, false);
			}
			mStateView = mEmptyView;
			mLoadState = EMPTY;
		}
	}

	public interface OnLoadListener {
		public void onLoad();
	}

	private OnLoadListener mOnLoadListener;

	public void setOnLoadListener(OnLoadListener loadListener) {
		this.mOnLoadListener = loadListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		Log.d("xxxxx", "xxxxx");

		if (canLoadMore()) {
			loadData();
		}
	}
}
