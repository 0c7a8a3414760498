/*
 * Callback that receives an integer message code, whose meaning each implementation defines.
 */
package com.taobao.sdk.seckill;

public interface SeckillMessageHandler {
	void handleMessage(int what);
}
