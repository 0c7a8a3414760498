/*
 * Moves the detail video between inline and floating mini display as the description list scrolls,
 * using the fragment's mVideoManager and lvNativeDesc.
 */
package com.taobao.ju.android.detail.fragment;

import android.widget.AbsListView;

class BottomDescScrollListener implements AbsListView.OnScrollListener {
    final BottomDescFragment fragment;

    BottomDescScrollListener(BottomDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Does nothing until a controller has been bound to the list.
        if (fragment.mVideoManager == null || !fragment.mVideoManager.isInited()) {
            return;
        }
        int postion = fragment.mVideoManager.getPositionInListView();
        int firstShow = firstVisibleItem;
        int lastShow = fragment.lvNativeDesc.getLastVisiblePosition();
        // The video's row counts as visible when it falls between the first and last visible
        // positions; with rows 3 to 7 on screen, a video at 5 stays inline and one at 9 goes mini.
        if (postion >= firstShow && postion <= lastShow) {
            if (fragment.mVideoManager.isMiniVideo()) {
                // 已经缩小显示并且又滑回到正常正在，退出迷你模式
                fragment.mVideoManager.exitMiniVideo();
            } else {
                // 正常的滑动
                fragment.mVideoManager.scrollVideo();
            }
        } else {
            fragment.mVideoManager.showMiniVideo();
        }
    }
}
