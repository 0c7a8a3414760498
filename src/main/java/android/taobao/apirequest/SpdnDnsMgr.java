/*
 * A static initializer seeds a concurrent map with a fixed set of CDN hosts, each holding an empty
 * DnsResult. It then registers a wider host list with the HttpDns singleton and attaches a
 * SpdnDnsEventListener. mInitSuc records whether that setup finished, and dnsResolve and
 * checkDiffIP return their default results when it did not. checkDiffIP compares the Android and
 * HttpDns addresses stored in a host's map entry. getHttpDnsResult wraps a live HttpDns answer,
 * and onConnError marks a host as failing with the library.
 */
package android.taobao.apirequest;

import android.taobao.util.TaoLog;

import com.zenrelin.httpdns.HttpDns;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.concurrent.ConcurrentHashMap;

public class SpdnDnsMgr {
	
	final static String TAG = "spdu-sdk";
	/**
	 * Only hosts present as keys here can ever yield true from checkDiffIP; any other host returns
	 * false.
	 */
	private static final ConcurrentHashMap<String,DnsResult> hostMap = new ConcurrentHashMap<String, DnsResult>(4);
	static boolean mInitSuc = false;
	static {
		try {
			// Set first so that an exception or error at any later step resets it to false in one
			// of the catch blocks; a completed initializer leaves it true.
			mInitSuc = true;
			hostMap.put("img01.taobaocdn.com", new DnsResult());
			hostMap.put("img02.taobaocdn.com", new DnsResult());
			hostMap.put("img03.taobaocdn.com", new DnsResult());
			hostMap.put("img04.taobaocdn.com", new DnsResult());
			hostMap.put("q.i01.wimg.taobao.com", new DnsResult());
			hostMap.put("q.i02.wimg.taobao.com", new DnsResult());
			hostMap.put("q.i03.wimg.taobao.com", new DnsResult());
			hostMap.put("q.i04.wimg.taobao.com", new DnsResult());
			
			hostMap.put("gw.alicdn.com", new DnsResult());
			hostMap.put("gw1.alicdn.com", new DnsResult());
			hostMap.put("gw2.alicdn.com", new DnsResult());
			hostMap.put("gw3.alicdn.com", new DnsResult());
			hostMap.put("gw4.alicdn.com", new DnsResult());
			
			// This comma-separated list covers more hosts than the map keys, so the extra ones are
			// resolved by HttpDns but never compared in checkDiffIP.
			HttpDns.getInstance().setHosts("gw.alicdn.com,gw1.alicdn.com,gw2.alicdn.com,gw3.alicdn.com,gw4.alicdn.com,"
					+ "img01.taobaocdn.com,img02.taobaocdn.com,img03.taobaocdn.com,"
					+ "img04.taobaocdn.com,"
					+ "q.i01.wimg.taobao.com,q.i02.wimg.taobao.com,q.i03.wimg.taobao.com,q.i04.wimg.taobao.com,"
					+ "i.mmcdn.cn,gtms01.alicdn.com,"
					+ "wwc.taobaocdn.com,"
					+ "a.tbcdn.cn");
			HttpDns.getInstance().addListener(new SpdnDnsEventListener());
		} catch(Exception e) {
			mInitSuc = false;
			TaoLog.Loge("TaoSdk.ImgPool", "init spdu failed:" + e.getMessage());
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		}  catch (UnsatisfiedLinkError e) {
			mInitSuc = false;
			TaoLog.Loge("TaoSdk.ImgPool", "init spdu failed(UnsatisfiedLinkError):" + e.getMessage());
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		}catch( Error err) {
			mInitSuc = false;
			TBS.Adv.onCaughException(err);
			err.printStackTrace();
		}
	}
	
	public SpdnDnsMgr() {
		// references Verifier without ever running it
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	static boolean isSupportSpdn()
	{
		return mInitSuc;
	}

	static String dnsResolve(final String host)
	{
		// Returns an empty string when setup failed and otherwise "FAIL"; the looked-up address is
		// only passed to isSupportSpdy. A stored "FAIL" has length 4, so checkDiffIP treats it as
		// no result.
		String ip = "";
		if( isSupportSpdn() )
		{
			HttpDns httpDns = HttpDns.getInstance();
			try {
				httpDns.isSupportSpdy(httpDns.getIpByHttpDns(host));
			} catch (Exception e) {
				e.printStackTrace();
			}
			ip = "FAIL";
		}
		return ip;
	}
	
	@Deprecated
	private static void onGotAndroidDNS(String host, String ip, long connTime){
	}
	
	/**
	 * 校验当前 spdu查询 和 android查询 是否有不同的ip
	 */
	static boolean checkDiffIP(String host)
	{
		boolean ret = false;
		// Returns false when setup failed, when host is null, or when host has no map entry.
		if( !isSupportSpdn() || host==null )
			return ret;
		
		DnsResult val = hostMap.get(host);
		if(val == null)
			return ret;
		
		// A difference already recorded stays true without comparing again.
		if(val.diffIP){
			ret = val.diffIP;  /////避免重复计算
		}else if( val.androidIP.length()<5 ){
			//如果安卓解析本身就有问题（FAIL,timeout)，不属于本次统计范围
			ret = false;
		}else if( val.spduIP.length()<5 ){
			// Same length threshold as the Android branch: any value shorter than 5 characters
			// counts as a failed lookup.
			ret = false;
		}else
			ret = 0!=val.androidIP.compareToIgnoreCase(val.spduIP);
			
		return ret;
	}
	
	static String report(DnsResult res){
		StringBuilder sb = new StringBuilder();
		sb.append("spdu diff android").
		append(" time:").append(res.androidConnTime).
		append(",spdu ").append(res.spduResult).
		append(", spdu time:").append(res.spduTime);
		
		// The returned line joins eight DnsResult fields with commas, in this fixed order, for
		// reporting.
		return res.androidIP+","+res.spduIP+","+res.androidConnTime+","+res.androidDnsTime+","+res.androidTimeout+","+res.spduTime+","+res.spduResult+","+res.androidResult;
	}
	
	static void onConnError(String host){
		TaoLog.Logw("TaoSdk.ApiRequest", "spdy httpdns onConnError for host:"+host);
		// Tells the HttpDns library that this host failed, after logging a warning.
		HttpDns.getInstance().SetErrorByHost(host);
	}
	
	static HttpDnsResult getHttpDnsResult(String host){
		// Returns null when HttpDns gives a null or empty address or throws. Unlike dnsResolve, it
		// does not check mInitSuc first.
		HttpDnsResult res = null;
		try {
			String ip = HttpDns.getInstance().getIpByHttpDns(host);
			if(ip != null && ip.length()>0){
				res = new HttpDnsResult();
				res.ip = ip;
				// Port is always 80, whatever the host.
				res.port = 80;
				res.supportSpdy = HttpDns.getInstance().isSupportSpdy(res.ip);
				res.host = host;
			}else{
				TaoLog.Logw("TaoSdk.ApiRequest", "spdy httpdns return ip null for host:"+host);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
