/*
 * ResourceInteractor that forwards each call to the object returned by
 * com.oppo.oiface.a.getInstance(). SceneStatus and ResourceRequest are first serialized to JSON
 * with fastjson. Status queries are answered through OppoStatusCallback, which parses the reply
 * string.
 */
package com.taobao.android.hresource.interactors;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.ResourceRequest;
import com.taobao.android.hresource.model.SceneStatus;

import java.io.UnsupportedEncodingException;

class OppoResourceInteractor implements ResourceInteractor {

    /* package */ OppoResourceInteractor() {
        // 记录 oiface 服务是否可用
        System.setProperty("oppoCPUResource", "" + (!TextUtils.isEmpty(getVersion())));
    }

    @Override
    public void querySystemStatus(SystemStatusCallback callback) {
        com.oppo.oiface.a.getInstance().systemStatus(new OppoStatusCallback(this, callback));
    }

    @Override
    public void updateSceneStatus(SceneStatus sceneStatus) {
        // Both updateSceneStatus and submit end in updateGameInfo: this one serializes the
        // object's public fields, while submit passes a string that is already built.
        com.oppo.oiface.a.getInstance().updateGameInfo(JSON.toJSONString(sceneStatus));
    }

    @Override
    public boolean applyResource(ResourceRequest request) {
        return com.oppo.oiface.a.getInstance().applyHardwareResource(JSON.toJSONString(request));
    }

    @Override
    public String getVersion() {
        // This result also sets the system property in the constructor: null or empty gives
        // "false", any other value "true".
        return com.oppo.oiface.a.getInstance().getOifaceversion();
    }

    @Override
    public void submit(String data) {
        try {
            byte[] bytes = data.getBytes("UTF8");
            data = new String(bytes, "UTF8");
        } catch (UnsupportedEncodingException e) {
            // do nothing
        }
        com.oppo.oiface.a.getInstance().updateGameInfo(data);
    }
}
