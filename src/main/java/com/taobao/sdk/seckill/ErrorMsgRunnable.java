/*
 * When run, puts the stored message on the adapter's toast and shows it, so the call can be posted
 * as a Runnable.
 */
package com.taobao.sdk.seckill;

class ErrorMsgRunnable implements Runnable{
	
	final ApplicationInfoAdapter adapter;
	final String message;
	
	ErrorMsgRunnable(ApplicationInfoAdapter adapter, String msg){
		this.adapter = adapter;
		this.message = msg;
	}

	@Override
	public void run() {
		adapter.getToast().setText(message);
    	adapter.getToast().show();
	}
	
}
