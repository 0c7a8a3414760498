/*
 * Handles the home box data response for a BoxsysBlock. On success with a non-null result it
 * either shows the block's lineItemView and loads the returned map, or hides that view and loads a
 * zero-size placeholder button box named "empty"; either way it then reports done as true and
 * commits a success metric. On error it reports done as false and commits a failure metric. Each
 * callback first runs the adapter's own handling.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 首页盒子数据请求回调
 */
class BoxsysDataListener extends INetEventAdapter {
    final BoxsysBlock this$0;

    BoxsysDataListener(BoxsysBlock block) {
        this.this$0 = block;
    }

    @Override
    public void onSuccess(int reqId, MtopResponse response, BaseOutDo result, Object lastData) throws GenericException {
        super.onSuccess(reqId, response, result, lastData);
        // A null result ends the callback after the super call with no load, no onDone and no
        // metric.
        if (result != null) {
            Map data = (Map) result.getData();
            if (data != null) {
                LogUtil.i("BoxsysBlock", data.toString());
                if (this.this$0.lineItemView != null) {
                    // Visibility 0 shows the line view and 8 removes it from layout, matching
                    // View.VISIBLE and View.GONE.
                    this.this$0.lineItemView.setVisibility(0);
                }
                this.this$0.loadBoxData(data);
            } else {
                if (this.this$0.lineItemView != null) {
                    this.this$0.lineItemView.setVisibility(8);
                }
                // The placeholder keeps the block loading a box, sized 0 by 0, when the response
                // carries no map.
                Map resultData = new HashMap();
                resultData.put("name", "empty");
                resultData.put("type", "button");
                resultData.put("width", "0");
                resultData.put("height", "0");
                this.this$0.loadBoxData(resultData);
            }
            if (this.this$0.pageBlockListener != null) {
                // Reached after both branches, so the empty placeholder case also reports success.
                this.this$0.pageBlockListener.onDone(this.this$0, true);
            }
            JUTPerformance.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BOX_DATA.getValue());
        }
    }

    @Override
    public void onError(int reqId, MtopResponse response, Object lastData) throws GenericException {
        super.onError(reqId, response, lastData);
        if (this.this$0.pageBlockListener != null) {
            this.this$0.pageBlockListener.onDone(this.this$0, false);
        }
        JUTPerformance.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BOX_DATA.getValue(), JUTPermanceParam.ERROR_30002.getValue(), JUTPermanceParam.ERROR_30002_MSG.getValue());
    }
}
