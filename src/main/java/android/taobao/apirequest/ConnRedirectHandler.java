/*
 * Declares a callback that chooses the redirect target address for a request from an IP, a host
 * and the request's ApiProperty.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface ConnRedirectHandler {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 决定请求重定向的目标地址
	 */
	public String decideRecirect(String ip, String host, ApiProperty action);
}
