/*
 * Callback that picks a connection type, as an int, for a URL.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public interface IConnTypeSelector {

	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	int onDecideConnType(String strUrl, Object bp);
}
