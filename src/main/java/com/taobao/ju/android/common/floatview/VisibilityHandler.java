/*
 * Handler that makes the given float view visible when a message with what equal to 1 arrives, and
 * ignores every other message.
 */
package com.taobao.ju.android.common.floatview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class VisibilityHandler extends Handler {
    final BigFloatViewBase base;

    VisibilityHandler(final BigFloatViewBase base) {
        this.base = base;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                // With a null base, the message does nothing.
                if (this.base != null) {
                    this.base.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            }
        }
    }
}
