/*
 * Tracks SPDY failures per host so that callers can fall back to plain HTTP. saveSpdyDegradeCache
 * records each failure in a static host map, and isHostDegraded reads that map unless the global
 * switch already forces degrade. isSpdyNeedDegrade adds DnsMgr's strategy check on top, so a host
 * is also degraded when it has no suitable SPDY strategy. init registers a network listener that
 * empties the map on certain status changes.
 */
package anetwork.channel.degrade.util;

import anet.channel.monitor.NetworkSpeed;
import anet.channel.util.NetworkStatusHelper;
import anetwork.channel.dns.DnsMgr;
import anetwork.channel.monitor.INetworkStatusListener;
import anetwork.channel.monitor.Monitor;

import java.net.URL;
import java.util.HashMap;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

/**
 * This class encapsulates the degrade logic. Degrade to HTTP interface when SPDY is not available.
 * 
 * 
 */
public class DegradeHelper {
    private static final String TAG = "ANet.DegradableNetwork";

    /**
     * When true, isHostDegraded reports every URL as degraded and the cache is not consulted.
     */
    private static boolean spdyDegradeSwitch = false;
    /**
     * Failure count that makes a host's degrade permanent until cleared. With 5, the fifth
     * saveSpdyDegradeCache call for a host keeps it degraded past the 30-second window.
     */
    private static int DEGRADE_THRESHOLD = 5;
    /**
     * Keys are host strings. Writers pass the raw host, while readers look up url.getHost(), so
     * both must produce the same string to match.
     */
    private static HashMap<String, DegradeInfo> spdyDegradeCache = new HashMap<String, DegradeInfo>();

    /**
     * The status seen at class load or by the last listener callback. The listener compares each
     * new status against it.
     */
    static NetworkStatusHelper.NetworkStatus networkStatus = NetworkStatusHelper.getStatus();

    public static void init() {
        Monitor.addListener(new INetworkStatusListener() {
            @Override
            public final void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus newStatus) {
                // The cache is cleared only on a real change to a status whose ordinal is at least
                // G3's. The new status is recorded either way.
                if (networkStatus != newStatus && newStatus.ordinal() >= NetworkStatusHelper.NetworkStatus.G3.ordinal()) {
                    TBSdkLog.i(TAG, String.format("network status change: %s -> %s, clear all degrade cache", networkStatus.name(), newStatus.name()));
                    clearAll();
                }
                networkStatus = newStatus;
            }

            @Override
            public final void onNetworkQualityChanged(NetworkSpeed networkSpeed) {
                //do nothing
            }
        });
    }

    /**
     * Null url gives false. If the host is not already degraded, a missing dnsInfo is looked up. A
     * failed lookup yields null, which DnsMgr reports as unsupported, so the result becomes true.
     */
    public static boolean isSpdyNeedDegrade(URL url, boolean useCdn, DnsMgr.DnsInfo dnsInfo) {
        boolean needDegrade = false;
        if (url != null) {
            if (isHostDegraded(url)) {
                needDegrade = true;
            } else {
                if (dnsInfo == null) {
                    dnsInfo = DnsMgr.getDnsInfo(url);
                }
                // && binds tighter than ||, so useCdn picks exactly one check: the CDN SPDY types
                // when true, plain SPDY when false.
                if (useCdn && !DnsMgr.isSupportSpdySslHost(dnsInfo) || !useCdn && !DnsMgr.isSupportSpdyHost(dnsInfo)) {
                    needDegrade = true;
                }
            }
        }
        return needDegrade;

    }

    public static boolean isHostDegraded(URL url) {
        boolean isDegraded = false;
        if (spdyDegradeSwitch) {
            isDegraded = true;
        } else if (url == null) {
            isDegraded = false;
        } else {
            DegradeInfo degradeInfo = spdyDegradeCache.get(url.getHost());

            // A host is degraded if its count reached the threshold, or its last failure was
            // within 30 s. Example: one failure at time t is degraded at t+10s but not at t+31s.
            if (degradeInfo != null && (degradeInfo.isDegradeCountExceed() || !degradeInfo.isDegradeTimeExpired())) {
                isDegraded = true;
            }
        }
        return isDegraded;
    }

    /**
     * Applies the same count rule as DegradeInfo but ignores the time window. The hard-coded host
     * uses 2 here, matching DegradeInfo.
     */
    public static boolean isDegradeCountExceed(URL url) {
        boolean isDegradeCountExceed = false;
        if (url == null) {
            isDegradeCountExceed = false;
        } else {
            DegradeInfo degradeInfo = spdyDegradeCache.get(url.getHost());
            if (degradeInfo != null) {
                if (url.getHost().equalsIgnoreCase("api.shop.example")) {
                    //hack for this host, we wait twice
                    isDegradeCountExceed = degradeInfo.getDegradeCount() >= 2 ? true : false;
                } else {
                    isDegradeCountExceed = degradeInfo.isDegradeCountExceed();
                }
            }
        }
        return isDegradeCountExceed;
    }

    /**
     * Blank hosts are ignored. The first failure creates the entry, and every call increments the
     * count and refreshes the timestamp.
     */
    public synchronized static void saveSpdyDegradeCache(String host) {
        if (StringUtils.isNotBlank(host)) {
            DegradeInfo degradeInfo = spdyDegradeCache.get(host);
            if (degradeInfo == null) {
                degradeInfo = new DegradeInfo(host);
                spdyDegradeCache.put(host, degradeInfo);
            }
            degradeInfo.incDegradeCount();
            TBSdkLog.i(TAG, "[saveSpdyDegradeCache] key:" + host + " degradeCount:" + degradeInfo.getDegradeCount());
        }
    }

    public synchronized static void setSpdyDegradeSwitch(boolean spdyDegradeSwitch) {
        DegradeHelper.spdyDegradeSwitch = spdyDegradeSwitch;
    }

    public synchronized static void clearAll() {
        spdyDegradeCache.clear();
    }

    public synchronized static void clearDegradeCache(String host) {
        spdyDegradeCache.remove(host);
    }

    private static class DegradeInfo {
        public DegradeInfo(String host) {
            this.host = host;
        }

        final private String host;
        private int degradeCount = 0;
        /**
         * Stays 0 until the first increment. The entry is only created right before
         * incDegradeCount, so that is always called.
         */
        private long degradeTime = 0;

        public void incDegradeCount() {
            degradeCount++;
            degradeTime = System.currentTimeMillis();
        }

        public int getDegradeCount() {
            return degradeCount;
        }

        public boolean isDegradeTimeExpired() {
            return System.currentTimeMillis() - degradeTime > 30 * 1000;
        }

        public boolean isDegradeCountExceed() {
            // One hard-coded host reaches permanent degrade after 2 failures instead of
            // DEGRADE_THRESHOLD.
            if (host.equalsIgnoreCase("api.shop.example")) {
                //hack for this host, we wait twice
                return degradeCount >= 2 ? true : false;
            } else {
                return degradeCount >= DEGRADE_THRESHOLD;
            }
        }
    }
}
