// Stand-in for the cart kit's checkout groups (com.taobao.android.trade.cart.ui.GroupChargeType): lines that can't be
// paid together are split by their exclude code's prefix; the order is the dialog's.
package com.taobao.android.trade.cart.ui;

public enum GroupChargeType {
    BC("BC", 1), SM("SM", 2), HK("HK", 3);

    private final String code;
    private final int priority;

    GroupChargeType(String code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    public String getCode() { return code; }
    public int getPriority() { return priority; }
}
