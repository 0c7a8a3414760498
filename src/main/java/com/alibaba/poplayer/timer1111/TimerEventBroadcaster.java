/*
 * A Runnable that TimerCallbacks posts on its handler. When it runs, it sends an in-process
 * broadcast carrying one span's event and param.
 */
package com.alibaba.poplayer.timer1111;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.poplayer.utils.Logger2;
import com.taobao.verify.Verifier;

class TimerEventBroadcaster implements Runnable {
    final TimerCallbacks owner;
    final TimerConfig.TimeSpan timeSpan;
    TimerEventBroadcaster(TimerCallbacks owner, TimerConfig.TimeSpan timeSpan) {
        this.owner = owner;
        this.timeSpan = timeSpan;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        try{
            // Receivers must register with LocalBroadcastManager for this exact action.
            // sendBroadcast returns false when no receiver matches, and that result is only
            // logged.
            Intent intent = new Intent("com.alibaba.poplayer.PopLayer.action.POP");
            intent.putExtra("event", timeSpan.event);
            intent.putExtra("param", timeSpan.param);
            final boolean send = LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
            Logger2.Logi("CB.sendToQue.execute.sendBroadcast?event=%s&param=%s.return?send=%s", timeSpan.event, timeSpan.param, send);
        }catch(Throwable t){
            Logger2.dealException("CB.sendToQue.error",t);
        }
    }
}
