/*
 * Background task that calls owner.updateNativeUrlMap off the UI thread; the UI hooks before and
 * after do nothing and the result is always null.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

class NativeUrlMapTask extends AsyncTaskExt {

    final MiscDataProcessor owner;

    NativeUrlMapTask(MiscDataProcessor owner) {
        this.owner = owner;
    }

    @Override
    protected void onUIBefore() throws GenericException {

    }

    @Override
    protected Object onDoAsync() throws GenericException {

        return runNativeUrlMapUpdate();
    }

    @Override
    protected void onUIAfter(Object response) throws GenericException {

    }

    /**
     * The Void return type makes onDoAsync yield null whenever the update completes without
     * throwing.
     */
    protected Void runNativeUrlMapUpdate() throws GenericException {
        owner.updateNativeUrlMap();
        return null;
    }
}
