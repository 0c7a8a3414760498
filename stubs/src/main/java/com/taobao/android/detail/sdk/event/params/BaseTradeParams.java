// Stand-in for the detail SDK's BaseTradeParams (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.params;

public class BaseTradeParams {
}
