// Stand-in for the older detail SDK's supermarket recommendations (com.taobao.tao.detail.model.market.MarketRecommendData),
// a model that no part holds: the held MarketRecommendRequestClient hands it to its listener; no caller reads a member of it.
package com.taobao.tao.detail.model.market;

import java.io.Serializable;

public class MarketRecommendData implements Serializable {
}
