/*
 * Passes the marketing query reply to the fragment's update. A non-null inner result is passed on
 * as is. A null response, a null inner result, a business failure or a system failure all call
 * update(null), so the fragment receives one signal for "no data".
 */
package com.taobao.android.detail.kit.fragment;

import com.taobao.android.detail.sdk.request.jhs.marketing.JhsMarkegingResult;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class JhsMarketingListener implements MtopRequestListener {
    final JhsMarketingFragment fragment;

    JhsMarketingListener(JhsMarketingFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(Object result) {
        handleResult((JhsMarkegingResult) result);
    }

    public void onFailure(Object resultErr) {
        handleFailure((MtopResponse) resultErr);
    }

    public void onSystemFailure(MtopResponse mtopResponse) {
        handleFailure(mtopResponse);
    }

    public void handleResult(JhsMarkegingResult result) {
        if (result == null || result.result == null) {
            fragment.update(null);
        } else {
            fragment.update(result.result);
        }
    }

    public void handleFailure(MtopResponse mtopResponse) {
        fragment.update(null);
    }
}
