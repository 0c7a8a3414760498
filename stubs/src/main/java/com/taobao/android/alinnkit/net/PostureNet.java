// Stand-in for the on-device inference kit's posture net (com.taobao.android.alinnkit, not in the tree). The kit runs
// a native library, which is never loaded here: preparing the net fails, and the caller's fallback runs.
package com.taobao.android.alinnkit.net;

import android.content.Context;

import com.taobao.android.alinnkit.core.AliNNForwardType;
import com.taobao.android.alinnkit.intf.NetPreparedListener;

public class PostureNet extends AliNNKitBaseNet {

    public static void prepareNet(Context context, AliNNForwardType type, NetPreparedListener listener) {
        listener.onFailed(new UnsatisfiedLinkError("the posture net's native library is not loaded"));
    }

    @Override
    public void release() {
    }
}
