/*
 * A pull-to-refresh container that also loads the next page when the user drags up past the last
 * row of a wrapped RecyclerView. setChildView must be called after the RecyclerView has its
 * adapter: it wraps that adapter in a RefreshFooterAdapter and adds the scroll listener that
 * starts loading. The touch interception records where each gesture starts and where it last
 * moved, and shouldLoadMore uses those points. Callers drive paging through PagingInfo
 * (resetPaging, updatePaging, getNextPageNum) and end each request with stopRefreshAndLoading.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.BasePagingResp;
import com.ralbelio.duugeandroid.model.PagingInfo;
import com.ralbelio.duugeandroid.ui.adapter.RefreshFooterAdapter;

public class RefreshLayout extends SwipeRefreshLayout {
    /**
     * Minimum upward finger travel, in pixels, for a gesture to count as a load-more drag. Only
     * the two-argument constructor sets it.
     */
    private int touchSlop;
    private float downX;
    private float lastY;
    private float downY;
    private RecyclerView recyclerView;
    /**
     * Set once the current gesture is judged horizontal. It is cleared on ACTION_UP, ACTION_CANCEL
     * or the next ACTION_DOWN.
     */
    private boolean intercepting;
    private boolean loading = false;
    private boolean canLoadMore = true;
    private OnLoadListener loadListener;
    private RefreshFooterAdapter footerAdapter;
    /**
     * Page number, page size and has-more state. Reset on every refresh and updated from each
     * paged response.
     */
    private PagingInfo pagingInfo = new PagingInfo();

    /**
     * Chains to the two-argument constructor, which already reads the touch slop and applies the
     * colours.
     */
    public RefreshLayout(Context context) {
        this(context, null);
        // 初始化进度条颜色
        initColorScheme();
    }

    /**************************  PageInfo basic ************************/

    public void setPageSize(int pageSize) {
        pagingInfo.setPageSize(pageSize);
    }

    public int getPageSize(){
        return pagingInfo.getPageSize();
    }

    public int getNextPageNum() {
        return pagingInfo.getNextPageNum();
    }

    public void resetPaging() {
        pagingInfo.reset();
    }

    /**
     * Needs footerAdapter, so setChildView must have run first. The footer gets status 2 when more
     * pages remain and 1 when none do, and load-more is turned off together with the status-1
     * case.
     */
    public void updatePaging(BasePagingResp response) {
        pagingInfo.update(response);
        setCanLoadMore(pagingInfo.getHasMore());
        if(pagingInfo.getHasMore()) {
            footerAdapter.setLoadStatus(2);
        } else {
            footerAdapter.setLoadStatus(1);
        }
    }

    public boolean getHasMore() {
        return pagingInfo.getHasMore();
    }

    /************************** end *************************/

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 初始化进度条颜色
        initColorScheme();
    }

    /**
     * 初始化下拉刷新进度条颜色
     */
    private void initColorScheme() {
        setColorSchemeResources(R.color.c7);
        setProgressBackgroundColorSchemeResource(R.color.c1);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }


    /**
     * Throws NullPointerException if the RecyclerView has no adapter yet. Afterwards
     * recyclerView.getAdapter() returns the footer wrapper, not the caller's adapter.
     */
    public void setChildView(RecyclerView child) {
        this.recyclerView = child;
        //设置footerAdapter
        setWrapAdapter(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load check runs only when scrolling comes to rest, so a fling that reaches
                // the end triggers at most one check when it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shouldLoadMore()) {
                    triggerLoad();
                }
            }
        });
    }

    private void checkAdapter(Object adapter) {
        if (null == adapter) {
            NullPointerException e = new NullPointerException("Null Object In RefreshLayout");
            Log.e("RefreshLayout", "先设置adapter再初始化", e);
            throw e;
        }
    }

    private void setWrapAdapter(RecyclerView recyclerView) {
        checkAdapter(recyclerView.getAdapter());
        footerAdapter = new RefreshFooterAdapter(recyclerView.getAdapter());
        recyclerView.setAdapter(footerAdapter);
    }

    /**
     * Lets mostly horizontal moves pass to the child without calling super, so the refresh gesture
     * cannot take them over. lastY is updated on every move, including ignored ones, because
     * isDragBeyondSlop reads it later.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                intercepting = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getY();
                if (!intercepting) {
                    float y = ev.getY();
                    float xDiff = Math.abs(ev.getX() - downX);
                    float yDiff = Math.abs(y - downY);
                    // Example: moving 40 px sideways and 10 px down gives 40 > 30, so the gesture
                    // is horizontal and every later move is left alone until the gesture ends.
                    if (xDiff > yDiff * 3) {
                        intercepting = true;
                        return false;
                    }
                } else {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Every condition must hold: loading is allowed, no load or refresh is running, the list is
     * not empty, the last adapter position is visible, and the latest drag went up by at least
     * touchSlop.
     */
    public boolean shouldLoadMore() {
        return canLoadMore
                && !loading
                && !isRefreshing()
                && getItemCount() > 0
                && getLastVisiblePosition() == getItemCount() - 1
                && isDragBeyondSlop();
    }

    private int getItemCount() {
        // Counts through the footer wrapper that setChildView installed, so the last position
        // compared against is the wrapper's last row.
        return recyclerView.getAdapter().getItemCount();
    }

    /**
     * For staggered grids each span reports its own last visible position, and the largest one is
     * used.
     */
    private int getLastVisiblePosition() {
        int lastVisiblePosition;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)
                    recyclerView.getLayoutManager();
            lastVisiblePosition = maxValue(staggeredGridLayoutManager
                    .findLastVisibleItemPositions(new int[staggeredGridLayoutManager
                            .getSpanCount()]));
        } else {
            // Unknown layout managers are treated as showing their last item, so for them only the
            // other conditions in shouldLoadMore decide.
            lastVisiblePosition = recyclerView.getLayoutManager().getItemCount() - 1;
        }
        return lastVisiblePosition;
    }

    /**
     * Returns Integer.MIN_VALUE for an empty array. That value never equals a last index, so the
     * load check fails.
     */
    private int maxValue(int[] lastPositions) {
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions) {
            max = Math.max(max, value);
        }
        return max;
    }

    private boolean isDragBeyondSlop() {
        // Screen y grows downward, so an upward drag gives a positive difference. Example: down at
        // 800, last at 780, slop 16 gives 20 >= 16, which is true.
        float yDiff = downY - lastY;
        return yDiff >= touchSlop;
    }

    /**
     * Without a listener nothing changes, so the loading flag is never set with no one to clear it
     * through a response.
     */
    private void triggerLoad() {
        if (loadListener != null) {
            setLoading(true);
        }
    }

    /**
     * 开始刷新时重置分页信息
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Only the start of a refresh resets paging. Calling setRefreshing(false) keeps the
        // current page state.
        if (refreshing) {
            resetPaging();
        }
    }

    /**
     * Does nothing before setChildView. Starting a load first cancels any refresh, marks the
     * footer with status 0, and then calls onLoad synchronously.
     */
    public void setLoading(boolean loading) {
        if (recyclerView == null) {
            return;
        }
        this.loading = loading;
        if (loading) {
            if (isRefreshing()) {
                setRefreshing(false);
            }
            if (loadListener != null) {
                if (footerAdapter != null) {
                    footerAdapter.setLoadStatus(0);
                }
                loadListener.onLoad();
            }
        } else {
            // Zeroing both points makes isDragBeyondSlop give 0 until a new gesture is recorded,
            // so a finished load cannot trigger again from the old drag.
            downY = lastY = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setOnRefreshListener(final OnRefreshListener listener) {
        // Wraps the caller's listener so that a user-started refresh resets paging and sets footer
        // status 2 before the caller runs. footerAdapter must already exist.
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                footerAdapter.setLoadStatus(2);
                listener.onRefresh();
            }
        });
    }

    /**
     * Ends both indicators. Checking each flag first avoids the paging reset and the point zeroing
     * when they are not needed.
     */
    public void stopRefreshAndLoading() {
        if (isRefreshing()) {
            setRefreshing(false);
        }
        if (loading) {
            setLoading(false);
        }
    }

    /**
     * Expose footerAdapter loadStatus
     */
    public void setLoadStatus(int loadStatus) {
        // Unlike updatePaging, this is a no-op before setChildView has created the footer.
        if(null != footerAdapter) {
            footerAdapter.setLoadStatus(loadStatus);
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
