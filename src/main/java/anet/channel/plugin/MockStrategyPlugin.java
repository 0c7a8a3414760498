/*
 * Keeps mock connection strategies per host, built from an HTTP DNS response. mockUpdate replaces
 * the contents of both maps with data from the response, and queryStrategyList and getSafeAisles
 * then read them by host. The maps are concurrent, so reads may run during an update and see it
 * only partly applied.
 */
package anet.channel.plugin;

import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IPConnStrategy;
import anet.channel.strategy.StrategyResultParser;
import anet.channel.util.ALog;

import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plugin for IPStrategy mock.
 *
 */
public class MockStrategyPlugin extends BasePlugin {

    private final Map<String, List<IConnStrategy>> strategiesByHost;
    private final Map<String, String> safeAislesByHost;

    public MockStrategyPlugin() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        strategiesByHost = new ConcurrentHashMap<>();
        safeAislesByHost = new ConcurrentHashMap<>();
    }

    public void mockUpdate(StrategyResultParser.HttpDnsResponse response) {
        try {
            // Both maps are cleared first, so a failure partway through is only logged and leaves
            // just the hosts handled before it. A null response fails here, and so does a null
            // host or safeAisles, which ConcurrentHashMap rejects.
            strategiesByHost.clear();
            safeAislesByHost.clear();
            StrategyResultParser.DnsInfo[] dnsInfos = response.dnsInfo;

            for (int index = 0; index < dnsInfos.length; index++) {
                List<IConnStrategy> connStrategies = new ArrayList<>();
                StrategyResultParser.DnsInfo dnsInfo = dnsInfos[index];
                // Builds the cross product of IPs and aisles: 2 IPs and 3 aisles give up to 6
                // strategies, dropping any that the factory returns as null.
                for (int ipIndex = 0; ipIndex < dnsInfo.ips.length; ipIndex++) {
                    for (int aisleIndex = 0; aisleIndex < dnsInfo.aisleses.length; aisleIndex++) {
                        IPConnStrategy ipConnStrategy = IPConnStrategy.Factory.createIpStrategy(dnsInfo.ips[ipIndex], dnsInfo.aisleses[aisleIndex]);
                        if (ipConnStrategy != null) {
                            connStrategies.add(ipConnStrategy);
                        }
                    }
                }

                // When a host appears more than once in the response, the last entry wins.
                strategiesByHost.put(dnsInfo.host, connStrategies);
                safeAislesByHost.put(dnsInfo.host, dnsInfo.safeAisles);
            }
        } catch (Throwable e) {
            ALog.e("mock update failed.", null, e);
        }
    }

    public List<IConnStrategy> queryStrategyList(String host) {
        List<IConnStrategy> ret = strategiesByHost.get(host);
        if (ret == null) {
            ret = Collections.emptyList();
        } else {
            // Returns a copy so that callers cannot change the stored list; unknown hosts get an
            // immutable empty list.
            ret = new ArrayList<>(ret);
        }
        if (ALog.isPrintLog(ALog.Level.D)) {
            ALog.d("query mock strategy", null, "ret", ret);
        }
        return ret;
    }

    /**
     * Returns null for a host that was not in the last update.
     */
    public String getSafeAisles(String host) {
        return safeAislesByHost.get(host);
    }
}
