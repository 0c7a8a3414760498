package com.taobao.ju.android.compat.ui.news;

import android.os.Handler;
import android.os.Message;

/**
 * The news ticker's clock: each tick moves to the next line (wrapping around), slides it in and
 * posts the next tick.
 */
class NewsTickHandler extends Handler {

    final NewsFrame newsFrame;

    NewsTickHandler(NewsFrame newsFrame) {
        this.newsFrame = newsFrame;
    }

    @Override
    public void handleMessage(Message msg) {
        if (newsFrame.mNewsList == null || newsFrame.mNewsList.isEmpty()) {
            return;
        }
        newsFrame.mCurrentIndex = (newsFrame.mCurrentIndex + 1) % newsFrame.mNewsList.size();
        newsFrame.showNext();
        sendEmptyMessageDelayed(0, 3000L);
    }
}
