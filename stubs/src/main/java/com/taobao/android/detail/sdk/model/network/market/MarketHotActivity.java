// Stand-in for the detail SDK's MarketHotActivity (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.market;

public class MarketHotActivity {
    public MarketHotActivityData data;
}
