/*
 * Keeps the success and fail listeners for one image fetch together, so both can be passed around
 * as one value.
 */
package com.alibaba.android.imagecompat;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * To pair the success and fail listener for image fetch
 */
public class ImageListenerPair {
    /**
     * The constructor stores either listener without a null check, and both fields stay public and
     * reassignable.
     */
    public IPhenixListener<SuccPhenixEvent> succListener;
    public IPhenixListener<FailPhenixEvent> failListener;

    public ImageListenerPair(IPhenixListener<SuccPhenixEvent> succListener, IPhenixListener<FailPhenixEvent> failListener) {
        this.succListener = succListener;
        this.failListener = failListener;
    }
}
