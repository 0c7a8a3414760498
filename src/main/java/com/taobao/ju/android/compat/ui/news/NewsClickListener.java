package com.taobao.ju.android.compat.ui.news;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;

/**
 * A tap on the news ticker opens the box's url and tracks the click; without a url nothing happens.
 */
class NewsClickListener implements View.OnClickListener {

    final NewsFrame newsFrame;

    NewsClickListener(NewsFrame newsFrame) {
        this.newsFrame = newsFrame;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(newsFrame.mUrl)) {
            JuNavigator.from(newsFrame.getContext()).toUri(newsFrame.mUrl);
            newsFrame.addUTClickPoint(v);
        }
    }
}
