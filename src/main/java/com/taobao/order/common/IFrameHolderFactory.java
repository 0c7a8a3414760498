package com.taobao.order.common;

/**
 * framework factory, used to create framework holder
 */
public interface IFrameHolderFactory<T extends FrameHolder> {
    /**
     * Builds one frame holder bound to the given activity.
     */
    T create(AbsActivity activity);
}
