/*
 * Single-method contract that turns one JSON entry into a typed value, or null to have it skipped.
 */
package com.taobao.tao.detail.util;

/**
 * 用于Json对象entry值的转换(结合JsonConverters工具类一起使用)
 *
 *
 */
public interface EntryConverter<T> {

    public T convert(Object entry);
}
