/*
 * Switches the manager's debug mode between 1 (on) and 2 (off) on each click, updating the button
 * label and moving the page between colour mode and normal mode.
 */
package com.taobao.weapp.debug;

import android.view.View;
import android.widget.Button;

class DebugModeToggleListener implements View.OnClickListener {
    final WeAppDebugManager manager;

    DebugModeToggleListener(WeAppDebugManager weAppDebugManager) {
        manager = weAppDebugManager;
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        // The initial state 0 is handled like 2, so the first click turns debug on. Any other
        // value changes nothing.
        if (manager.debugMode == 0 || manager.debugMode == 2) {
            manager.debugMode = 1;
            button.setText("关闭\ndebug");
            manager.colorMode();
        } else if (manager.debugMode == 1) {
            manager.debugMode = 2;
            button.setText("打开\ndebug");
            manager.normalMode();
        }
    }

}
