/*
 * Forwards looper resume and stop events to the owning NewsBox's news frame. It does nothing when
 * that frame is null.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.extra.listener.ILooperBoxListener;

/**新闻轮播监听*/
class NewsLooperListener implements ILooperBoxListener {
    final NewsBox box;

    NewsLooperListener(NewsBox box) {this.box = box;}

    @Override
    public void onResume() {
        if (box.newsFrame != null) {
            box.newsFrame.onResume();
        }
    }

    @Override
    public void onStop() {
        if (box.newsFrame != null) {
            box.newsFrame.onStop();
        }
    }
}
