package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.Observable;

/**
 * Exposing the method setChanged() in Observable
 * 
 */
public class TopicObservable extends Observable {
    /**
     * Widened to public so NotificationCenterImpl can set the changed flag before notifying.
     */
    @Override
    public void setChanged() {
        super.setChanged();
    }
}
