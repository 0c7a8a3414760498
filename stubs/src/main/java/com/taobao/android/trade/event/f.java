// Stand-in for the event center under the name its callers use (com.taobao.android.trade.event.f): the held EventCenter.
package com.taobao.android.trade.event;

public class f extends EventCenter {
}
