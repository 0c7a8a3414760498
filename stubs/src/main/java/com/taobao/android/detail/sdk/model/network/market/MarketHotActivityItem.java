// Stand-in for the detail SDK's MarketHotActivityItem (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.market;

public class MarketHotActivityItem {
    public String img;
    public String url;
}
