/*
 * Runs on touch-down of a price field. It clears focus from the adapter's price view and queues a
 * delayed handler message carrying the touched view. It also clears an input-method flag on the
 * host window.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class PriceFocusTouchListener implements View.OnTouchListener {

    final FilterListAdapter adapter;

    PriceFocusTouchListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            if (this.adapter.priceView != null) {
                this.adapter.priceView.clearFocus();
            }
            // Removing pending what=1 messages first means rapid repeated touches leave only the
            // last one queued, which fires 500 ms after the final touch.
            this.adapter.mHandler.removeMessages(1);
            Message obtain = Message.obtain();
            obtain.what = 1;
            obtain.obj = view;
            this.adapter.mHandler.sendMessageDelayed(obtain, 500L);
            // 131072 is FLAG_ALT_FOCUSABLE_IM
            this.adapter.mContext.getWindow().clearFlags(131072);
        }
        // Returns false so the field still receives and handles the touch itself.
        return false;
    }
}
