// Stand-in for AliWeex's inspector response headers type (com.alibaba.aliweex.interceptor).
package com.alibaba.aliweex.interceptor;

public interface ResponseHeaders {
    String contentType();

    String contentEncoding();
}
