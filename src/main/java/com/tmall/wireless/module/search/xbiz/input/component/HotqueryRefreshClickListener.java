/*
 * Requests a fresh batch of hot queries when the refresh control is tapped and spins the
 * component's refresh icon as feedback.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.tmall.wireless.module.search.xbiz.input.model.EventId;

class HotqueryRefreshClickListener implements View.OnClickListener {
    final TMInputHotqueryComponent component;

    HotqueryRefreshClickListener(TMInputHotqueryComponent hotqueryComponent) {
        this.component = hotqueryComponent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.component.mObserver.notifyObserver(EventId.MSG_TO_HOT_WORD_NET_REFRESH, null);
        // Makes one full turn pivoting on the icon's own center, since type 1 is relative to self
        // and 0.5 marks the middle; the turn lasts 400 ms.
        RotateAnimation refreshAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        refreshAnimation.setDuration(400);
        this.component.refreshIcon.startAnimation(refreshAnimation);
    }
}
