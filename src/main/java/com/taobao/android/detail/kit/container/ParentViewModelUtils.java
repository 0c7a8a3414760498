/*
 * Declares an empty interface with no methods or constants.
 */
package com.taobao.android.detail.kit.container;

public interface ParentViewModelUtils{
}
