// Stand-in for the cashier's template alignment values (a billing service's core, can't be had): the CSS values of
// text-align, box-pack and box-align.
package com.alipay.android.app.template.view;

public enum AlignType {
    left, center, right, start, end, justify, baseline, stretch
}
