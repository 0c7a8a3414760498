/*
 * A click listener that publishes a named EventObj to EventCenter. The event carries the holder's
 * current component, the clicked view and the holder.
 */
package com.taobao.tao.purchase.ui.component;

import android.view.View;

import com.taobao.android.magic.event.EventCenter;
import com.taobao.android.magic.event.EventObj;
import com.taobao.verify.Verifier;

class ViewClickListener implements View.OnClickListener {
    final String eventName;
    final ViewEventBinder binder;
    
    ViewClickListener(ViewEventBinder binder, String eventName) {
        this.binder = binder;
        this.eventName = eventName;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    public void onClick(View view) {
        // Enabled is restored as soon as publish returns, so the guard covers only clicks made
        // while the publish call runs.
        view.setEnabled(false); // 点击的时候，暂时不再响应后续事件
        // Reads the component at click time, so a recycled row publishes whichever component is
        // bound now.
        EventCenter.publish(new EventObj(eventName, binder.holder.component, view, binder.holder));
        view.setEnabled(true);
    }
}
