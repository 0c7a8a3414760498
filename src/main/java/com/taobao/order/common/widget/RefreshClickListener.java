/*
 * Click handler for DefaultLimitDialog's refresh view. It dismisses the popup first, then notifies
 * the refresh listener if one is registered.
 */
package com.taobao.order.common.widget;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DefaultLimitDialog dialog;

    RefreshClickListener(DefaultLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.onLimitRefreshListener != null) {
            dialog.onLimitRefreshListener.onLimitRefresh();
        }
    }
}
