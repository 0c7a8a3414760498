// Stand-in for the detail SDK's DescRequestClient (outside code that nobody holds): fetches an item's description
// (mtop.taobao.detail.getdesc at the server stand-in) and builds the answer's "components" into view models.
package com.taobao.android.detail.sdk.request.desc;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.structure.desc.DescContainer;
import com.taobao.android.detail.sdk.structure.desc.DescRecommendStructure;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class DescRequestClient implements IRemoteBaseListener {
    private final DescRequestParam mParam;
    private final DescRequestListener mListener;

    public DescRequestClient(DescRequestParam param, DescRequestListener listener) {
        mParam = param;
        mListener = listener;
    }

    public void execute() {
        Map<String, String> data = new HashMap<>();
        if (mParam.moduleDescParams != null) {
            data.putAll(mParam.moduleDescParams);
        }
        data.put("itemId", mParam.itemId);
        if (mParam.sellerId != null) {
            data.put("sellerId", mParam.sellerId);
        }
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.taobao.detail.getdesc");
        request.setVersion("6.0");
        request.dataParams = data;
        request.setData(JSON.toJSONString(data));
        RemoteBusiness business = RemoteBusiness.build(request, null);
        business.registeListener(this);
        business.startRequest();
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
        DescContainer container = new DescRecommendStructure().build(new String(response.getBytedata(), StandardCharsets.UTF_8));
        mListener.onStaticRequestSuccess(container);
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object context) {
        mListener.onStaticRequestFailure(null);
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object context) {
        mListener.onStaticRequestFailure(null);
    }
}
