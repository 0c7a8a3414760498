package com.taobao.weapp.view.ext;

import android.content.Context;
import android.view.View;
import com.taobao.weapp.WeAppEngine;

/** Stand-in for the WeApp SDK's PullToRefreshFeature (not in the first commit): pull down to reload, pull up for the next page; there is no gesture, pullDown/pullUp stand for it. */
public class PullToRefreshFeature implements ViewFeature {
    public interface OnPullToRefreshListener {
        void onPullDownToRefresh();
        void onPullUpToRefresh();
    }

    private OnPullToRefreshListener listener;
    private boolean pullDown;
    private boolean pullUp;
    private boolean upFinished;
    private View host;

    public PullToRefreshFeature(Context context, WeAppEngine engine) {
    }

    public void setHost(View host) {
        this.host = host;
    }

    public void enablePullDownToRefresh(boolean enable) {
        pullDown = enable;
    }

    public void enablePullUpToRefresh(boolean enable) {
        pullUp = enable;
    }

    public void setOnPullToRefreshListener(OnPullToRefreshListener listener) {
        this.listener = listener;
    }

    /** A pull down, as the gesture would tell it: the listener reloads the list. */
    public void pullDown() {
        if (pullDown && listener != null) {
            listener.onPullDownToRefresh();
        }
    }

    /** A pull up at the list's end asks for the next page, until the last page has come. */
    public void pullUp() {
        if (pullUp && !upFinished && listener != null) {
            listener.onPullUpToRefresh();
        }
    }

    public void setUpRefreshFinish(boolean finished) {
        upFinished = finished;
    }

    public void onPullRefreshComplete() {
    }
}
