/*
 * Defines a fixed set of two action constants: get and refresh.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

public enum EHotqueryAction {
    GET, //获取
    REFRESH
}
