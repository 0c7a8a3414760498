/*
 * Click handler that passes every click straight to the controller's toggleScreen, with no checks
 * of its own.
 */
package com.taobao.avplayer.controller;

import android.view.View;

class ToggleScreenClickListener implements View.OnClickListener {
    final DWPlayerController controller;

    ToggleScreenClickListener(DWPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.toggleScreen();
    }
}
