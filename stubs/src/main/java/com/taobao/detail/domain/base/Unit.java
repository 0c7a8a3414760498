// Stand-in for the detail server's API unit (com.taobao.detail.domain.base.Unit), a model that no part holds: the
// description's coupon block and the item's property lists carry it; no caller reads a member of it.
package com.taobao.detail.domain.base;

import java.io.Serializable;

public class Unit implements Serializable {
}
