/*
 * Handles a go-back event by first offering the back key to the controller's panel handling and
 * finishing the activity only when that handling does not take it.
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

    public BackKeySubscriber(ItemDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public EventResult handleEvent(GoBackEvent event) {
        // A false result from onPanelKeyDown leads to finish(), while true leaves the activity
        // open; no KeyEvent object is passed.
        if (!activity.getController().onPanelKeyDown(KeyEvent.KEYCODE_BACK, null)) {
            activity.finish();
        }

        return null;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
