// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh): the app calls an obfuscated fork of it
// (`i()`, `getLoadingLayoutProxy().a/b`, …) that no registry serves. Called members only: a layout
// holding the refreshable view, its mode and listeners; setRefreshing() tells the listener as a pull would (no gesture).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayoutProxy mLoadingLayoutProxy = new LoadingLayoutProxy();
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** The fork's name of getRefreshableView. */
    public final T i() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return mLoadingLayoutProxy;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Refreshes from the start, as a pull down past the header would, when the mode allows it. */
    public final void setRefreshing() {
        if (mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH) {
            refresh(true);
        }
    }

    /** Loads more from the end, as a pull up past the last row would, when the mode allows it. */
    public final void setLoadingMore() {
        if (mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH) {
            refresh(false);
        }
    }

    private void refresh(boolean fromStart) {
        mRefreshing = true;
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    /** The labels of the pull header: `a` while pulling, `b` once a release refreshes. */
    public static class LoadingLayoutProxy {
        private CharSequence mPullLabel, mReleaseLabel;

        public void a(CharSequence pullLabel) {
            mPullLabel = pullLabel;
        }

        public void b(CharSequence releaseLabel) {
            mReleaseLabel = releaseLabel;
        }
    }
}
