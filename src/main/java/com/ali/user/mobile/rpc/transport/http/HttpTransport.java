/*
 * Process-wide singleton that fulfils the Transport contract by passing every request to one
 * HttpManager, which is created together with the instance on the first getInstance call.
 */
package com.ali.user.mobile.rpc.transport.http;

import com.ali.user.mobile.net.transport.Request;
import com.ali.user.mobile.net.transport.Response;
import com.ali.user.mobile.net.transport.Transport;
import com.taobao.verify.Verifier;

import java.util.concurrent.Future;

public class HttpTransport implements Transport {

	private static HttpTransport INSTANCE = null;
	private HttpManager mHttpManager;
	private static Object mLock = new Object();

	public static HttpTransport getInstance() {
		// Checked again under mLock so that concurrent first callers create only one instance.
		if (INSTANCE == null) {
			synchronized (mLock) {
				if (INSTANCE == null) {
					INSTANCE = new HttpTransport();
				}
			}
		}
		return INSTANCE;
	}
	private HttpTransport() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		mHttpManager = new HttpManager();
	}

	@Override
	public Future<Response> execute(Request request) {
		return mHttpManager.execute(request);
	}
}
