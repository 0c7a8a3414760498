/*
 * Holds one public, mutable field whose default string is "3.1.1".
 */
package com.taobao.android.detail.sdk.request;

public class DetailVRequestParams{
    public String detail_v = "3.1.1";

}
