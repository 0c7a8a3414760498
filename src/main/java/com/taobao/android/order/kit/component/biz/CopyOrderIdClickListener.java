/*
 * Copies a pay-info value to the system clipboard when its copy button is tapped. It then posts
 * event 16 to the owning OrderInfoHolder with a request built from the order-info component,
 * records a copyText tracking event and shows a short confirmation toast. OrderInfoHolder creates
 * one instance for each copyable row and passes in the holder, the row and the component.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.OrderInfoComponent;

import java.util.HashMap;

class CopyOrderIdClickListener implements View.OnClickListener {
    final OrderInfoHolder orderInfoHolder;
    final BaseComponent2.PayDesc payInfo;
    final OrderInfoComponent orderComponent;

    CopyOrderIdClickListener(OrderInfoHolder holder, BaseComponent2.PayDesc desc, OrderInfoComponent orderInfo) {
        this.orderInfoHolder = holder;
        this.payInfo = desc;
        this.orderComponent = orderInfo;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) orderInfoHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed and only the row's value is copied.
        cmb.setPrimaryClip(ClipData.newPlainText("OrderId", payInfo.value));
        OrderRequest request = new OrderRequest(orderComponent);
        orderInfoHolder.postEvent(16, request);
        HashMap<String, String> eventArgs = new HashMap<String, String>() {
            {
                // String concatenation turns a null value into the text "null" instead of storing
                // null in the map.
                put("copyTextContent", payInfo.value + "");
            }
        };
        DynamicEventCommitter.appendNativeCellTypeKV(eventArgs);
        DynamicEventCommitter.commitEventSuccessRun("copyText", null, orderInfoHolder, eventArgs);
        Toast.makeText(orderInfoHolder.getContext(), "订单号已复制成功！", Toast.LENGTH_SHORT).show();
    }
}
