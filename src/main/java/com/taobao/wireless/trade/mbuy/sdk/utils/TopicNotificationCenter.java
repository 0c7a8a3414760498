/*
 * Keeps a map from each topic string to its own observable, so observers subscribe, unsubscribe
 * and get notified per topic. addObserver creates a topic's observable on its first subscription,
 * removeObserver drops the topic once its last observer leaves, and removeTopic drops it whatever
 * its subscribers. postNotification marks the topic's observable as changed and hands the
 * parameter to its observers. Every method locks on the instance, so map reads and writes from
 * different threads run one at a time.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 
 * 主题通知中心，所有通知以主题区分
 * 
 */
public final class TopicNotificationCenter implements NotificationCenter {
    /**
     * 主题列表
     */
    private Map<String, TopicObservable> topics = new HashMap<String, TopicObservable>();
    
    /**
     * 订阅主题
     */
    @Override
    public final void addObserver(String topic, Observer observer){
        synchronized (this) {// 保证操作线程安全
            //取出相应主题订阅对象
            TopicObservable observerable = topics.get(topic);
            if(observerable == null ){//如果为空则说明是新主题
                observerable = new TopicObservable();
                topics.put(topic, observerable);
            }
            //注册监听器
            observerable.addObserver(observer);
        }
    }
    
    /**
     * 取消订阅主题
     */
    @Override
    public final void removeObserver(String topic, Observer observer){
        synchronized (this) {
            //取出相应主题订阅对象
            TopicObservable observerable = topics.get(topic);
            if(observerable != null ){//有对象的情况
                //删除监听对象
                observerable.deleteObserver(observer);
                //判断是否须要删除主题
                if(observerable.countObservers() == 0 ){
                    // Removing the emptied topic makes containsTopic return false for it, and a
                    // later addObserver builds a new observable.
                    topics.remove(topic);
                }
            }
        }
    }
    
    /**
     * 发送通知
     * @param topic 
     *      通知主题
     * @param param 
     *      通知内容
     */
    @Override
    public final void postNotification(String topic, Object param){
        synchronized (this) {
            TopicObservable observerable = topics.get(topic);
            // Posting to a topic nobody has subscribed to does nothing and creates no entry.
            if(observerable != null ){
                //设置需要触发，Observable只有设置了才会被触发
                observerable.setChanged();
                // Observers are notified inside the synchronized block, so other calls on this
                // center wait until every observer has returned.
                observerable.notifyObservers(param);
            }
        }
    }
    
    /**
     * 删除一个主题
     */
    @Override
    public final void removeTopic(String topic){
        synchronized (this) {
            topics.remove(topic);
            //当没有订阅主题时，重新创建Map
            if(topics.isEmpty()){
                // Every access goes through the same lock, so later calls see the replacement map.
                topics = new HashMap<String, TopicObservable>();
            }
        }
    }
    
    /**
     * 是否包含主题
     */
    @Override
    public final boolean containsTopic(String topic){
        synchronized (this) {
            return topics.containsKey(topic);
        }
    }
}
