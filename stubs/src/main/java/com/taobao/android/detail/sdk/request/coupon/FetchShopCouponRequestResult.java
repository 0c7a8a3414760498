// Stand-in for the detail SDK's shop-coupon fetch answer (com.taobao.android.detail.sdk.request.coupon.FetchShopCouponRequestResult), a model that no part
// holds: the held request client hands it to its listener; no caller reads a member of it.
package com.taobao.android.detail.sdk.request.coupon;

import java.io.Serializable;

public class FetchShopCouponRequestResult implements Serializable {
}
