/*
 * Delivers notifications by topic key, where each key maps to a TopicObservable. The observable is
 * created on the first addObserver for that key and dropped once its last observer is removed.
 * Every operation locks this instance, so the map is never touched by two callers at once.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 默认消息中心
 */
public class DefaultNotificationCenter implements NotificationCenter {
	private Map<String, TopicObservable> topics = new HashMap<String, TopicObservable>();

	@Override
	public void addObserver(String topickey, Observer observer) {
		synchronized(this) {
			TopicObservable obs = topics.get(topickey);
			if(obs == null) {				
				obs = new TopicObservable();
				topics.put(topickey, obs);
			}
			obs.addObserver(observer);
		}
	}

	@Override
	public void removeObserver(String topickey, Observer observer) {
		synchronized(this) {
			TopicObservable obs = topics.get(topickey);
			if(obs!=null) {
				obs.deleteObserver(observer);
				if(obs.countObservers() == 0) {
					topics.remove(topickey);
				}
			}			
		}
	}

	@Override
	public void postNotification(String topickey, Object data) {
		synchronized(this) {
			TopicObservable obs = topics.get(topickey);
			if(obs!=null) {
				// Observable.notifyObservers does nothing unless the changed flag is set, so the
				// flag is set before every post. Observers run while this lock is held, and a key
				// with no observers posts nothing.
				obs.setChanged();
				obs.notifyObservers(data);
			}
		}
		
	}
	@Override
	public void removeTopic(String topickey) {
		synchronized(this) {
			topics.remove(topickey);
			if(topics.isEmpty()) {
				topics = new HashMap<String, TopicObservable>();
			}
		}
	}
	@Override
	public boolean containsTopic(String topickey) {
		synchronized(this) {
			return topics.containsKey(topickey);
		}
	}
	
	

}
