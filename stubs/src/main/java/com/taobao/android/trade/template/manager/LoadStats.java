// Stand-in for the trade template SDK's load record (com.taobao.android.trade.template.manager): the cache level that
// a template lookup reached last (1 memory, 2 file, 3 network) and the time each level took.
package com.taobao.android.trade.template.manager;

public class LoadStats {
    public int phase;
    public long memCostTimeMillis;
    public long fileCostTimeMillis;
    public long networkCostTimeMillis;
}
