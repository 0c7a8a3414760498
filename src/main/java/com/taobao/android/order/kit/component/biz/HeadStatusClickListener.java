/*
 * Click listener that posts event 6 through a HeadHolder. The request is built from the
 * TemplateItem tagged on the clicked view under the order_list_item_goods key and the holder's
 * storage component read at click time. The ItemComponent given at construction is attached to it.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.OrderResources;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.component.detail.ItemComponent;
import com.taobao.order.template.TemplateItem;

class HeadStatusClickListener implements View.OnClickListener {

    final HeadHolder holder;
    final ItemComponent component;

    HeadStatusClickListener(HeadHolder holder, ItemComponent component) {
        this.holder = holder;
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        holder.postEvent(6, new OrderRequest(
                        (TemplateItem) view.getTag(OrderResources.OrderLayoutRes.order_list_item_goods),
                        holder.mStorageComponent).setComponent(component)
        );
    }

}
