/*
 * Base type for objects that fill a view from an untyped data object through bind.
 */
package com.taobao.ugc.rate.widget;

/**
 * 视图数据绑定
 */

public abstract class ViewDataBinder {
    public abstract void bind(Object data);
}
