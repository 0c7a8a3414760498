// Stand-in for com.taobao.tao.purchase.inject.TraversalPolicy, the value type of the held @FieldTraversal.
package com.taobao.tao.purchase.inject;

public enum TraversalPolicy {
    DEFAULT
}
