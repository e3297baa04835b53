package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull to refresh is the support
 * SwipeRefreshLayout's; load more is asked for when the content is scrolled to its end.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    /**
     * The success flag is ignored here. In SmartRefreshLayout, passing false ends the refresh as
     * failed.
     */
    public void finishRefresh(boolean success) {
        setRefreshing(false);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> setRefreshing(false), delayed);
    }

    /**
     * Only the loading guard is cleared, and the success flag is ignored. In SmartRefreshLayout,
     * passing false marks the load as failed.
     */
    public void finishLoadMore(boolean success) {
        mLoading = false;
    }

    public void autoRefresh() {
        setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /** The content was scrolled down and can go no further: ask for more once. */
    private void checkLoadMore(View content) {
        if (mEnableLoadMore && !mLoading && mLoadMoreListener != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof ImageView)) {
            child.setOnScrollChangeListener((content, x, y, oldX, oldY) -> {
                if (y > oldY) {
                    checkLoadMore(content);
                }
            });
        }
    }
}
