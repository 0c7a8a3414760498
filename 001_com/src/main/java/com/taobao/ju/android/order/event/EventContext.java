/*
 * Holds the Activity and the IOrderListener handed to event handlers. The Activity can be swapped
 * later through setAct, while the listener is fixed at construction and returned by getActHelper.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;

import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.verify.Verifier;

/**
 * 用于注册的EventSubscriber的上下文,于Component无绑定关系。
 * 1.负责与Activity通信。
 */
public class EventContext {

	private Activity act;
	private IOrderListener listener;

	public EventContext(Activity act, IOrderListener listener) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.act = act;
		this.listener = listener;
	}
	
	public IOrderListener getActHelper(){
		return listener;
	}

	public Activity getAct() {
		return act;
	}

	public void setAct(Activity act) {
		this.act = act;
	}
	  
}
