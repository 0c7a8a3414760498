/*
 * Extended init callback carrying a token string and an int status; InitResultListenerAdapter
 * forwards its results here.
 */
package com.alibaba.wireless.security.open.umid;

import com.taobao.verify.Verifier;

public interface IUMIDInitListenerEx {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 初始化结果回调方法.
	 */
	public void onUMIDInitFinishedEx(String token, int status);
}
