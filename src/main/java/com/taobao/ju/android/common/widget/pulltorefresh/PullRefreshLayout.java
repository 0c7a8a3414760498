package com.taobao.ju.android.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.jui.pulltorefresh.RefreshHeader;

/**
 * The pull-to-refresh layout of jui, telling its listener the state of the pull: normal, pulled
 * down, pulled far enough to open, refreshing. The states are read from what the layout tells its
 * header.
 */
public class PullRefreshLayout extends com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout {

    public enum RefreshState {
        STATE_NORMAL, STATE_PULL_DOWN, STATE_CAN_OPEN, STATE_REFRESHING
    }

    public interface OnStateChangeListener {
        void onStateChange(RefreshState state);
    }

    private OnStateChangeListener mStateListener;
    private RefreshState mState = RefreshState.STATE_NORMAL;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int convertDpToPixel(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mStateListener = listener;
    }

    @Override
    public void setHeader(RefreshHeader header) {
        super.setHeader(new StateHeader(header));
    }

    void changeState(RefreshState state) {
        if (state != mState) {
            mState = state;
            if (mStateListener != null) {
                mStateListener.onStateChange(state);
            }
        }
    }

    /** Passes every call on to the header and turns it into a state. */
    private class StateHeader implements RefreshHeader {

        private final RefreshHeader header;

        StateHeader(RefreshHeader header) {
            this.header = header;
        }

        @Override
        public float getRefreshHeight() {
            return header.getRefreshHeight();
        }

        @Override
        public void setSource(int source) {
            header.setSource(source);
        }

        @Override
        public void setRefreshing(boolean isRefreshing) {
            header.setRefreshing(isRefreshing);
            changeState(isRefreshing ? RefreshState.STATE_REFRESHING : RefreshState.STATE_NORMAL);
        }

        @Override
        public void setTriggerPercentage(float percentage, boolean isHand) {
            header.setTriggerPercentage(percentage, isHand);
            if (isHand && !isRefreshing()) {
                View view = header.getView(getContext(), PullRefreshLayout.this);
                boolean canOpen = percentage * view.getHeight() >= header.getRefreshHeight() && header.getRefreshHeight() > 0;
                changeState(percentage <= 0 ? RefreshState.STATE_NORMAL
                        : canOpen ? RefreshState.STATE_CAN_OPEN : RefreshState.STATE_PULL_DOWN);
            }
        }

        @Override
        public View getView(Context context, ViewGroup parent) {
            return header.getView(context, parent);
        }
    }
}
