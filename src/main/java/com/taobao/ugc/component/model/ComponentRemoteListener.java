/*
 * Adapts a network callback into a ComponentModel completion listener. On success the JSON body is
 * parsed and its "data" object is handed on. On error the response's code and message are
 * forwarded unchanged.
 */
package com.taobao.ugc.component.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkResponse;

class ComponentRemoteListener implements IRemoteListener {
    final ComponentModel componentModel;
    final ComponentModel.OnCompleteListener listener;

    ComponentRemoteListener(ComponentModel componentModel, ComponentModel.OnCompleteListener listener) {
        this.componentModel = componentModel;
        this.listener = listener;
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        String data = response.getData();
        // A null or empty body returns early without calling the listener, so the caller then gets
        // neither onSuccess nor onError.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        JSONObject remote = JSON.parseObject(data);
        // If parsing yields null, the listener is again never told; if the "data" key is missing,
        // getJSONObject returns null, which is passed to onSuccess.
        if (remote != null) {
            JSONObject hierarchy = remote.getJSONObject("data");
            listener.onSuccess(hierarchy);
        }
    }

    @Override
    public void onError(NetworkResponse response) {
        listener.onError(response.getErrorCode(), response.getErrorMsg());
    }
}
