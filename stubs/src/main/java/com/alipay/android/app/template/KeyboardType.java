// Stand-in for the cashier's keyboard kinds (a billing service's core, can't be had).
package com.alipay.android.app.template;

public enum KeyboardType {
    none, num, money, idcard
}
