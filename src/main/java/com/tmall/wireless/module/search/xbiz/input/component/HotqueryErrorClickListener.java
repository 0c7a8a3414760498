/*
 * Retries the hot query load when the error area is clicked by asking the observer for a network
 * refresh.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.model.EventId;

class HotqueryErrorClickListener implements View.OnClickListener {
    final TMInputHotqueryComponent component;

    HotqueryErrorClickListener(TMInputHotqueryComponent hotqueryComponent) {
        this.component = hotqueryComponent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Restores the component's stored error tip text when one exists; a null value leaves the
        // current text unchanged.
        if (this.component.errTipStr != null) {
            this.component.errTip.setText(this.component.errTipStr);
        }
        this.component.mObserver.notifyObserver(EventId.MSG_TO_HOT_WORD_NET_REFRESH, null);
    }
}
