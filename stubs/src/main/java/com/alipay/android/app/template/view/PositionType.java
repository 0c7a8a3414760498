// Stand-in for the cashier's template position values (a billing service's core, can't be had): the CSS values of
// position (static is a keyword, hence staticc).
package com.alipay.android.app.template.view;

public enum PositionType {
    staticc, relative, absolute, fixed
}
