/*
 * When the card's root view is clicked, sends the bound card's actUrl itself, not a TrackInfo,
 * with code 3101.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

class CollocationClickListener implements View.OnClickListener {
    final CollocationItemAdapter host;

    CollocationClickListener(CollocationItemAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.eventListener.onTrigger(3101, host.item.funnyBean.actUrl);
    }
}
