/*
 * Dismisses the panel held by the given header when the header's back view is tapped.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PanelHeaderHolder header;

    BackClickListener(PanelHeaderHolder header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.panel.dismiss();
    }
}
