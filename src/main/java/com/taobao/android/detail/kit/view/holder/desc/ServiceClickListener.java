/*
 * Click handler that ServiceDescViewHolder.bindService attaches to its root view only when the
 * model's jumpUrl is non-empty, passing itself as owner.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.detail.sdk.vmodel.desc.InfoViewModel;
import com.taobao.android.trade.event.EventCenter;

/**
 * On click, posts a navigation event for jumpUrl first, then records the click against the
 * service's ID.
 */
class ServiceClickListener implements View.OnClickListener {

    /**
     * Only the owner's activity is read, as the context for both the posted event and the tracking
     * call.
     */
    final ServiceDescViewHolder owner;
    final String jumpUrl;
    final InfoViewModel service;

    ServiceClickListener(ServiceDescViewHolder owner, String jumpUrl, InfoViewModel service) {
        this.owner = owner;
        this.jumpUrl = jumpUrl;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        EventCenter.post(owner.activity, new UrlNavigationEvent(jumpUrl));
        // service must be non-null; bindService passes the model it has just read.
        ActionTracker.trackClickService(owner.activity, service.ID);
    }
}
