/*
 * No-op backend for all other devices. applyResource reports false and getVersion returns a fixed
 * non-empty marker. querySystemStatus never invokes the callback, so callers get no status reply.
 */
package com.taobao.android.hresource.interactors;

import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.ResourceRequest;
import com.taobao.android.hresource.model.SceneStatus;

class StubResourceInteractor implements ResourceInteractor {


    @Override
    public void querySystemStatus(SystemStatusCallback callback) {

    }

    @Override
    public void updateSceneStatus(SceneStatus sceneStatus) {

    }

    @Override
    public boolean applyResource(ResourceRequest request) {
        return false;
    }

    @Override
    public String getVersion() {
        return "stub!";
    }

    @Override
    public void submit(String data) {

    }
}
