/*
 * Confirm-button handler for the holder's code-3 dialog: it posts the same NewPeopleEvent that
 * result code 1 posts directly.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;

class PintuanDialogOkListener implements View.OnClickListener {
    private final PintuanSquareHolder holder;

    PintuanDialogOkListener(PintuanSquareHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EventCenter.post(holder.context, new NewPeopleEvent());
    }
}
