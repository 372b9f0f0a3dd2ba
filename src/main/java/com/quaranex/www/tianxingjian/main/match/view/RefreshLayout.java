package com.quaranex.www.tianxingjian.main.match.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * SwipeRefreshLayout that also loads more: when its list (a RecyclerView or a ListView child)
 * is scrolled to its last row and no refresh or load is running, it enters the loading state
 * and calls {@link OnLoadListener#onLoad()}; the screen ends it with setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private View mTarget;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RecyclerView) {
                    mTarget = child;
                    ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadIfIdle();
                        }
                    });
                    break;
                } else if (child instanceof AbsListView) {
                    mTarget = child;
                    ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            // Only once the list has been scrolled (a first page that fits the
                            // screen asks for nothing).
                            if (firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                                loadIfIdle();
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    private void loadIfIdle() {
        if (!isLoading && !isRefreshing() && mOnLoadListener != null) {
            isLoading = true;
            mOnLoadListener.onLoad();
        }
    }
}
