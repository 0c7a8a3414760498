/*
 * Closes the header's panel on click. The panel field is read at click time, so it must be set
 * before any click.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.view.View;

/**
 * 点击返回键回退
 *
 */
class PanelBackListener implements View.OnClickListener {

    final PanelHeaderViewHolder header;

    PanelBackListener(PanelHeaderViewHolder header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // 关闭二级页面
        header.panel.dismiss();
    }
}
