/*
 * Maps one raw JSON value to T; a null return tells DataUtils to skip the entry.
 */
package com.taobao.android.detail.sdk.utils;

/**
 * 数据结构转换接口
 */
public interface EntryConverter<T> {
  T convert(Object value);
}
