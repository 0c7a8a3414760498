/*
 * Common operations of the hardware-resource backends: a status query with a callback, scene and
 * resource requests as model objects, a version string, and submit for a raw JSON string.
 * HResourceManager both implements this interface and delegates to one instance of it.
 */
package com.taobao.android.hresource.interactors;

import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.ResourceRequest;
import com.taobao.android.hresource.model.SceneStatus;

public interface ResourceInteractor {
    void querySystemStatus(SystemStatusCallback callback);

    void updateSceneStatus(SceneStatus sceneStatus);

    boolean applyResource(ResourceRequest request);

    String getVersion();

    void submit(String data);
}
