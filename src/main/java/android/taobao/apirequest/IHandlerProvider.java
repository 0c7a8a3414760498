/*
 * Looks up a DefaultErrorHandler for a given API name and version number.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

/**
 * 接口: IHandlerProvider
 * 
 */
public interface IHandlerProvider {

	public Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

	DefaultErrorHandler getHandler(String api, int version);

}
