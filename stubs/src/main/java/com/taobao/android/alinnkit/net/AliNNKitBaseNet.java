// Stand-in for the on-device inference kit's base of its nets (com.taobao.android.alinnkit, not in the tree).
package com.taobao.android.alinnkit.net;

public abstract class AliNNKitBaseNet {
    public abstract void release();
}
