/*
 * Defines a fixed set of four action constants: get, add, delete, clear.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

public enum EHistoryAction {
    GET, //获取
    ADD,
    DELETE,
    CLEAR
}
