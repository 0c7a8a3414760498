/*
 * Shows the operate component's overflow pop window, passing it the tapped "more" view.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

class MorePopClickListener implements View.OnClickListener {
    final OperateComponent component;

    MorePopClickListener(OperateComponent component) {
        this.component = component;
    }

    public void onClick(View view) {
        component.mPopWindow.show(view);
    }
}
