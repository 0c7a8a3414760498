// Stand-in for the log service adapter under the name its callers use (com.taobao.tlog.adapter.a): AdapterForTLog.
package com.taobao.tlog.adapter;

public class a extends AdapterForTLog {
}
