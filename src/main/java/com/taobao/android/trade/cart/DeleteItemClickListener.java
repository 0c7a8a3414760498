/*
 * Click handler that deletes one cart item from a popup. It posts message 617, carrying the
 * ItemComponent, to the fragment's handler. It then closes the popup and reports the click with
 * the item id to mEvent.
 */
package com.taobao.android.trade.cart;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

class DeleteItemClickListener implements View.OnClickListener {

    final CartFragment fragment;
    final PopupWindow popupWindow;
    final ItemComponent ui;

    DeleteItemClickListener(CartFragment cartFragment, ItemComponent itemcomponent, PopupWindow popupwindow) {
        fragment = cartFragment;
        ui = itemcomponent;
        popupWindow = popupwindow;
        if (!Boolean.FALSE.booleanValue())
            return;
        String.valueOf(Verifier.class);
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        message.obj = ui;
        message.what = 617;
        // A null handler or popup is skipped, but the click is still reported.
        if (fragment.mHandler != null)
            fragment.mHandler.sendMessage(message);
        if (popupWindow != null)
            popupWindow.dismiss();
        // ui must not be null, because getItemId is called on it in every case.
        fragment.mEvent.clickDeleteItem(view, ui.getItemId());
    }
}
