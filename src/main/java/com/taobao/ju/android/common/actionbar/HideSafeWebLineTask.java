/*
 * Runnable posted by ActionBarController.showSafeWebIndicator that fades the safe-web line out
 * when it runs.
 */
package com.taobao.ju.android.common.actionbar;

class HideSafeWebLineTask implements Runnable {

    final ActionBarController controller;

    HideSafeWebLineTask(ActionBarController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.hideSafeWebIndicator();
    }
}
