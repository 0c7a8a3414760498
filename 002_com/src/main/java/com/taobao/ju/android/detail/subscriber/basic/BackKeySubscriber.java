/*
 * Handles a go-back event on the main thread. The detail controller first gets the chance to
 * consume it as a back key press, and the activity finishes only if the controller does not.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.view.KeyEvent;

import com.taobao.android.detail.sdk.event.basic.GoBackEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class BackKeySubscriber implements EventSubscriber<GoBackEvent> {
    private ItemDetailActivity activity;

    /**
     * 构造函数
     */
    public BackKeySubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(GoBackEvent event) {
        // A null KeyEvent is passed with the back key code, and a false return means no panel took
        // the press.
        if (!activity.getController().onPanelKeyDown(KeyEvent.KEYCODE_BACK, null)) {
            activity.finish();
        }
        // Returns null rather than a result object, whichever branch ran.
        return null;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
