// Stand-in for the detail SDK's MarketRecommendCategory (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.market;

import java.util.ArrayList;
public class MarketRecommendCategory {
    public ArrayList<MarketRecommendItem> datalist;
    public String id;
    public String title;
}
