/*
 * Forwards each non-null HTTP DNS event's report() string to the TBS statistics channel as event
 * 29998 with argument 5; any exception while reporting is printed and dropped, so it never
 * propagates back into the DNS library's callback.
 */
package android.taobao.apirequest;

import com.zenrelin.httpdns.DnsEvent;
import com.zenrelin.httpdns.HttpDnsEventListener;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

final class SpdnDnsEventListener implements HttpDnsEventListener {
	SpdnDnsEventListener() {
		// references Verifier without ever running it
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public final void getMessageFromHttpDns(DnsEvent e) {
		if (e != null)
			try {
				TBS.Ext.commitEvent(29998, Integer.valueOf(5), e.report());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
	}
}
