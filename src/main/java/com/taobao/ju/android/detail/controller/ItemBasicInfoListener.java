/*
 * Handles the response to the item basic-info request for DetailController. On success it stores
 * the returned ItemDetailTO on the controller, fills in the parameter model's ju id if that was
 * empty, posts message 106 to the controller's handler and records a success metric. On error or
 * exception it shows one error view and records failure code 30008. The mErrorShowed flag is
 * shared with DetailRequestListener, so whichever listener fails first picks the error view and
 * later failures only record metrics.
 */
package com.taobao.ju.android.detail.controller;

import android.text.TextUtils;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.usertrack.UTCommitter;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ItemBasicInfoListener extends INetEventAdapter {

    ItemBasicInfoListener(DetailController detailController) {
        this.controller = detailController;
    }

    @Override
    public void onUIBefore(int reqCode, Object paramObject) throws GenericException {
        super.onUIBefore(reqCode, paramObject);
    }

    public void onSuccess(int reqCode, MtopResponse response, BaseOutDo mtopBaseReturn,
                          Object paramObject) throws GenericException {
        this.controller.mJuItemDetail = (ItemDetailTO) mtopBaseReturn.getData();

        // An id already in the parameter model is kept; the item's juId is copied in only when
        // none was given. Null data skips this step.
        if (this.controller.mJuItemDetail != null && TextUtils.isEmpty(this.controller.mParameterModel.getJuId())) {
            this.controller.mParameterModel.setJuId(this.controller.mJuItemDetail.juId);
        }

        this.controller.mHandler.sendEmptyMessage(106);//商品基本信息
        UTCommitter.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(),
                JUTPermanceParam.DETAIL_DATA.getValue());
    }

    public void onException(int reqCode, Object paramObject, GenericException exception) {
        // An exception has no response to inspect, so connectivity alone decides between the
        // no-network and no-data views.
        if (!this.controller.mErrorShowed) {
            if (!NetworkUtil.isNetWorkAvailable()) {
                this.controller.mActivity.showNoNetwork();
            } else {
                this.controller.mActivity.showNoData();
            }

            this.controller.mErrorShowed = true;
        }

        UTCommitter.commitFail(JUTPermanceParam.JU_DETAIL.getValue(),
                JUTPermanceParam.DETAIL_DATA.getValue(),
                JUTPermanceParam.ERROR_30008.getValue(),
                JUTPermanceParam.ERROR_30008_MSG.getValue());
    }

    @Override
    public void onError(int reqCode, MtopResponse response, Object paramObject) throws GenericException {
        if (!this.controller.mErrorShowed) {
            // A locked-API response is checked before connectivity, so throttling shows the
            // traffic-limit view even while the network is up.
            if (response != null && response.isApiLockedResult()) {
                this.controller.mActivity.showTrafficLimit();
            } else if (!NetworkUtil.isNetWorkAvailable()) {
                this.controller.mActivity.showNoNetwork();
            } else {
                this.controller.mActivity.showNoData();
            }
            this.controller.mErrorShowed = true;
        }

        UTCommitter.commitFail(JUTPermanceParam.JU_DETAIL.getValue(),
                JUTPermanceParam.DETAIL_DATA.getValue(),
                JUTPermanceParam.ERROR_30008.getValue(),
                JUTPermanceParam.ERROR_30008_MSG.getValue());
    }

    @Override
    public void onUITaskEnd(int reqCode, Object paramObject) {
        super.onUITaskEnd(reqCode, paramObject);
    }

    final DetailController controller;

}
