// Stand-in for the result of a cashier script call (a billing service's core, can't be had).
package com.alipay.android.app.template;

public class TNativeResult {
    public boolean handled;
    public Object value;
}
