/*
 * A Runnable posted after a page finishes loading; running it sets HotDataView's progress strip to
 * GONE, removing it from layout.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.view.View;

class HideProgressTask implements Runnable {
    final PageStateHandler handler;

    HideProgressTask(PageStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.hotDataView.progressBar.setVisibility(View.GONE);
    }
}
