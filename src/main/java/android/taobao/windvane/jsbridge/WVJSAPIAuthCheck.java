/*
 * Synchronous permission check for a JS API call, given the page URL, the API name and the
 * parameters.
 */
package android.taobao.windvane.jsbridge;

import com.taobao.verify.Verifier;

public interface WVJSAPIAuthCheck {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	public boolean apiAuthCheck(String url, String str, String apiName, String param);
}
