/*
 * Turns touches on the banner into either a dismissal by dragging up or a tap. A down event marks
 * the touch active. A move whose y lies more than the touch slop above the view's top clears that
 * mark and dismisses. Any other action ends an active touch by running the click listener and
 * dismissing.
 */
package com.taobao.android.detail.kit.view.msoa.banner;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final ServiceBanner banner;
    final View.OnClickListener listener;
    BannerTouchListener(ServiceBanner banner, View.OnClickListener listener){
        this.banner = banner;
        this.listener = listener;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            banner.touchActive = true;
            float yInit = motionEvent.getY() ;
            break;
        case MotionEvent.ACTION_CANCEL:
            break;
        case MotionEvent.ACTION_MOVE:
            float distance = 0;
            float yMove = motionEvent.getY();
            distance = 0 - yMove ;
            if (distance  > ServiceBanner.touchSlop) {
                banner.touchActive = false;
                banner.dismiss();
            }
            break;
        default:
            if (banner.touchActive) {
                listener.onClick(view);
                banner.dismiss();
                break;
            }
            // When no touch is active, the event is left unconsumed.
            return false;
        }
        return true;
    }
}
