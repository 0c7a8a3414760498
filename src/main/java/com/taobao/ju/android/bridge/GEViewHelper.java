/*
 * Returns the injected view provider, or a shared no-op provider when none is injected, so callers
 * never receive null.
 */
package com.taobao.ju.android.bridge;

import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class GEViewHelper {

	@ExternalInject
	public static IGEViewProvider geViewProvider;

	private static IGEViewProvider defaultGeViewProvider = new NullGEViewProvider();

	public static IGEViewProvider getGeViewProvider(){
		return geViewProvider != null ? geViewProvider : defaultGeViewProvider;
	}

}
