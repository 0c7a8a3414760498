/*
 * Declares a helper that parses raw response bytes into a result object and gives the URL of the
 * API to call.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface ConnectorHelper {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	/**
	 * 将提供的数据进行解析
	 * @param rawResult
	 * @return
	 */
	public Object syncPaser(byte[] rawResult);

	public String getApiUrl();
}
