/*
 * Contract for a topic-keyed publish/subscribe hub: observers register under a string key, and
 * data posted to that key reaches its observers.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.Observer;

/**
 * 消息中心接口
 */
public interface NotificationCenter {
	void addObserver(String topickey, Observer observer);
	void removeObserver(String topickey, Observer observer);
	void postNotification(String topickey, Object data);
	/**
	 * 删除某个topic
	 */
	public void removeTopic(String topickey);
	/**
	 * 判断是否包含topic
	 */
	public boolean containsTopic(String topickey);

}
