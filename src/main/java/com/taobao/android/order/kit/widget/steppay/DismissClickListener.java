/*
 * Handles taps on the dimmed backdrop by disabling it first, so further taps are not handled, then
 * asks the popup to dismiss.
 */
package com.taobao.android.order.kit.widget.steppay;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final StepPayV2PopWindow popWindow;

    DismissClickListener(StepPayV2PopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        popWindow.backgroundLayout.setEnabled(false);
        popWindow.dismiss();
    }
}
