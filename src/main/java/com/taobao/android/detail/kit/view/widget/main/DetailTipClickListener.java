/*
 * Handles a click on a tip. When the tip carries a non-empty url, it posts a UrlNavigationEvent
 * through EventCenter with the stored context, leaving the navigation itself to whoever handles
 * that event. A tip with an empty or null url makes the click do nothing.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.detail.domain.base.TipDO;

class DetailTipClickListener implements View.OnClickListener {
    final DetailTipsView view;
    final TipDO tip;
    final Context context;

    DetailTipClickListener(DetailTipsView view, TipDO tip, Context context) {
        this.view = view;
        this.tip = tip;
        this.context = context;
    }

    public void onClick(View v) {
        if (!TextUtils.isEmpty(this.tip.url)) {
            EventCenter.post(this.context, new UrlNavigationEvent(this.tip.url));
        }
    }
}
