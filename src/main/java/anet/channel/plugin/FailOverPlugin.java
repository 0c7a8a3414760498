/*
 * Forces strategy refreshes when ACCS traffic keeps failing. hook wraps a request callback for
 * ACCS hosts so that response codes are counted in failTimes before being passed on. afterCall
 * reacts to connect and auth failures. Both paths go through refreshHostStrategy, which uses
 * lastRefreshTimes to limit each host to one forced refresh per refreshIntervalMs. Both maps are
 * shared by every wrapped callback and caller, and each is guarded by synchronizing on itself.
 */
package anet.channel.plugin;

import anet.channel.RequestCb;
import anet.channel.entity.EventType;
import anet.channel.strategy.EventTarget;
import anet.channel.strategy.IHostStrategy;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.StrategyUtils;
import anet.channel.util.ALog;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A plugin for failover guard.
 * <p/>
 * With this plugin, we do two things:
 * 1.Count the continuous errors of accs center, if the specified number of errors happen in a specified period,
 * it will force refresh strategy of the accs center host
 * 2.When all strategies of a host are unavailable after a connect or auth failure, force refresh its ip strategy.
 *
 *
 */
public class FailOverPlugin extends BasePlugin {

    /**
     * Maps each host to the time of its last forced refresh; access is synchronized on this map.
     */
    HashMap<String, Long> lastRefreshTimes;
    /**
     * Timestamps of consecutive 5xx responses, oldest first, never more than maxFailCount entries;
     * shared by all hooked callbacks under its own lock.
     */
    List<Long> failTimes;

    static int maxFailCount = 5;
    static long failWindowMs = 60000;
    private static long refreshIntervalMs = 60000;

    public FailOverPlugin() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        failTimes = new LinkedList<>();
        lastRefreshTimes = new HashMap<>();
    }

    public RequestCb hook(RequestCb callback, String host) {
        // Callbacks for other hosts, and a null callback, are returned unchanged.
        if (callback != null && StrategyUtils.isACCSHost(host)) {
            return new RequestCb() {
                {
                    if (Boolean.FALSE) {
                        String.valueOf(Verifier.class);
                    }
                }

                @Override
                public void onDataReceive(byte[] buf, long off, boolean isLast) {
                    callback.onDataReceive(buf, off, isLast);
                }

                @Override
                public void onResponseCode(int code, Map<String, List<String>> headers) {
                    if (ALog.isPrintLog(ALog.Level.D)) {
                        ALog.d("FailOverPlugin hook onResponseCode", null);
                    }

                    // Trace with maxFailCount 5 and failWindowMs 60000: 5xx responses at 0, 10,
                    // 20, 30 and 40 s fill the list. Another at 50 s removes the 0 s entry, finds
                    // 50000 <= 60000, refreshes and clears the list. Had it come at 70 s, 70000 >
                    // 60000, so the oldest entry is dropped and 70 s is appended, keeping five
                    // entries.
                    if (code >= 500 && code < 600) {
                        synchronized (FailOverPlugin.this.failTimes) {
                            if (FailOverPlugin.this.failTimes.size() < FailOverPlugin.maxFailCount) {
                                FailOverPlugin.this.failTimes.add(System.currentTimeMillis());
                            } else {
                                long earliest = FailOverPlugin.this.failTimes.remove(0);
                                long now = System.currentTimeMillis();
                                if (now - earliest <= FailOverPlugin.failWindowMs) {
                                    // Runs while the failTimes lock is held, so that lock is
                                    // always taken before lastRefreshTimes; afterCall takes only
                                    // the latter.
                                    refreshHostStrategy(StrategyUtils.getACCSCenterHost());
                                    FailOverPlugin.this.failTimes.clear();
                                } else {
                                    FailOverPlugin.this.failTimes.add(now);
                                }
                            }
                        }
                    } else {
                        // Any code outside 500–599 breaks the run and empties the list.
                        synchronized (FailOverPlugin.this.failTimes) {
                            FailOverPlugin.this.failTimes.clear();
                        }
                    }
                    // The wrapped callback sees every code after the bookkeeping, whether or not a
                    // refresh happened.
                    callback.onResponseCode(code, headers);
                }

                @Override
                public void onException(int i, String s) {
                    callback.onException(i, s);
                }
            };
        }
        return callback;
    }

    public void afterCall(IHostStrategy strategy, EventTarget eventTarget, EventType eventType) {
        if (eventType == EventType.CONNECT_FAIL || eventType == EventType.AUTH_FAIL) {
            // strategy is dereferenced only for connect and auth failures, so it must be non-null
            // for those events.
            if (strategy.isAllUnavailable()) {
                refreshHostStrategy(eventTarget.host);
            }
        }

    }

    final void refreshHostStrategy(String host) {
        long now = System.currentTimeMillis();
        synchronized (lastRefreshTimes) {
            Long lastTime = lastRefreshTimes.get(host);
            // A refresh runs when the host has no record or more than 60000 ms have passed; at
            // exactly 60000 ms it is still skipped. The timestamp is stored before
            // forceRefreshStrategy is called.
            if (lastTime == null || now - lastTime > refreshIntervalMs) {
                lastRefreshTimes.put(host, now);
                StrategyCenter.getInstance().forceRefreshStrategy(host);
            }
        }
    }

}
