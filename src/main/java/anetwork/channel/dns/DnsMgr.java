/*
 * Turns the strategy center's connection strategies for a host into a DnsInfo that can be queried
 * by connection type. getDnsInfo converts any lookup failure into null. The static support checks
 * treat null as unsupported, which DegradeHelper relies on to fall back to HTTP. DnsInfo's getters
 * remove each strategy they return from its list, while the isSupport methods only read it.
 */
package anetwork.channel.dns;

import android.content.Context;

import anet.channel.entity.ConnType;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.dispatch.HttpDispatcher;

import java.net.URL;
import java.util.List;
import java.util.ListIterator;

import mtopsdk.common.util.TBSdkLog;

public class DnsMgr {
	private static final String TAG = "ANet.DnsMgr";

	private static boolean isInit = false;

	/**
	 * Synchronized and idempotent. A null context returns before isInit is set, so a later call
	 * can still succeed.
	 */
	public static synchronized void init(Context context) {
		if (isInit) {
			return;
		}
		
		if (context == null) {
			TBSdkLog.w(TAG, "DnsMgr init failed. Context is null.");
			return;
		}
		
		try {
			isInit = true;
            TBSdkLog.i(TAG, "HttpDns.getInstance().setHosts(hostList)");
            
		} catch (Throwable e) {
			isInit = false;
			TBSdkLog.w(TAG, "init HttpDns failed.", e);
		}
	}


	/**
	 * The flag is inverted: true disables the dispatcher. A failure is only logged, and only when
	 * error logging is on.
	 */
	public static void setStopHttpDns(boolean isStopHttpDns){
		try {
			HttpDispatcher.getInstance().setEnable(!isStopHttpDns);
	                
		} catch (Throwable e) {
			if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
				TBSdkLog.e(TAG, "setStopHttpDns" + isStopHttpDns + "failed", e);
			}
		}
	}


	public static boolean isSupportSpdyHost(DnsInfo dnsInfo) {
		return dnsInfo == null ? false : dnsInfo.isSupportSpdy();
	}

	public static boolean isSupportSpdySslHost(DnsInfo dnsInfo) {
		return dnsInfo == null ? false : dnsInfo.isSupportSpdyCDN();
	}

    /**
     * Any Throwable from the lookup is caught and turns into a null result rather than an
     * exception.
     */
    public static DnsInfo getDnsInfo(final URL url) {
	    DnsInfo dnsInfo = null;
		try {
	        List<IConnStrategy> connStrategyList = StrategyCenter.getInstance().getConnStrategyListByHost(url.getHost());
	        dnsInfo = new DnsInfo(connStrategyList);
	        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
	            StringBuilder contentBuilder = new StringBuilder(32);
	            contentBuilder.append(" host:").append(url.getHost());
	            contentBuilder.append(", dns info:").append(dnsInfo);
	            TBSdkLog.d(TAG, contentBuilder.toString());
	        }
        } catch (Throwable e) {
            TBSdkLog.w(TAG, "[getHttpDnsInfo] error. host:" + url.getHost(), e);
            dnsInfo = null;
        }
		return dnsInfo;
	}
	
    public static class DnsInfo {
        private List<IConnStrategy> list;

		public DnsInfo(List<IConnStrategy> list) {
			this.list = list;
		}

		/**
		 * Removes the first strategy of the given type from this DnsInfo's list and returns it, so
		 * repeated calls step through the matches. Returns null once none remain.
		 */
		public IConnStrategy getStrategyByType(ConnType connType){
			
			ListIterator<IConnStrategy> iterator= list.listIterator();
			while(iterator.hasNext()){
				IConnStrategy connStrategy =iterator.next();
				if(connStrategy.getConnType()==connType){
				    iterator.remove();
					return connStrategy;
				}
			}
			return null;
		}
		
		/**
		 * Read-only scan: unlike the getters, it leaves the list unchanged.
		 */
		public boolean isSupportSpdy(){
			for (IConnStrategy connStrategy : list) {
				if(connStrategy.getConnType()==ConnType.SPDY){
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Removes and returns whichever CDN strategy comes first in list order, 0RTT or 1RTT.
		 */
		public IConnStrategy getSpdyCDNStrategy(){

			ListIterator<IConnStrategy> iterator= list.listIterator();
			while(iterator.hasNext()){
				IConnStrategy connStrategy =iterator.next();
				if(connStrategy.getConnType()==ConnType.SPDY_CDN_0RTT||connStrategy.getConnType()==ConnType.SPDY_CDN_1RTT){
				    iterator.remove();
                    return connStrategy;
			    }
			}
			return null;
		}

		public boolean isSupportSpdyCDN(){
			for (IConnStrategy connStrategy : list) {
				if(connStrategy.getConnType()==ConnType.SPDY_CDN_0RTT||connStrategy.getConnType()==ConnType.SPDY_CDN_1RTT){
					return true;
				}
			}
			return false;
		}

		@Override
		public String toString() {
			return list.toString();
		}
	}
}
