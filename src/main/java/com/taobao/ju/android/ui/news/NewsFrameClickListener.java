/*
 * Click listener on the whole NewsFrame: when the frame has a non-empty url it navigates there
 * through JuNavigator and then records the click through addUTClickPoint.
 */
package com.taobao.ju.android.ui.news;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.verify.Verifier;

class NewsFrameClickListener implements View.OnClickListener
{
    final NewsFrame newsFrame;

    NewsFrameClickListener(NewsFrame newsFrame)
    {
        this.newsFrame = newsFrame;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Neither navigation nor tracking happens when no item or config supplied a link.
        if (!TextUtils.isEmpty(newsFrame.url)) {
            JuNavigator.from(newsFrame.getContext()).toUri(newsFrame.url);

            newsFrame.addUTClickPoint(v);
        }
    }
}
