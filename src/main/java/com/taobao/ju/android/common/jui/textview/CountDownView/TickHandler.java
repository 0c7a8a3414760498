/*
 * Drives a once-per-second refresh loop for a countdown view. Each message redraws the view and,
 * while it runs, schedules the next message and recomputes the remaining time from server time,
 * stopping and notifying the listener once time runs out.
 */
package com.taobao.ju.android.common.jui.textview.CountDownView;

import android.os.Handler;
import android.os.Message;

import com.taobao.ju.android.bridge.TimeFacade;

class TickHandler extends Handler {
    final CountDownView view;

    TickHandler(CountDownView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.invalidate();
        if (view.running) {
            // The next tick is queued before the time check, so after completion one more message
            // still arrives; it only redraws, because running is false by then.
            view.mHandler.sendEmptyMessageDelayed(1, 1000);
            view.nowServerTime = TimeFacade.getNowServerTime();
            if (view.nowServerTime == 0) {//失败就用本地时间
                view.nowServerTime = System.currentTimeMillis();
            }
            view.remainingTime = view.endTime - view.nowServerTime;
            //如果为负值的话，就认为时间已经走完了
            if (view.remainingTime <= 0) {
                // The listener runs before remainingTime is clamped to zero.
                view.running = false;
                if (view.onCompleteListener != null) {
                    view.onCompleteListener.onComplete();
                }
                view.remainingTime = 0;
            }
        }
    }
}
