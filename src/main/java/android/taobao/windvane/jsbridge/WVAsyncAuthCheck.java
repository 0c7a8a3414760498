/*
 * Contract for checking a JS API call's permission asynchronously: the checker reports the result
 * through the callback's success or fail method, passing back the URL and call context.
 */
package android.taobao.windvane.jsbridge;

import com.taobao.verify.Verifier;

public interface WVAsyncAuthCheck {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public boolean AsyncapiAuthCheck(String url, WVCallMethodContext context, AsyncAuthCheckCallBack call );
	
	public interface AsyncAuthCheckCallBack {
		Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
		
		public void callBackSuccess(String rurl, WVCallMethodContext context);
		
		public void callBackFail(String rurl, WVCallMethodContext context);
		
	}
	
	
}
