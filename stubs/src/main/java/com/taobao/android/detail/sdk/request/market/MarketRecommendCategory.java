// Stand-in for the detail SDK's MarketRecommendCategory (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.market;

import java.util.List;
public class MarketRecommendCategory {
    public List<Object> datalist;
    public String id;
    public String title;
}
