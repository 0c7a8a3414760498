/*
 * Receives the outcome of the container fragment's publish step. On success it builds the final
 * submit payload from the shared component engine. It then sends that payload as a network
 * request, passing the fragment itself as the response callback. On error it shows the message,
 * closes the progress dialog and reports a failure status to the fragment.
 */
package com.taobao.ugc.fragment;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.framework.ComponentCache;
import com.taobao.ugc.utils.ProgressDialogUtils;
import com.taobao.ugc.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class UGCContainerPublishListener implements OnPublishListener {
    final UGCContainerFragment fragment;

    UGCContainerPublishListener(UGCContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // No request is sent when the activity is gone or already closing, since no page is left
        // to take the response.
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        JSONObject submitData = ComponentCache.componentEngine.generateFinalSubmitData();

        // The API name and version come from the fragment's page style, so the same listener
        // serves whatever endpoint that style names.
        NetworkRequest request = new NetworkRequest(this.fragment.mPageStyle.mtopName, this.fragment.mPageStyle.mtopVersion);
        request.setNeedSession(true);
        request.setNeedEcode(true);
        request.setNeedWua(true);
        Map<String, Serializable> parameters = new HashMap<>();
        // The whole payload travels as a single JSON string under the one "submit" key.
        parameters.put("submit", submitData.toJSONString());
        request.setParameters(parameters);
        AdapterProvider.getNetAdapter().sendRequest(request, this.fragment);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(this.fragment.getContext(), msg);
        ProgressDialogUtils.dismissProgressDialog();
        this.fragment.ctrlButtonClicked("status = 0", "errorMessages = " + msg);
    }
}
