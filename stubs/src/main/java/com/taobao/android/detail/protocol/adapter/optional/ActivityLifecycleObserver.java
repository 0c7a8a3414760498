// Stand-in for the detail protocol SDK's activity lifecycle observer type (returned by IActivityAdapter).
package com.taobao.android.detail.protocol.adapter.optional;

public interface ActivityLifecycleObserver {
}
