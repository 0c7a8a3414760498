/*
 * Runs delayed header work on the thread of its Looper for a MainHeaderViewHolder. Message 1 hides
 * the cover view and then calls titleViewLayout with false. Message 2 only calls titleViewLayout.
 * Other codes, and every message once the owner's context is null, are ignored.
 */
package com.taobao.android.detail.kit.view.holder.main.handler;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.taobao.android.detail.sdk.vmodel.main.MainHeaderViewModel;

class MessageHandler extends Handler {
    final MainHeaderViewHolder owner;

    MessageHandler(MainHeaderViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.context == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // Without a cover view, message 1 does nothing at all, not even the title layout.
                if (owner.coverView != null) {
                    owner.coverView.setVisibility(View.INVISIBLE);
                    owner.titleViewLayout((MainHeaderViewModel) owner.data, false);
                }
                break;
            case 2:
                owner.titleViewLayout((MainHeaderViewModel) owner.data, false);
                break;
            default:
                break;
        }
    }
}
