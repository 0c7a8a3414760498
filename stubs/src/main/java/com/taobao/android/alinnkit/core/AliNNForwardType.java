// Stand-in for the on-device inference kit's choice of processor (com.taobao.android.alinnkit, native: not in the
// tree).
package com.taobao.android.alinnkit.core;

public enum AliNNForwardType {
    FORWARD_AUTO, FORWARD_CPU
}
