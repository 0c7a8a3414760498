/*
 * A DAICallback base that does nothing by itself and only keeps the list index that a subclass
 * acts on.
 */
package com.tmall.wireless.rerank;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;

/**
 * 含index的回调。
 *
 */
public class IndexedCallback implements DAICallback {

    public int targetIndex;

    public IndexedCallback(int index) {
        this.targetIndex = index;
    }

    @Override
    public void onSuccess(Object... objects) {

    }

    @Override
    public void onError(DAIError daiError) {

    }
}
