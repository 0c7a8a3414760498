// Stand-in for the detail SDK's FailureReporter (outside code that nobody holds): the failure monitor; records nothing.
package com.taobao.android.detail.sdk.utils;

import com.taobao.android.detail.sdk.model.monitor.MonitorEvent;

public class FailureReporter {
    public static void commitFail(MonitorEvent event) {
    }
}
