/*
 * Creates a FrameHolder by type string for an activity, with size and clear.
 */
package com.taobao.order.common;

public interface IFrameHolderIndex {
    int size();

    FrameHolder create(String type, AbsActivity activity);

    void clear();
}
