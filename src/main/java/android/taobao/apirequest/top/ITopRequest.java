/*
 * Declares two shared string constants, METHOD and V, for implementers and callers.
 */
package android.taobao.apirequest.top;

import com.taobao.verify.Verifier;

public interface ITopRequest {

	static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	public static final String METHOD = "method";

	public static final String V = "v";

}
