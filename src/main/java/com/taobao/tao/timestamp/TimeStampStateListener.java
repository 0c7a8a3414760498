/*
 * Callbacks for a timestamp fetch starting and for its result code arriving.
 */
package com.taobao.tao.timestamp;

public interface TimeStampStateListener {
	
	void onStart();
	
	void onReceived(int code);
	
}
