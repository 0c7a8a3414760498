// Stand-in for the detail SDK's MarketFlashActivityData (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.market;

import java.util.List;
public class MarketFlashActivityData {
    public long time;
    public List<MarketFlashActivityItem> itemList;
    public String title;
    public String url;
}
