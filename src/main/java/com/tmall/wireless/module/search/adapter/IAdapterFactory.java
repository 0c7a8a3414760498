/*
 * Looks up an adapter implementation by its Class and returns it typed as that interface.
 */
package com.tmall.wireless.module.search.adapter;

public interface IAdapterFactory {
    <T> T getAdapter(Class<T> cls);
}
