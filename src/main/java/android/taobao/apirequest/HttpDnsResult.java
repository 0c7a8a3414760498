/*
 * Holds a host's resolved IP, port and whether it supports SPDY.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

class HttpDnsResult {
	HttpDnsResult() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	String host;
	String ip;
	int port;

	boolean supportSpdy;
}
