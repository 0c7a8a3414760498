/*
 * Sends a caller-built request through the shared network adapter. The "data" object of the JSON
 * reply, or the error code and message, are handed back to an OnCompleteListener.
 */
package com.taobao.ugc.component.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.adapter.network.NetworkResponse;

public class ComponentModel {
    public interface OnCompleteListener {
        void onSuccess(JSONObject data);
        void onError(String code, String msg);
    }
    /**
     * On success the body is parsed with fastjson and its data member is passed on; that member is
     * null when the reply lacks it. An empty body, or one that parses to null, calls neither
     * listener method, so the caller gets no callback at all. On failure the adapter's error code
     * and message are forwarded unchanged.
     */
    public void getHierarchy(NetworkRequest request, final OnCompleteListener listener) {
        AdapterProvider.getNetAdapter().sendRequest(request, new IRemoteListener() {
            @Override
            public void onSuccess(NetworkResponse response) {
                String data = response.getData();
                if (!TextUtils.isEmpty(data)) {
                    JSONObject json = JSON.parseObject(data);
                    if (json != null) {
                        json = json.getJSONObject("data");
                        listener.onSuccess(json);
                    }
                }
            }

            @Override
            public void onError(NetworkResponse response) {
                listener.onError(response.getErrorCode(), response.getErrorMsg());
            }
        });
    }
}
