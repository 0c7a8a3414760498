/*
 * Declares a topic-keyed publish/subscribe contract in which observers register under a string
 * topic and receive posted data objects.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.Observer;

public interface NotificationCenter {

    public abstract void addObserver(String topic, Observer observer);

    public abstract void removeObserver(String topic, Observer observer);

    public abstract void postNotification(String topic, Object data);

    public abstract void removeTopic(String topic);
    
    public abstract boolean containsTopic(String topic);
}
