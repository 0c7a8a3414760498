/*
 * Passes each toolbar tap to the host helper's refreshPage, along with the tapped view.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {

    final WebTitleBarHelper host;

    ToolbarClickListener(WebTitleBarHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.refreshPage(v);
    }
}
