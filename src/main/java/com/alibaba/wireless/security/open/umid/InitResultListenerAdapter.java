/*
 * Bridges IInitResultListener to the caller's IUMIDInitListenerEx: each onInitFinished result is
 * passed on unchanged, with the same token and status, as onUMIDInitFinishedEx.
 */
package com.alibaba.wireless.security.open.umid;

import com.taobao.dp.client.IInitResultListener;
import com.taobao.verify.Verifier;

/**
 * 
 * @Description 内部回调类.
 */
final class InitResultListenerAdapter implements IInitResultListener {
	private IUMIDInitListenerEx listener = null;
	/**
	 * 构造函数.
	 * 
	 * @param listener 用户设置的回调函数.
	 */
	InitResultListenerAdapter(IUMIDInitListenerEx listener) {
		this.listener = listener;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	@Override
	public final void onInitFinished(String token, int status) {
		// The constructor accepts a null listener, and in that case results are dropped without
		// error.
		if (listener != null) {
			listener.onUMIDInitFinishedEx(token, status);
		}
	}
}
