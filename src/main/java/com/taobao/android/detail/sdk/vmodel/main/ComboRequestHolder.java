package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.sdk.model.network.combo.QueryComboData;
import com.taobao.android.detail.sdk.model.network.combo.QueryComboDataOutDo_;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The combo section's model: asks for the item's combos once and keeps the answer in comboData.
 */
public class ComboRequestHolder extends MainViewModel {
    /** No constant in the code names the combo API; this name follows QueryComboData. */
    public static final String API_NAME = "mtop.taobao.detail.queryCombo";
    public static final String API_VERSION = "1.0";

    public QueryComboData comboData;
    public WeakReference<MtopRequestListener<QueryComboData>> listenerRef;
    public String jumpUrl;
    public String itemId;
    public String sellerId;

    public ComboRequestHolder(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null && component.mapping != null) {
            jumpUrl = component.mapping.getString("jumpUrl");
        }
        if (nodeBundle != null) {
            itemId = nodeBundle.itemNode != null ? nodeBundle.itemNode.itemId : null;
            sellerId = nodeBundle.sellerNode != null ? nodeBundle.sellerNode.userId : null;
        }
    }

    /**
     * Hands a stored answer to listener at once; otherwise sends the request, whose answer reaches
     * listener through ComboQueryListener.
     */
    public void load(Context context, MtopRequestListener<QueryComboData> listener) {
        listenerRef = new WeakReference<MtopRequestListener<QueryComboData>>(listener);
        if (comboData != null) {
            listener.onSuccess(comboData);
            return;
        }
        final ComboQueryListener queryListener = new ComboQueryListener(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("itemId", itemId);
        params.put("sellerId", sellerId);
        MtopRequest request = new MtopRequest();
        request.setApiName(API_NAME);
        request.setVersion(API_VERSION);
        request.dataParams = params;
        request.setData(com.alibaba.fastjson.JSON.toJSONString(params));
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                queryListener.onComboSuccess(outDo == null ? null : ((QueryComboDataOutDo_) outDo).data);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                queryListener.onComboFailure(response);
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                queryListener.onComboFailure(response);
            }
        }).startRequest(QueryComboDataOutDo_.class);
    }
}
