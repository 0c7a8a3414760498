// Stand-in for the detail SDK's MarketRecommendData (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.market;

public class MarketRecommendData {
    public MarketRecommendResult resultValue;
}
