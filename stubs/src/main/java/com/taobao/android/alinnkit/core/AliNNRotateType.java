// Stand-in for the on-device inference kit's frame rotation (com.taobao.android.alinnkit, native: not in the tree).
package com.taobao.android.alinnkit.core;

public enum AliNNRotateType {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
}
