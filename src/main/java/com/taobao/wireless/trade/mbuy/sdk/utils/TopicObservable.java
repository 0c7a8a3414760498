/*
 * Widens Observable.setChanged from protected to public; everything else is inherited unchanged.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

import java.util.Observable;

/**
 * 公开setChanged，以便消息中心在发送通知前标记变更。
 */
public class TopicObservable extends Observable{
	@Override
	public void setChanged() {
		super.setChanged();
	}
}
