// Stand-in for the AliVfsDB SDK's logger hook (the maker's SDK, not in the tree): what the held AliVfsDbMonitor hands
// its stat points, successes, failures and stats to once an app sets one (none in this app does).
package com.taobao.android.alivfsdb;

import java.util.List;
import java.util.Map;

public interface IDBLogger {

    void register(String module, String monitorPoint, List<String> measures, List<String> dimensions);

    void commitSuccess(String module, String monitorPoint, String arg);

    void commitFail(String module, String monitorPoint, String arg, String errorCode, String errorMsg);

    void commit(String module, String monitorPoint, Map<String, String> dimensions, Map<String, Double> measures);
}
