/*
 * Runnable that fills one host's DnsResult by storing dnsResolve's answer as spduIP, then setting
 * diffIP from checkDiffIP. checkDiffIP reads the entry in SpdnDnsMgr's host map, not mRes, so the
 * two agree only if mRes is that entry. Exceptions and errors are caught so the executing thread
 * is not ended.
 */
package android.taobao.apirequest;

import android.taobao.util.TaoLog;

import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

class SpduDnsResovleTask implements Runnable {
	String mHost;
	DnsResult mRes;
	
	SpduDnsResovleTask(final String host, DnsResult _res)
	{
		// references Verifier without ever running it
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		mHost = host;
		mRes = _res;
	}
	
	public void run()
	{
		try {
			this.mRes.spduIP = SpdnDnsMgr.dnsResolve(mHost);
			this.mRes.diffIP = SpdnDnsMgr.checkDiffIP(mHost);
			if (this.mRes.diffIP) {
				TaoLog.Logw(SpdnDnsMgr.TAG, "different ip for host:" + mHost + " android:" + this.mRes.androidIP + ", spdu:" + this.mRes.spduIP);
			}

		} catch (Exception e) {
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		} catch (UnsatisfiedLinkError e) {
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		} catch (Error err) {
			err.printStackTrace();
		}
	}
}
