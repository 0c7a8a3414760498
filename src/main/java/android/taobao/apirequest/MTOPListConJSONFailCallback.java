/*
 * Reports the API name and raw bytes when an MTOP JSON response fails parsing.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface MTOPListConJSONFailCallback {

	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	/**
	 * MTOP返回的json解析失败
	 * @param api
	 * @param json
	 */
	public void onJSONFailCallback(String api, byte[] json);
}
