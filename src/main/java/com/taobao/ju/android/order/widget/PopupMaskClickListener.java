/*
 * Closes the popup when its dimmed mask is tapped, disabling the mask first.
 */
package com.taobao.ju.android.order.widget;

import android.view.View;

class PopupMaskClickListener implements View.OnClickListener {
    final HalfWebViewPopup owner;

    PopupMaskClickListener(HalfWebViewPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A disabled view ignores further clicks, so extra taps during the 200 ms fade cannot
        // restart the exit animations.
        owner.llMediator.setEnabled(false);
        owner.dismiss();
    }
}
