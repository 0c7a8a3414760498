// Stand-in for the detail SDK's MarketRecommendItem (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.market;

public class MarketRecommendItem {
    public String itemId;
    public String picUrl;
    public String price;
    public String title;
}
