// Stand-in for the on-device inference kit's base of its nets (com.taobao.android.alinnkit, not in the tree): the
// business, model and model files that a net's runs are reported under.
package com.taobao.android.alinnkit.net;

public abstract class AliNNKitBaseNet {
    protected String mBizName;
    protected String mModelId;
    protected String mModelFiles;

    public abstract void release();
}
