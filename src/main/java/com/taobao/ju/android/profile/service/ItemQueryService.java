/*
 * Sends an ItemQueryRequest asynchronously through the INNER Mtop instance and reports to an
 * optional ItemRequestListener. Before the request is built, its pageNum is copied into its
 * variables map. The raw response bytes are parsed with fastjson into ItemQueryResponse. onSuccess
 * receives the ItemPage only when it reports success with at least one item; every other outcome,
 * including parse errors and all Mtop error kinds, ends in onFailed.
 */
package com.taobao.ju.android.profile.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.profile.model.ItemPage;
import com.taobao.ju.android.profile.listener.ItemRequestListener;
import com.taobao.ju.android.profile.mtop.ItemQueryRequest;
import com.taobao.ju.android.profile.mtop.ItemQueryResponse;
import com.taobao.ju.android.providers.JuTtidProvider;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class ItemQueryService {
    public static void asyncRequest(Context context, final ItemQueryRequest request, final ItemRequestListener listener) {
        Mtop mtop = Mtop.instance("INNER", context.getApplicationContext());
        // Written into variables before build so the page number goes out with the request;
        // repeated calls overwrite the same key on the caller's request object.
        request.variables.put("pageNum", request.pageNum);
        mtop.build(request, JuTtidProvider.getTtid()).addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent event, Object o) {
                MtopResponse response = event.getMtopResponse();
                if (response.isApiSuccess()) {
                    // The bytes are decoded with the platform default charset.
                    String resultStr = new String(response.getBytedata());
                    try {
                        ItemQueryResponse resp = JSON.parseObject(resultStr, ItemQueryResponse.class);
                        // A null body or null data makes this line or the next check throw, and
                        // the catch turns that into onFailed.
                        ItemPage data = (ItemPage) resp.getData();

                        if (data.success && data.items != null && data.items.size() > 0) {
                            if (listener != null) {
                                listener.onSuccess(data);
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                } else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() || response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }
        }).asyncRequest();
    }
}
