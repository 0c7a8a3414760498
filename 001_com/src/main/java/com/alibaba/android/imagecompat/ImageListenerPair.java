package com.alibaba.android.imagecompat;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.f;

/**
 * To pair the success and fail listener for image fetch
 */
public class ImageListenerPair {
    public IPhenixListener<f> succListener;
    public IPhenixListener<com.taobao.phenix.intf.event.a> failListener;

    /**
     * Holds one listener for each of two Phenix event types; both are stored exactly as given.
     */
    public ImageListenerPair(IPhenixListener<f> succListener, IPhenixListener<com.taobao.phenix.intf.event.a> failListener) {
        this.succListener = succListener;
        this.failListener = failListener;
    }
}
