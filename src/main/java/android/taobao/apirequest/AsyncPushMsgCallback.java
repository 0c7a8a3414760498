/*
 * Single-method callback that receives push content for a finished asynchronous operation.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface AsyncPushMsgCallback {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 通过push回调异步操作的结果，可进行二次业务处理
	 * @param content
	 */
	public void onPushMessage(String content); 
}
