/*
 * Starts Weex for the application through an injected provider, and does nothing if none has been
 * injected yet.
 */
package com.taobao.ju.android.bridge;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IHomeWeexInitProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class WeexHelper {

	@ExternalInject
	public static IHomeWeexInitProvider iHomeWeexInitProvider;

	public static void initWeex(Application application) {
		if (iHomeWeexInitProvider != null) {
			iHomeWeexInitProvider.initWeex(application);
		}
	}
}
