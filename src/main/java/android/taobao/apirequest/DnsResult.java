/*
 * Plain holder for one DNS comparison: timings, result codes and IP strings with android and spdu
 * prefixes, plus flags for differing IPs, a finished comparison and an android timeout.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

class DnsResult{
	long androidConnTime;
	long spduTime;
	long androidDnsTime;
	int androidResult;
	int spduResult;
	String androidIP = "";
	String spduIP = "";
	boolean diffIP = false;
	boolean compared = false;
	boolean androidTimeout = false;

	DnsResult() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
