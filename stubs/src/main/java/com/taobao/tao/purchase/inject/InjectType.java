// Stand-in for com.taobao.tao.purchase.inject.InjectType: DEFAULT registers by interface, STATIC also fills the targets' static fields.
package com.taobao.tao.purchase.inject;

public enum InjectType {
    DEFAULT, STATIC
}
