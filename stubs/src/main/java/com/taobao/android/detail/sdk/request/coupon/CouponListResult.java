// Stand-in for the detail SDK's coupon list answer (com.taobao.android.detail.sdk.request.coupon.CouponListResult), a model that no part
// holds: the held request client hands it to its listener; no caller reads a member of it.
package com.taobao.android.detail.sdk.request.coupon;

import java.io.Serializable;

public class CouponListResult implements Serializable {
}
