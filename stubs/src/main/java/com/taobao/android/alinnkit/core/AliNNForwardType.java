// Stand-in for the on-device inference kit's choice of processor (com.taobao.android.alinnkit, native: not in the
// tree), with the code that the native engine takes.
package com.taobao.android.alinnkit.core;

public enum AliNNForwardType {
    FORWARD_AUTO(4), FORWARD_CPU(0);

    public final int type;

    AliNNForwardType(int type) {
        this.type = type;
    }
}
