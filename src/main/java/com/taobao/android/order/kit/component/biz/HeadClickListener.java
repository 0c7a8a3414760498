/*
 * Handles a click by building an action request from the clicked view's tagged template item and
 * the holder's storage component, tagging it with the item component and a source parameter, then
 * posting it through the holder as event 6.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.event.ActionRequest;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.template.TemplateItem;

class HeadClickListener implements View.OnClickListener {
    final HeadHolder holder;
    final ItemComponent component;

    HeadClickListener(final HeadHolder holder, final ItemComponent component) {
        this.holder = holder;
        this.component = component;
    }

    @Override public void onClick(View v) {
        // The tag is read under the order_list_item_goods layout id, so the click target must
        // carry a TemplateItem under that key, or the cast throws.
        ActionRequest actionRequest = new ActionRequest((TemplateItem)v.getTag(R.layout.order_list_item_goods), holder.mStorageComponent);
        actionRequest.setComponent(component);
        actionRequest.addExtraParams("ut_src","clickedOrderStatus");
        holder.postEvent(6, actionRequest);
    }
}
