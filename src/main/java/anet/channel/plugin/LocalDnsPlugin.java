/*
 * Resolves ACCS hosts through the system resolver and returns the result as a connection strategy.
 * afterCall passes ACCS hosts to resolveIps. For a host not yet cached, resolveIps starts a
 * background lookup and blocks the caller for up to one second, waiting for that lookup to notify
 * on lock. Results are cached per host in resolvedStrategies, and placeholder marks a lookup that
 * returned no IP address. A host is therefore looked up again only while it has no entry.
 */
package anet.channel.plugin;

import android.os.AsyncTask;

import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IPConnStrategy;
import anet.channel.strategy.StrategyUtils;
import anet.channel.strategy.dispatch.DispatchUtil;
import anet.channel.util.ALog;

import com.taobao.verify.Verifier;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *Resolve ACCS hosts with local dns.
 *
 */
public class LocalDnsPlugin extends BasePlugin {
    /**
     * Maps each host to its resolved strategy or to placeholder; the map is concurrent because the
     * background task writes to it while callers read.
     */
    final Map<String, IPConnStrategy> resolvedStrategies;
    final Object lock;
    /**
     * Sentinel compared by identity; it is cached but never returned.
     */
    final IPConnStrategy placeholder;

    public LocalDnsPlugin() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        resolvedStrategies = new ConcurrentHashMap<String, IPConnStrategy>();
        lock = new Object();
        placeholder = IPConnStrategy.Factory.createDftAccsStrategy("");
    }

    @SuppressWarnings("unchecked")
	public List afterCall(String host) {
        // Non-ACCS hosts get an immutable empty list and no lookup.
        return StrategyUtils.isACCSHost(host) ? resolveIps(host) : Collections.emptyList();
    }

    private List<IConnStrategy> resolveIps(String host) {
        if (ALog.isPrintLog(ALog.Level.D)) {
            ALog.d("try resolve ip with local dns", null);
        }
        List<IConnStrategy> ret = Collections.emptyList();
        // A cached host, including one marked with placeholder, skips the lookup.
        if (!resolvedStrategies.containsKey(host)) {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                {
                    if (Boolean.FALSE) {
                        String.valueOf(Verifier.class);
                    }
                }

                @Override
                protected Void doInBackground(Void[] params) {
                    try {
                        // The blocking lookup runs on the task's worker thread, not on the
                        // caller's thread.
                        String ip = InetAddress.getByName(host).getHostAddress();
                        if (DispatchUtil.isIPAddress(ip)) {
                            resolvedStrategies.put(host, IPConnStrategy.Factory.createDftAccsStrategy(ip));
                            if (ALog.isPrintLog(ALog.Level.D)) {
                                ALog.d("resolve ip by local dns", null, "host", host, "ip", ip);
                            }
                        } else {
                            resolvedStrategies.put(host, placeholder);
                        }

                    } catch (Exception e) {
                        if (ALog.isPrintLog(ALog.Level.D)) {
                            ALog.d("resolve ip by local dns failed", null, "host", host);
                        }
                    } finally {
                        // Notifying in finally wakes the waiting caller on success and on failure
                        // alike.
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }

                    return null;
                }
            };
            try {
                task.execute();
                synchronized (lock) {
                    // Returns on the task's notify or after 1000 ms. If the lookup is still
                    // running, the method falls through with no entry, and a later put lets the
                    // next call return the result.
                    lock.wait(1000);
                }
            } catch (InterruptedException e) {
                //ignore exception
            }
        }

        IPConnStrategy ipConnStrategy = resolvedStrategies.get(host);
        // A real IP gives a fresh one-element list; placeholder or a missing entry gives the empty
        // list.
        if (ipConnStrategy != null && ipConnStrategy != placeholder) {
            ret = new ArrayList<IConnStrategy>();
            ret.add(ipConnStrategy);
        }
        return ret;
    }

}
