package android.taobao.apirequest;

import com.taobao.verify.Verifier;

/**
 * 接口: HttpStatusCodeHandler
 * 
 */
public interface HttpStatusCodeHandler {

	/**
	 * Always String.class, because the Verifier branch is never taken.
	 */
	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	/**
	 * 回调接口
	 * 
	 * @param status
	 * @param newurl
	 */
	public void redirectUrl(int status, String newurl);
}
