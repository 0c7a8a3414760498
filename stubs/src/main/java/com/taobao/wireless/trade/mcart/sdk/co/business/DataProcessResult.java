// Stand-in for the cart engine's parse result (com.taobao.wireless.trade.mcart.sdk.co.business): named only by the
// profiler's empty callback.
package com.taobao.wireless.trade.mcart.sdk.co.business;

public class DataProcessResult {
}
