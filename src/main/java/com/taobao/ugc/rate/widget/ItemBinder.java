/*
 * Base type for holders that fill their views from an untyped data object.
 */
package com.taobao.ugc.rate.widget;

public abstract class ItemBinder {
    abstract public void bind(Object data);
}
