// Stand-in for the detail SDK's MarketRecommendResult (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.market;

public class MarketRecommendResult {
    public MarketRecommendCategory seeMore;
    public MarketRecommendCategory buyMore;
}
