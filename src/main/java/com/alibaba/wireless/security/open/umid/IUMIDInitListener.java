/*
 * Declares a single callback that receives a boolean status once UMID initialization finishes.
 */
package com.alibaba.wireless.security.open.umid;

import com.taobao.verify.Verifier;

public interface IUMIDInitListener {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 初始化结果回调方法.
	 */
	public void onUMIDInitFinished(boolean status);
}
