/*
 * Hides the popup on any click on the view it is set on; BulldozerPopup sets it on its own
 * background.
 */
package com.taobao.ju.android.bulldozer;

import android.view.View;

class PopupHideListener implements View.OnClickListener {
    PopupHideListener(BulldozerPopup popup) {
        this.popup = popup;
    }

    final BulldozerPopup popup;

    @Override
    public void onClick(View v) {
        popup.hide();
    }
}
