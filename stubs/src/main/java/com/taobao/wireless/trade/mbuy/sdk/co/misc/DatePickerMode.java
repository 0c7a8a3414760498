// Stand-in for the checkout engine's DatePickerMode (com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode): whether a date picker also picks a time.
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

public enum DatePickerMode {
    DATE, DATE_AND_TIME
}
