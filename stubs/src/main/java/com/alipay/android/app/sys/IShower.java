// Stand-in for the cashier's shower type (a billing service's core, can't be had).
package com.alipay.android.app.sys;

public interface IShower {
}
