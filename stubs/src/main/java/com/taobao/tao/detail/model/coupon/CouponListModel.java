// Stand-in for the older detail SDK's coupon list answer (com.taobao.tao.detail.model.coupon.CouponListModel), a model
// that no part holds: the held CouponListRequestClient hands it to its listener; no caller reads a member of it.
package com.taobao.tao.detail.model.coupon;

import java.io.Serializable;

public class CouponListModel implements Serializable {
}
