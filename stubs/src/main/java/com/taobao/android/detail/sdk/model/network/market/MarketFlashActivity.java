// Stand-in for the detail SDK's MarketFlashActivity (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.market;

public class MarketFlashActivity {
    public MarketFlashActivityData data;
}
