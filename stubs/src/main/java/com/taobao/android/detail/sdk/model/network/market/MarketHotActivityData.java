// Stand-in for the detail SDK's MarketHotActivityData (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.model.network.market;

import java.util.List;
public class MarketHotActivityData {
    public List<MarketHotActivityItem> activityList;
}
