/*
 * Picks the ViewType for an item's data object; null means default handling.
 */
package com.taobao.ju.android.common.widget.recycler;

public interface ViewTypeSelector {

    ViewType getViewType(Object object);
}
