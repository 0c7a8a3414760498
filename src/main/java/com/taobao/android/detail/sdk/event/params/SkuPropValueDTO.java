/*
 * Pairs a SKU property value string with a checked flag.
 */
package com.taobao.android.detail.sdk.event.params;

public class SkuPropValueDTO {
    public String propvalue;

    public boolean check;

}
