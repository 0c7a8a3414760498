/*
 * String keys for installment payment fields, kept as static constants for shared use.
 */
package com.taobao.android.detail.sdk.constants;

public class TradeConstants {
    public final static String K_INSTALLMENT_PAY = "installmentPay";
    public final static String K_INSTALLMENT_PLAN = "installmentNum";
    /**
     * Not final, so this is not a compile-time constant: readers get its current value at run time
     * rather than an inlined copy.
     */
    public static String K_INSTALLMENT_RATE = "installmentRate";

}
