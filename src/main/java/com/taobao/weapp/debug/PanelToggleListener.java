/*
 * Collapses and expands the debug panel on click, using the button's own label text as the record
 * of the current state.
 */
package com.taobao.weapp.debug;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.taobao.weapp.utils.ViewUtils;

class PanelToggleListener implements View.OnClickListener {
    final WeAppDebugManager manager;
    final ScrollView panel;

    PanelToggleListener(WeAppDebugManager manager, ScrollView panel) {
        this.manager = manager;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        // When the label reads the expanded text, the panel is clipped to 50dp tall. Any other
        // label, including the starting one, makes the panel wrap its content.
        if (button.getText().equals("WeApp\n收起")) {
            button.setText("debug\n展开");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dip2px(50f));
            // Both branches set right gravity so the panel stays pinned to the right edge of its
            // FrameLayout parent.
            params.gravity = Gravity.RIGHT;
            panel.setLayoutParams(params);
        } else {
            button.setText("WeApp\n收起");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            panel.setLayoutParams(params);
        }
    }
}
