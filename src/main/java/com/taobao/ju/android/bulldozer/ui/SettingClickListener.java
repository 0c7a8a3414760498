/*
 * Forwards clicks on the settings button to the owning EmptyView, which then opens the system
 * settings screen.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final EmptyView emptyView;

    SettingClickListener(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        emptyView.onSetting(v);
    }
}
