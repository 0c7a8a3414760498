/*
 * Collect-state callback for a TitleInfoLayout: each reported state change redraws the favorite
 * icon and its visibility through initFavoriteArea; the before and end hooks do nothing.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.detail.callback.CollectCallback;

class TitleCollectCallback implements CollectCallback {

    final TitleInfoLayout titleLayout;
    TitleCollectCallback(TitleInfoLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onOperationBefore() {

    }

    @Override
    public void onCollectStateChanged() {
        titleLayout.initFavoriteArea();
    }

    @Override
    public void onOperationEnd() {

    }
}
