/*
 * Copies the event value, as text, to the system clipboard under the label "OrderId", shows a
 * short toast and records a success. A null event value does nothing and records nothing.
 */
package com.taobao.android.order.kit.dynamic.event;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.dinamic.dinamic.a;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.dynamic.helper.DynamicComponentHelper;
import com.taobao.android.order.kit.dynamic.helper.DynamicEventCommitter;

/**
 * 复制订单编号的点击事件
 */
public class CopyText extends a {
    public static final String HANDLER_TAG = "copyText";

    @Override
    public void prepareBindEvent(View view, Object o, Object o1) {

    }

    @Override
    public void handleEvent(View view, Object o) {

    }

    @Override
    public void handleEvent(View view, String s, Object eventValue, Object o, Object o1) {
        // The holder supplies the Context for both the clipboard service and the toast.
        AbsHolder absHolder = DynamicComponentHelper.getAbsHolder(o1);
        if (eventValue != null) {
            ClipboardManager cmb = (ClipboardManager) absHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // toString is applied to whatever type the value has, so a numeric order id is copied
            // in its decimal form.
            ClipData mClipData = ClipData.newPlainText("OrderId", eventValue.toString());
            cmb.setPrimaryClip(mClipData);
            Toast.makeText(absHolder.getContext(), "\u8ba2\u5355\u53f7\u5df2\u590d\u5236\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
            // No component is passed to the committer for this event.
            DynamicEventCommitter.commitEventSuccessRun(HANDLER_TAG, null, absHolder);
        }
    }
}
