/*
 * Binds a pull-to-refresh layout and a ListView to one listener. Pulling down sets the status to
 * REFRESH and calls onRefresh. When scrolling stops with the last row visible, the status not
 * EMPTY and isComplete false, it sets LOAD, makes sure the loading footer is attached and calls
 * onLoad. The constructor attaches that footer straight away, and callers drive the rest through
 * setStatus, hasLoadComplete and the footer methods.
 */
package melraria.haiyunyihao.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import melraria.haiyunyihao.R;

public class SwipeRefreshHelper {

	public static final int REFRESH = 0;

	public static final int LOAD = 1;

	public static final int EMPTY = 2;

	private SwipeRefreshLayout swipeRefreshLayout;

	private ListView listView;

	/**
	 * Starts at 0, which equals REFRESH.
	 */
	private int mCurrentStatus = 0;

	public boolean isComplete = false;

	private View mFootLoading;

	public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout,
			ListView listView,
			final OnSwipeRefreshListener mOnSwipeRefreshListener) {
		super();
		this.listView = listView;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.mOnSwipeRefreshListener = mOnSwipeRefreshListener;
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setColorSchemeResources(R.color.main_yellow,
					R.color.yellow);
			swipeRefreshLayout
					.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
						@Override
						public void onRefresh() {
							mCurrentStatus = REFRESH;
							mOnSwipeRefreshListener.onRefresh();
						}

					});
		}

		if (listView != null) {
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						// getCount includes any footer, so with 10 items plus the loading footer
						// this needs position 10 to be visible.
						if (mCurrentStatus != EMPTY
								&& view.getLastVisiblePosition() == view
										.getCount() - 1) {

							// While isComplete is true, reaching the bottom starts no load.
							if (isComplete) {
							} else {
								mCurrentStatus = LOAD;
								setFootLoading();
								mOnSwipeRefreshListener.onLoad();
							}

						}
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

						break;
					}

				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {

				}
			});
		}
		mFootLoading = LayoutInflater.from(listView.getContext()).inflate(
				R.layout.footer_loading, null, false);
		listView.addFooterView(mFootLoading);
	}

	public int getCurrentStatus() {
		return mCurrentStatus;
	}

	public void setStatus(int status) {
		this.mCurrentStatus = status;
	}

	public void setFootEmpty() {
		// Removal is tried only while a footer is attached, and errors are printed and ignored.
		if (listView.getFooterViewsCount() != 0) {
			try {
				listView.removeFooterView(mFootLoading);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setFootLoading() {
		// Adds the footer only when the list has none, so it is never attached twice, though any
		// other footer also blocks it.
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(mFootLoading);
		}
	}

	public interface OnSwipeRefreshListener {
		public void onRefresh();

		public void onLoad();

	}

	private OnSwipeRefreshListener mOnSwipeRefreshListener;

	public void hasLoadComplete(boolean complete) {
		isComplete = complete;
	}

}
