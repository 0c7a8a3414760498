/*
 * A click listener bound to the AreaPanel title; its onClick body is empty, so clicking the title
 * has no effect.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.view.View;

import com.taobao.verify.Verifier;

class AreaPanelClickListener implements View.OnClickListener {
    final AreaPanel panel;

    AreaPanelClickListener(AreaPanel areaPanel) {
        panel = areaPanel;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v)
    {

    }
}
