// Stand-in for the event library's per-owner bus (com.taobao.android.trade.event.EventBusInstance): the EventBus that
// EventBus.getInstance(owner) keeps for one owner (a page) until EventBus.destroy(owner).
package com.taobao.android.trade.event;

public class EventBusInstance extends EventBus {
}
