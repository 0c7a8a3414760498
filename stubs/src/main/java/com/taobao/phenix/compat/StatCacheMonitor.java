// Stand-in for Phenix's cache statistics (com.taobao.phenix.compat): analytics are not rebuilt, so nothing is counted.
package com.taobao.phenix.compat;

public class StatCacheMonitor {
    public StatCacheMonitor(int coverage) {
    }

    public void enableWebCache(boolean enable) {
    }
}
