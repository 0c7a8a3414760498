/*
 * Wraps a business MtopListener so that cache split requests are passed to it only when the
 * RemoteBusiness task is still active and the listener implements CacheResponseSplitListener. The
 * remoteBusiness and listener fields come from RemoteBusinessListenerBase through the super
 * constructor. In every other case, including an exception thrown by the delegate, the split
 * result is null.
 */
package com.taobao.tao.remotebusiness.listener;

import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.verify.Verifier;

import java.util.List;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.cache.CacheResponseSplitListener;
import mtopsdk.mtop.cache.SplitedCacheItem;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * remoteBusiness onSplit listener的wrap实现类
 */
class MtopCacheSplitListenerImpl extends RemoteBusinessListenerBase implements CacheResponseSplitListener {
    private static final String TAG = "mtop.rb-CacheSplitListener";

    /**
     * 构造函数
     */
    public MtopCacheSplitListenerImpl(RemoteBusiness remoteBusiness, MtopListener listener) {
        super(remoteBusiness, listener);
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public List<SplitedCacheItem> onSplit(MtopResponse mtopResponse) {
        TBSdkLog.i(TAG, "Mtop onSplit event received.");
        // Stays null when the task is canceled, the listener is null, the listener has the wrong
        // type, or the delegate throws.
        List<SplitedCacheItem> splitedCacheItems = null;
        // Cancellation is checked first, so a canceled request never reaches the delegate even if
        // a listener is present.
        if (remoteBusiness.isTaskCanceled()) {
            TBSdkLog.d(TAG, "The request of RemoteBusiness is canceled.");
        } else if (listener != null) {
            if (listener instanceof CacheResponseSplitListener) {
                TBSdkLog.d(TAG, "doing bussiness onSplit method.");
                // Catching Throwable keeps delegate failures from propagating out of this
                // callback; the error is only logged.
                try {
                    splitedCacheItems = ((CacheResponseSplitListener) listener).onSplit(mtopResponse);
                } catch (Throwable e) {
                    TBSdkLog.e(TAG, "listener onSplit callback error.", e);
                }
            } else {
                TBSdkLog.d(TAG, "The CacheResponseSplitListener is null.");
            }
        } else {
            TBSdkLog.d(TAG, "The listener of RemoteBusiness is null.");
        }
        return splitedCacheItems;
    }
}
