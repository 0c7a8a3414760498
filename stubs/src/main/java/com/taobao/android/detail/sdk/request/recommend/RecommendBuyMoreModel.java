// Stand-in for the detail SDK's buy-more recommendation answer (com.taobao.android.detail.sdk.request.recommend.RecommendBuyMoreModel), a model that no part
// holds: the held request client hands it to its listener; no caller reads a member of it.
package com.taobao.android.detail.sdk.request.recommend;

import java.io.Serializable;

public class RecommendBuyMoreModel implements Serializable {
}
