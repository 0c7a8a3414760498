/*
 * Handles a tap on a sub-service row. It builds a request from the template item tagged on the
 * view, the holder's current storage and the item-service component, and marks it with a
 * "subService" extra. It posts the request as event 6, then commits a "subServiceOperation" event
 * with the native cell-type parameters.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.component.biz.ItemServiceComponent;
import com.taobao.order.template.TemplateItem;

class SubServiceClickListener  implements View.OnClickListener {
    final SubServiceHolder holder;
    final ItemServiceComponent itemServiceComponent;

    SubServiceClickListener(SubServiceHolder holder, ItemServiceComponent itemServiceComponent) {
        this.holder = holder;
        this.itemServiceComponent = itemServiceComponent;
    }

    @Override
    public void onClick(View v) {
        // holder.storage is read at tap time, so the storage from the holder's latest bind is
        // used.
        OrderRequest request = new OrderRequest((TemplateItem)v.getTag(R.layout.order_sub_service), holder.storage)
            .setComponent(itemServiceComponent)
            .addExtraParams("subService", "SubServicePV" );
        holder.postEvent(6, request);

        SubServiceHolder$2$1 params = new SubServiceHolder$2$1(this);
        DynamicEventCommitter.appendNativeCellTypeKV(params);
        DynamicEventCommitter.commitEventSuccessRun("subServiceOperation", null, holder, params);
    }
}
