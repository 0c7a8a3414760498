// Stand-in for the detail SDK's MarketFlashActivityItem (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.market;

public class MarketFlashActivityItem {
    public String img;
    public String promPrice;
}
