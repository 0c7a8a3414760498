// Stand-in for the order SDK's warning kinds (not in the tree), reported through OrderMonitor.onWarn.
package com.taobao.order.monitor;

public class WarnType {
    public static final String EVENT_INVALID = "eventInvalid";
}
