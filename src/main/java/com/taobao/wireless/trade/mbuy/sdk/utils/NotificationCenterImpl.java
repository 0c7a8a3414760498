/*
 * Implements topic notifications by keeping one TopicObservable per topic. Each is created on the
 * first subscription and dropped once its last observer is removed. Every method locks this
 * instance, so map changes and deliveries are serialized. Observers run on the posting thread
 * while that lock is held.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class NotificationCenterImpl implements NotificationCenter{
    
    /**
     * Read and replaced only inside synchronized (this) blocks; HashMap itself is not thread-safe.
     */
    private Map<String, TopicObservable> topics;
    
    public NotificationCenterImpl() {
        topics = new HashMap<String, TopicObservable>();
    }

    /* (non-Javadoc)
     * @see com.taobao.wireless.trade.mbuy.sdk.utils.NotificationCenter#addObserver(java.lang.String, java.util.Observer)
     */
    @Override
    public void addObserver(String topic, Observer observer) {
        synchronized (this) {
            TopicObservable topicObservable = topics.get(topic);
            if (topicObservable == null) {
                topicObservable = new TopicObservable();
                topics.put(topic, topicObservable);
            }
            // Observable ignores an observer already registered and throws NullPointerException
            // for a null one.
            topicObservable.addObserver(observer);
        }
    }

    /* (non-Javadoc)
     * @see com.taobao.wireless.trade.mbuy.sdk.utils.NotificationCenter#removeObserver(java.lang.String, java.util.Observer)
     */
    @Override
    public void removeObserver(String topic, Observer observer) {
        synchronized (this) {
            TopicObservable topicObservable = topics.get(topic);
            if (topicObservable != null) {
                topicObservable.deleteObserver(observer);
                // Once the last observer leaves, containsTopic reports false and later posts to
                // this topic do nothing.
                if (topicObservable.countObservers() == 0) {
                    topics.remove(topic);
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.taobao.wireless.trade.mbuy.sdk.utils.NotificationCenter#postNotification(java.lang.String, java.lang.Object)
     */
    @Override
    public void postNotification(String topic, Object data) {
        synchronized (this) {
            TopicObservable topicObservable = topics.get(topic);
            if (topicObservable != null) {
                // Observable.notifyObservers delivers nothing unless the changed flag is set, and
                // it clears the flag afterwards, so this call is needed on every post.
                topicObservable.setChanged();
                topicObservable.notifyObservers(data);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.taobao.wireless.trade.mbuy.sdk.utils.NotificationCenter#removeTopic(java.lang.String)
     */
    @Override
    public void removeTopic(String topic) {
        synchronized (this) {
            topics.remove(topic);
            if (topics.isEmpty()) {
                // When the last topic is removed, the map is replaced by a fresh empty one.
                topics = new HashMap<String, TopicObservable>();
            }
        }
    }
    
    @Override
	public boolean containsTopic(String topic) {
    	synchronized (this) {
    		return topics.containsKey(topic);
    	}
	}
}
