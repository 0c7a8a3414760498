/*
 * Click listener that passes each click, with the clicked view, to the empty view's setting
 * handler.
 */
package com.taobao.ju.android.homepage.widget;

import android.view.View;

class EmptySettingClickListener implements View.OnClickListener {

    final EmptyView emptyView;

    EmptySettingClickListener(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        emptyView.onSetting(v);
    }

}
