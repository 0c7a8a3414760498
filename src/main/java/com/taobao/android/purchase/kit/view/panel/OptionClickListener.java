/*
 * On click, posts a ComponentEvent with type 1001 carrying the panel's installationAddress to the
 * EventCenter of the panel's activity.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.trade.event.EventCenter;

class OptionClickListener implements android.view.View.OnClickListener {

    final InstallationAddressPanel panel;

    OptionClickListener( InstallationAddressPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // 触发新增地址事件
        EventCenter.getInstance(panel.activity).postEvent(
                new ComponentEvent(panel.activity, panel.installationAddress, 1001));
    }
}
