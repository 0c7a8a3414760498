/*
 * Result callback for the host's network calls: a response string on success, or a code and
 * message on failure.
 */
package com.taobao.sdk.seckill;

public interface StringEasyCallback {
	void onSuccess(String result);
	void onFailed(String retCode, String retMsg);
}
