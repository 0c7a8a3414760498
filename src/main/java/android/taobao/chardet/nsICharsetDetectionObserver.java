/*
 * A callback type that receives a charset name through Notify.
 */
package android.taobao.chardet;

import com.taobao.verify.Verifier;

public interface nsICharsetDetectionObserver {
	
	static Class _inject_field__ = Boolean.TRUE? String.class : Verifier.class;

	void Notify(String aCharset);
}
