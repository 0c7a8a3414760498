/*
 * Handles GoBackEvent the way a back key press would be handled.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.view.KeyEvent;

import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.detail.sdk.event.basic.GoBackEvent;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 结束Activity的Subscriber
 */

public class FinishActivitySubscriber implements EventSubscriber<GoBackEvent> {

    private ItemDetailActivity activity;

    public FinishActivitySubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(GoBackEvent event) {
        // The controller gets the back key first, with a null KeyEvent. A true result means it
        // consumed the key and the activity stays open; false finishes the activity.
        if (!this.activity.getController().onPanelKeyDown(KeyEvent.KEYCODE_BACK, null)) {
            activity.finish();
        }
        // Neither path returns a result object.
        return null;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
