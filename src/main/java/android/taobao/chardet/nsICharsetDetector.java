/*
 * Detector contract: Init receives an observer, DoIt feeds bytes and returns a string, and Done
 * ends the input.
 */
package android.taobao.chardet;

import com.taobao.verify.Verifier;

public interface nsICharsetDetector {
	static Class _inject_field__ = Boolean.TRUE? String.class : Verifier.class;
	
	void Init(nsICharsetDetectionObserver aObserver);
	String DoIt(byte[] aBuf, int aLen, boolean oDontFeedMe);
	void Done();
}
