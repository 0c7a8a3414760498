/*
 * Registers the purchase event subscribers on the context's event bus, each under its numeric
 * event id. Each call creates fresh subscriber instances.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventBus;

public class SubscribeRunner {
	public static void run(Context context){
		EventBus center = EventCenter.getInstance(context);
		
		// 选择地址
		center.register(1008, new SelectAddressSubscriber());
	    //跳桥接页
	    center.register(1012, new EstablishBridgeSubscriber());
	    //级联展开收起
        center.register(1013, new CheckCascadeSubscriber());
        //选择分期
        center.register(1006,new SelectInstallmentSubscriber());
	}
}
