/*
 * Relays every code unchanged to the adapter of the manager held by the given QstQueryCallback.
 */
package com.taobao.sdk.seckill;

class ForwardingMessageHandler implements SeckillMessageHandler{

	final QstQueryCallback callback;
	
	ForwardingMessageHandler(QstQueryCallback c){
		callback = c;
	}
	
	@Override
	public void handleMessage(int msg) {
		callback.manager.mApplicationInfoAdapter.handleMessage(msg);
	}
	
}
