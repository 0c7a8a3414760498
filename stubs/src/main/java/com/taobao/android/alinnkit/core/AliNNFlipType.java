// Stand-in for the on-device inference kit's frame flip (com.taobao.android.alinnkit, native: not in the tree).
package com.taobao.android.alinnkit.core;

public enum AliNNFlipType {
    FLIP_NONE, FLIP_X
}
