/*
 * Copies one pay-info entry's value to the system clipboard when its copy button is tapped, then
 * shows a short toast saying the order number was copied. The owning component only supplies the
 * Context for both the clipboard service and the toast.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.taobao.order.component.BaseComponent2;

class CopyClickListener implements View.OnClickListener {
    final OrderInfoComponent component;
    final BaseComponent2.PayDesc info;

    CopyClickListener(OrderInfoComponent component, BaseComponent2.PayDesc info) {
        this.component = component;
        this.info = info;
    }

    public void onClick(View view) {
        ClipboardManager cm = (ClipboardManager) component.getContext()
                                     .getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("OrderId", this.info.value));

        Toast.makeText(component.getContext(), "订单号已复制成功！", Toast.LENGTH_SHORT).show();
    }
}
