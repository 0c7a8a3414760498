// Stand-in for the dex runtime's monitor port (com.taobao.android.runtime, not in the tree).
package com.taobao.android.runtime;

public interface IMonitor {
    void trace(String module, String errorMessage, boolean success);
}
