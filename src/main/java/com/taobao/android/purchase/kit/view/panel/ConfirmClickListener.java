/*
 * Handles a confirm tap: disables the button against repeat taps, dismisses the owner, then posts
 * ConfirmRunnable so owner.confirm runs in a later message-loop pass, after this click handling
 * returns.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

class ConfirmClickListener implements View.OnClickListener {
    final PopupPanel owner;
    final TextView button;

    ConfirmClickListener(PopupPanel owner, TextView button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.setEnabled(false);
        owner.dismiss();

        new Handler().post(new ConfirmRunnable(this));
    }
}
