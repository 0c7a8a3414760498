/*
 * Dialog result listener: when the user confirms, it triggers the alert's template action through
 * the OrderEngine singleton. The owner's activity is used along with the stored component and
 * callback, and a negative result does nothing.
 */
package com.taobao.order.common;

import com.taobao.order.common.widget.IAlterResultListener;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.OrderEngine;
import com.taobao.order.template.TemplateItem;

class AlterConfirmListener implements IAlterResultListener {
    final AbsOrderCallback owner;
    final TemplateItem action;
    final StorageComponent component;
    final AbsOrderCallback callback;

    AlterConfirmListener(AbsOrderCallback owner, TemplateItem action, StorageComponent component,
                         AbsOrderCallback callback) {
        this.owner = owner;
        this.action = action;
        this.component = component;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            OrderEngine.getInstance().triggerEvent(owner.act, action, component, callback);
        }
    }
}
