/*
 * Handles the hardware back key for a popup sub-page. Coupon pages play the slide-out and fade-out
 * exit, and the end of the fade-out dismisses the popup. Other pages dismiss at once and then call
 * the container's back.
 */
package com.taobao.ju.android.purchase.ext;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.android.purchase.kit.subpage.Page;

class PageKeyListener implements View.OnKeyListener {
    final PopupPageContainer container;

    final Page page;

    PageKeyListener(PopupPageContainer container, Page page) {
        this.container = container;
        this.page = page;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            switch (page.type()) {
                case COUPON:
                    container.contentView.startAnimation(container.slideOut);
                    container.container.startAnimation(container.fadeOut);
                    break;
                default:
                    container.popup.dismiss();
                    // go back after the popup has been dismissed
                    new Handler().post(new BackRunnable(this));
                    break;
            }
        }
        // Returns true for every key, so no key event on this view is passed on further.
        return true;
    }
}
