// Stand-in for the cashier's activity adapter base (a billing service's core, can't be had).
package com.alipay.android.app.base.pay;

public abstract class IActivityAdapter {
}
