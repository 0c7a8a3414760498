/*
 * Handles a tap on a goods row. It builds an order request from three parts: the template item
 * tagged on the clicked view, and the storage and item components captured at bind time. It posts
 * that request as event 6 through the owning holder, then commits an "openDetailWithStorage" event
 * with the native cell-type parameters added.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

class GoodsClickListener implements View.OnClickListener {
    final GoodsCellHolder owner;
    final StorageComponent storageComponent;
    final ItemComponent itemComponent;

    GoodsClickListener(GoodsCellHolder owner, StorageComponent storageComponent, ItemComponent itemComponent) {
        this.owner = owner;
        this.storageComponent = storageComponent;
        this.itemComponent = itemComponent;
    }

    @Override
    public void onClick(View view) {
        OrderRequest request =
            new OrderRequest((TemplateItem)view.getTag(R.layout.order_list_item_goods), storageComponent).setComponent(itemComponent);
        owner.postEvent(6, request);

        SubHolder$1$1 params = new SubHolder$1$1(this);
        DynamicEventCommitter.appendNativeCellTypeKV(params);
        DynamicEventCommitter.commitEventSuccessRun("openDetailWithStorage", null, owner, params);
    }
}
