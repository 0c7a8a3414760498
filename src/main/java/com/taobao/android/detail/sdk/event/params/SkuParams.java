/*
 * Plain holder of a check flag and a propvalue string, both assigned directly by callers.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 选择SKU时的参数
 */
public class SkuParams {
    public boolean check;
    public String propvalue;
}
