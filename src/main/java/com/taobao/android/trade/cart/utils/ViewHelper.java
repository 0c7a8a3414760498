/*
 * Callback that receives measured dimensions as long values.
 */
package com.taobao.android.trade.cart.utils;

public interface ViewHelper {

    public void setMeasuredDimension(long measuredWidth, long measuredHeight);

}
