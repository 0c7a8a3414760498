// Stand-in for the on-device inference kit's model-loading listener (com.taobao.android.alinnkit, not in the tree).
package com.taobao.android.alinnkit.intf;

import com.taobao.android.alinnkit.net.AliNNKitBaseNet;

public interface NetPreparedListener {
    void onProgressUpdate(int currentProgress);

    void onSucceeded(AliNNKitBaseNet net);

    void onFailed(Throwable e);
}
