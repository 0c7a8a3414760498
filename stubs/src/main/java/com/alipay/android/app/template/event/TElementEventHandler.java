// Stand-in for the cashier's element event handler type (a billing service's core, can't be had).
package com.alipay.android.app.template.event;

public interface TElementEventHandler {
}
