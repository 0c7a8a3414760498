// Stand-in for the tcommon SDK's object pool: hands out a kept object and takes one back.
package com.taobao.tcommon.core;

public interface Pool<T> {
    T offer();

    boolean recycle(T obj);
}
