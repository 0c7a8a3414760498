/*
 * Reacts to web page load events for a HotDataView. It shows the progress strip when a page
 * starts, widens the strip with progress, and hides it shortly after the page finishes, while also
 * ending the pull-to-refresh spinner.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;

class PageStateHandler implements WebViewAdapter.OnPageStateListener {
    final HotDataView hotDataView;

    PageStateHandler(HotDataView hotDataView) {
        this.hotDataView = hotDataView;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        TMLog.d("__zhangsan", "onPageStarted");
        hotDataView.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        TMLog.d("__zhangsan", "onPageFinished");
        // Hiding is posted to run 300 ms later on the strip itself; the spinner stops at once.
        hotDataView.progressBar.postDelayed(new HideProgressTask(this), 300);
        hotDataView.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        TMLog.d("__zhangsan", "" + newProgress);
        ViewGroup.LayoutParams layoutParams = hotDataView.progressBar.getLayoutParams();
        // Applies a 5% floor, then scales by screen width, multiplying before dividing to keep
        // integer precision. On a 1080 px screen, progress 2 becomes 5 and gives 54 px, and
        // progress 40 gives 432 px.
        if (newProgress < 5) {
            newProgress = 5;
        }
        layoutParams.width = DeviceScreenUtil.getScreenWidth() * newProgress / 100;
        hotDataView.progressBar.setLayoutParams(layoutParams);
    }
}
