/*
 * Holds, in the public targetIndex, the list position a DAI computation belongs to; both handlers
 * here do nothing, and RerankTask's anonymous subclass overrides them.
 */
package com.tmall.wireless.rerank;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;

public class RerankCallback implements DAICallback {
    public int targetIndex;

    public RerankCallback(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    @Override
    public void onSuccess(Object... params) {

    }

    @Override
    public void onError(DAIError e) {

    }
}
