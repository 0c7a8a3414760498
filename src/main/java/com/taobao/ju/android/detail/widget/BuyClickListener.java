/*
 * Handles the buy button of a ButtonBuyLayout by posting message 108 to the handler registered as
 * detail_handler, then recording a buy click with the view model's item and ju ids.
 */
package com.taobao.ju.android.detail.widget;

import android.os.Message;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailHandler;
import com.taobao.ju.track.builder.TrackBuilder2;

class BuyClickListener implements View.OnClickListener {
    final ButtonBuyLayout buttonLayout;
    BuyClickListener(ButtonBuyLayout buttonLayout) {
        this.buttonLayout = buttonLayout;
    }

    @Override
    public void onClick(View v) {
        // Message.obtain takes a message from the shared pool; only what is set, so the handler
        // gets no args or object with it.
        Message msg = Message.obtain();
        msg.what = 108;
        DetailHandler.sendMessage("detail_handler", msg);
        UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Buy).add(ParamType.PARAM_ITEM_ID.getName(), buttonLayout.mViewModel.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), buttonLayout.mViewModel.juId), true);
    }
}
