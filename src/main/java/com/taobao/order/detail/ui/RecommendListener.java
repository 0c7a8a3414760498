/*
 * Receives recommendation results. When the data and its model are non-null, it hands them to
 * OrderDetailController to render and to track exposure, may chain one more request, and commits a
 * success metric. onError commits a failure metric with the ERROR_30020 parameters; onException
 * commits nothing.
 */
package com.taobao.order.detail.ui;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.UTCommitter;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

class RecommendListener implements INetListener {
    final OrderDetailController outer;

    RecommendListener(OrderDetailController outer) {
        this.outer = outer;
    }

    public void onUIBefore(int requestType, Object reqestObject)
            throws GenericException {
    }

    public void onUITaskEnd(int requestType, Object reqestObject)
            throws GenericException {
    }

    public void onSuccess(int requestType, MtopResponse mtopResponse,
                          BaseOutDo result, Object target) throws GenericException {
        // With null data or a null model, neither a success nor a failure metric is committed.
        if (result.getData() != null && ((RecommendData) result.getData()).model != null) {
            RecommendData recommends = (RecommendData) result.getData();
            outer.processRecommendInfo(recommends);
            outer.trackRecommendExpose(recommends);

            // The chained request is sent with type 1353, so its own success does not enter this
            // branch, and the chain stops after one extra request.
            if (requestType == 1352) {
                // 请求类型为1352时, 再以1353请求一次wlOrderDetailPers推荐
                try {
                    // The chained call's parameters are this JSON object's text, with count set to
                    // the string "4".
                    JSONObject jo = new JSONObject();
                    jo.put("count", "4");
                    outer.asyncGetRecommand("wlOrderDetailPers", jo.toString(), 1353);
                } catch (Exception e) {
                    Logger.e(OrderDetailController.TAG, e);
                }
            }

            UTCommitter.commitSuccess(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_DETAIL.getValue());
        }
    }

    public void onError(int requestType, MtopResponse mtopResponse,
                        Object reqestObject) throws GenericException {
        UTCommitter.commitFail(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_DETAIL.getValue(), JUTPermanceParam.ERROR_30020.getValue(), JUTPermanceParam.ERROR_30020_MSG.getValue());
    }

    public void onException(int requestType, Object reqestObject,
                            GenericException exception) {

    }
}
