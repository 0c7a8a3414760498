/*
 * Cycles a pair of grid overlays through three states, using the manager's gridMode counter taken
 * modulo 3.
 */
package com.taobao.weapp.debug;

import android.view.View;
import android.widget.Button;

class GridToggleListener implements View.OnClickListener {
    final WeAppDebugManager manager;
    final View gridView;
    final View altGridView;

    GridToggleListener(WeAppDebugManager manager, View gridView, View altGridView) {
        this.manager = manager;
        this.gridView = gridView;
        this.altGridView = altGridView;
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        // Each case sets the views for the new state and labels the button with what the next
        // click will do. From 0, gridView is shown. From 1, altGridView is shown and gridView is
        // hidden. From 2, both are hidden.
        switch (manager.gridMode % 3) {
            case 0:
                button.setText("显示\n网格100");
                gridView.setVisibility(View.VISIBLE);
                break;
            case 1:
                button.setText("隐藏\n网格");
                altGridView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                break;
            case 2:
                button.setText("显示\n网格50");
                gridView.setVisibility(View.GONE);
                altGridView.setVisibility(View.GONE);
                break;
        }
        // The counter only ever increases, and only its remainder picks the case.
        manager.gridMode++;
    }
}
