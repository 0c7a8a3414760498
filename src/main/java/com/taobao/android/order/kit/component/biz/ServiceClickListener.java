/*
 * Handles a tap on a goods cell's main-service strip. It sends the comma-joined service ids and
 * the storage component, with no template item, as event 7 through the owning GoodsCellHolder.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.component.biz.StorageComponent;

class ServiceClickListener implements View.OnClickListener {
    final GoodsCellHolder owner;
    final String serviceIds;
    final StorageComponent storageComponent;

    ServiceClickListener(GoodsCellHolder owner, String mergeShowServiceId, StorageComponent storageComponent) {
        this.owner = owner;
        this.serviceIds = mergeShowServiceId;
        this.storageComponent = storageComponent;
    }

    @Override
    public void onClick(View view) {
        OrderRequest request = new OrderRequest().setServiceIds(serviceIds).setStorageComponent(storageComponent);
        owner.postEvent(7, request);
    }
}
