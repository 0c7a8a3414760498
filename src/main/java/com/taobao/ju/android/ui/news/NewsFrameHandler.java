/*
 * Drives the headline rotation on the thread whose looper it was created on: each message advances
 * the index cyclically, animates the swap, updates the click url and queues the next message three
 * seconds later, looping until messages are removed.
 */
package com.taobao.ju.android.ui.news;

import android.os.Handler;
import android.os.Message;

import com.taobao.verify.Verifier;

class NewsFrameHandler extends Handler
{
    final NewsFrame newsFrame;


    NewsFrameHandler(NewsFrame newsFrame)
    {
        this.newsFrame = newsFrame;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Wraps around: with 4 items, index 3 becomes (3+1)%4 = 0; it must change before showNext,
        // which reads it.
        newsFrame.mCurrentIndex = (newsFrame.mCurrentIndex + 1) % newsFrame.newsList.size();
        newsFrame.showNext();
        newsFrame.setUrl(newsFrame.newsList.get(newsFrame.mCurrentIndex).juPageUrl);
        newsFrame.handler.sendEmptyMessageDelayed(0, 3000L);
    }

}
