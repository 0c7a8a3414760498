// Stand-in for the older detail SDK's fetched coupon (com.taobao.tao.detail.model.coupon.CouponInfo), a model that no
// part holds: the held coupon fetch clients hand it to their listeners; no caller reads a member of it.
package com.taobao.tao.detail.model.coupon;

import java.io.Serializable;

public class CouponInfo implements Serializable {
}
