/*
 * Package-private no-argument callback invoked to handle an error.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

interface IErrorHandler {
	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	/**
	 * 接口回调
	 */
	public void handlerError();
	
}
