/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.taobao.tao.sku.presenter.area;

class AreaPlaceholder {
}
