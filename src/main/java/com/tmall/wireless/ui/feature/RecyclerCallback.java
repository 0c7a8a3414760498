/*
 * Returns an object of the same type to use in place of the given one.
 */
package com.tmall.wireless.ui.feature;

public interface RecyclerCallback<T> {
    T wrapRecycler(T wrapped);
}
