// Stand-in for the cashier's window frame data (a billing service's core, can't be had): the frame's name.
package com.alipay.android.app.flybird.ui.data;

public class FlybirdWindowFrame {
    public String name;
}
