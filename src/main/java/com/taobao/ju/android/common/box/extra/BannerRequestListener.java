/*
 * Receives the banner request callbacks for a BannerPageBlock and writes results into its fields.
 * onUIBefore clears operationBanners, onSuccess stores a non-null payload and refreshes banner
 * visibility, and onUITaskEnd then tells the block's event listener whether banners are present.
 * Success and error each commit a performance result for the home banner data.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.usertrack.PerformanceTracker;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class BannerRequestListener implements INetListener {
    final BannerPageBlock this$0;

    BannerRequestListener(BannerPageBlock block) {
        this.this$0 = block;
    }

    @Override
    public void onUIBefore(int reqId, Object lastData) throws GenericException {
        // Clearing here means that unless onSuccess sets the field again, onUITaskEnd reports
        // false.
        this.this$0.operationBanners = null;
    }

    /**
     * Exceptions are ignored; operationBanners keeps whatever onUIBefore left.
     */
    @Override
    public void onException(int reqId, Object lastData, GenericException e) {
    }

    @Override
    public void onSuccess(int reqId, MtopResponse response, BaseOutDo result, Object lastData) throws GenericException {
        // A null context skips storing the data, yet the success metric below is still committed.
        if (this.this$0.context != null) {
            OperationBanners operationBanners = (OperationBanners) result.getData();
            if (operationBanners != null) {
                this.this$0.operationBanners = operationBanners;
                this.this$0.updateBannerVisibility();
            }
        }
        PerformanceTracker.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BANNER_DATA.getValue());
    }

    /**
     * Errors only record a failure metric; the banner field stays cleared.
     */
    @Override
    public void onError(int reqId, MtopResponse response, Object lastData) throws GenericException {
        PerformanceTracker.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BANNER_DATA.getValue(), JUTPermanceParam.ERROR_30005.getValue(), JUTPermanceParam.ERROR_30005_MSG.getValue());
    }

    @Override
    public void onUITaskEnd(int reqId, Object lastData) throws GenericException {
        if (this.this$0.eventListener != null) {
            this.this$0.eventListener.onDone(this.this$0, this.this$0.operationBanners != null);
        }
    }
}
