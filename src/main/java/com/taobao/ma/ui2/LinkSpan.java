/*
 * Clickable span that keeps the link color without an underline and, when tapped, opens its text
 * as a URL through BrowserUtils.
 */
package com.taobao.ma.ui2;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.URLUtil;

import com.taobao.ju.android.sdk.util.Logger;

final class LinkSpan extends ClickableSpan {
    final String text;
    final Context context;

    LinkSpan(String text,Context context) {
        this.text = text;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // use default link color
        ds.setColor(ds.linkColor);
        // no underline
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Logger.d("cm_pp", "clickable span: " + text);
        String url = text;
        if (!TextUtils.isEmpty(url) && !URLUtil.isNetworkUrl(url)) {
            url = "http://" + url;
        }
        BrowserUtils.openAnUrlByBrowser(context, url);
    }
}
