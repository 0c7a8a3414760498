/*
 * Business variant that a model reports and passes with its network requests.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

public enum BizContext {
    Search,
    Market,
    Global,
    Custom;
}
