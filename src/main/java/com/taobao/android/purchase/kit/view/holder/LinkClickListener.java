/*
 * Clickable span that SesameCreditHolder places over each link in its agreement text. A click
 * hands the stored context and URL back to the holder's openLink.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.purchase.kit.view.widget.LinkSpan;

class LinkClickListener extends LinkSpan {

    final SesameCreditHolder holder;

    final Context context;

    final String url;

    LinkClickListener(SesameCreditHolder holder, Context context, String url) {
        this.holder = holder;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        holder.openLink(context, url);
    }
}
