/*
 * Handles the result of the remote request for contrast details. On success it hands the response
 * data to the activity; on either error kind it logs the message and reports a network failure
 * alarm. Every path ends by dismissing the activity's loading indicator.
 */
package com.tmall.wireless.module.search.xbiz.contrast;

import android.util.Log;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.module.search.xbiz.contrast.model.CDataBean;
import com.tmall.wireless.module.search.xutils.SearchStats;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ContrastDetailListener implements IRemoteBaseListener {
    final TMSearchContrastActivity activity;

    ContrastDetailListener(TMSearchContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemError(int code, MtopResponse response, Object requestContext) {
        Log.e("SearchContrast", "Request detail system error: " + response.getRetMsg());
        finished(false);
        // Both error callbacks report the same alarm code, with the response's return code and
        // message joined by a space as the detail.
        SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-156",
                response.getRetCode() + " " + response.getRetMsg());
    }

    @Override
    public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object requestContext) {
        // A null output object skips the update, but the loading indicator is still dismissed
        // below.
        if (baseOutDo != null) {
            CDataBean cDataBean = (CDataBean) baseOutDo.getData();
            activity.updateContrastDetail(cDataBean);
        }
        finished(true);
    }

    @Override
    public void onError(int code, MtopResponse response, Object requestContext) {
        Log.e("SearchContrast", "Reqeust detail error: " + response.getRetMsg());
        finished(false);
        SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-156",
                response.getRetCode() + " " + response.getRetMsg());
    }

    /**
     * The success flag is not read, so every outcome just dismisses the activity's mLoading, which
     * must be set before any callback arrives.
     */
    private void finished(boolean success) {
        activity.mLoading.dismiss();
    }
}
