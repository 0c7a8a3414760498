/*
 * An empty package-private class with no fields or methods.
 */
package com.taobao.tao.sku.widget;

class EmptyStub {
}
