/*
 * Carries one bridged call: the Method and the instance to invoke it on, the calling web view, the
 * raw parameters, and the call's token, object name and method name.
 */
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import com.taobao.verify.Verifier;

import java.lang.reflect.Method;

public class WVCallMethodContext {
	public Method method;
	public Object classinstance;
	public IWVWebView webview;
	public String params;
	public String token;
	public String objectName;
	public String methodName;

	public WVCallMethodContext() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
