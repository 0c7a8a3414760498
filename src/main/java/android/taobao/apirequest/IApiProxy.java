/*
 * Contract to retry an API call asynchronously or cancel it by ApiID.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface IApiProxy {

	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	ApiID asyncRetryApiCall(ApiID apiid);

	boolean cancelApiCall(ApiID apiid);

}
