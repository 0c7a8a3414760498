/*
 * Routes int-typed messages to registered spokes, with at most one preprocessor that sees each
 * message first and can swallow it by returning true. Spokes are tried in registration order until
 * one returns true. registerSpoke and removeSpoke attach a spoke to this hub or detach it, and
 * destroy detaches every spoke and clears all state. After destroy, posted messages reach nothing
 * until a new spoke is registered, which recreates the list.
 */
package com.taobao.tao.sku.control.message;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SkuMessageHub implements ISkuMessageHub {
    private List<ISkuMessageSpoke> mSpokeList = new LinkedList<ISkuMessageSpoke>();

    private ISkuMessageConsumer mPreprocessor;

    public SkuMessageHub() {
    }

    @Override
    public void postMessage(int msgType, Object data) {
        if (mPreprocessor != null && mPreprocessor.onEvent(msgType, data)) {
            return;
        }
        if (mSpokeList != null && !mSpokeList.isEmpty()) {
            for (ISkuMessageSpoke spoke : mSpokeList) {
                // a spoke that consumes the message stops the dispatch
                if (spoke.onEvent(msgType, data)) {
                    break;
                }
            }
        }
    }

    @Override
    public void addPreprocessor(ISkuMessageConsumer consumer) {
        // Replaces any earlier preprocessor; passing null turns preprocessing off.
        mPreprocessor = consumer;
    }

    @Override
    public void destroy() {
        if (mSpokeList != null) {
            for (Iterator<ISkuMessageSpoke> iterator = mSpokeList.iterator(); iterator.hasNext(); ) {
                iterator.next().detachFromHub();
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is emptied.
                iterator.remove();
            }
        }
        mSpokeList = null;
        mPreprocessor = null;
    }

    @Override
    public void registerSpoke(ISkuMessageSpoke observer) {
        if (observer == null) {
            return;
        }
        // Registering the same spoke again (checked with equals through contains) is ignored, so a
        // spoke is listed only once.
        if (mSpokeList != null && mSpokeList.contains(observer)) {
            return;
        }
        if (mSpokeList == null) {
            mSpokeList = new LinkedList<ISkuMessageSpoke>();
        }
        observer.attachToHub(this);
        mSpokeList.add(observer);
    }

    @Override
    public void removeSpoke(ISkuMessageSpoke observer) {
        // Detaches the spoke and drops it from the list, so it gets no more messages and may
        // register again.
        if (observer != null) {
            observer.detachFromHub();
            if (mSpokeList != null) {
                mSpokeList.remove(observer);
            }
        }
    }
}
