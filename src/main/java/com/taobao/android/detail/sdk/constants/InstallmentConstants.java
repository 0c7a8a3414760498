/*
 * Map keys for installment data: the monthly interest rate, the number of payment periods and the
 * payment per month.
 */
package com.taobao.android.detail.sdk.constants;

public class InstallmentConstants {
    public static String K_INSTALLMENT_RATE = "installmentRate";   //	月利率
    public static final String K_INSTALLMENT_PLAN = "installmentNum";   //可分n期付款
    public static final String K_INSTALLMENT_PAY   = "installmentPay";  //需约n/月
}
